/*
 * Shows a yearly bill summary for the email passed in the intent: a header with two totals above a
 * list of bill items, filled from the reply to request type 36. While the reply's status is 0 or
 * 1, the screen sets a loading text and posts a runnable to its handler five seconds later instead
 * of drawing data. A filter button opens a cached popup of time options taken from the first
 * successful reply. requestCardDetails sends the current email and time.
 */
package com.elnovik.credit.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.PaymentItemAdapter;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.BillItem;
import com.elnovik.credit.net.model.TimeEntry;
import com.elnovik.credit.net.model.YearBillResponse;
import com.elnovik.credit.util.DeviceUtil;
import com.elnovik.credit.util.SpanUtil;
import com.elnovik.credit.view.LoadingBar;
import com.elnovik.credit.view.LoadingState;

import java.util.ArrayList;

public class CardActivity extends BaseActivity {

	/**
	 * Package-private, like listView, time, popupWindow, cardOptions and filterButton, so other
	 * classes in this package can reach them.
	 */
	LoadingBar loadingBar;
	private View headerView;
	ListView listView;
	private TextView nameText;
	private TextView amountText;
	private String email;
	String time = "";
	private ArrayList<BillItem> cards;
	private Handler handler = new Handler();
	PopupWindow popupWindow;
	/**
	 * Assigned once, from the first successful reply with bills; later replies leave it alone, so
	 * the popup's options stay fixed.
	 */
	ArrayList<TimeEntry> cardOptions;
	TextView filterButton;

	/**
	 * Builds the popup on the first call and reuses it after that, so its adapter keeps the
	 * cardOptions list it was given then. cardOptions must be non-null here; onResult makes the
	 * filter button visible only when that list has entries.
	 */
	static void showFilterPopup(CardActivity activity) {
		if (activity.popupWindow == null) {
			View popupView = LayoutInflater.from(activity.context).inflate(
					R.layout.popup_list, null);
			ListView popupList = (ListView) popupView
					.findViewById(R.id.activity_listView);
			popupList.setOnItemClickListener(new CardItemClickListener(activity));
			popupList.setAdapter(new CardItemAdapter(activity, activity.context,
					activity.cardOptions));
			// more than five entries get a fixed height, fewer wrap their content
			activity.popupWindow = new PopupWindow(popupView,
					DeviceUtil.getScreenWidth() / 3 + 20,
					activity.cardOptions.size() > 5 ? DeviceUtil.dpToPx(250.0F)
							: ViewGroup.LayoutParams.WRAP_CONTENT);
			// Older PopupWindow versions need a background drawable for outside touches and the
			// back key to dismiss the window.
			activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			activity.popupWindow.setOutsideTouchable(true);
			activity.popupWindow.setFocusable(true);
			activity.popupWindow.setAnimationStyle(R.style.popup_animation);
		}
		// Example: with a 1080-pixel screen and a 150-pixel button at x 900, x = 900 + 150 - (360
		// + 18) = 672; the 380-wide popup then ends at 1052, two pixels past the button's edge.
		int[] location = new int[2];
		activity.filterButton.getLocationOnScreen(location);
		// lines the popup's right side up with the filter button
		activity.popupWindow.showAtLocation(activity.filterButton, Gravity.NO_GRAVITY,
				location[0] + activity.filterButton.getWidth()
						- (DeviceUtil.getScreenWidth() / 3 + 18), location[1]);
	}

	@Override
	public final void onResult(int requestType, BaseResponse response) {
		super.onResult(requestType, response);
		switch (requestType) {
		case 36: {
			if (response.code == 0) {
				YearBillResponse detailResponse = (YearBillResponse) response;
				// Status 0 and 1 each post a different runnable and return before any view is
				// touched, without changing the loading bar's state.
				int state = detailResponse.status;
				if (0 == state) {
					loadingBar.setLoadingText(R.string.loading_card_upload);
					handler.postDelayed(new CardLoadRunnable(CardActivity.this), 5000);
					return;
				} else if (1 == state) {
					loadingBar.setLoadingText(R.string.loading_card_parse);
					handler.postDelayed(new CardRetryRunnable(CardActivity.this), 5000);
					return;
				}
				nameText.setText(detailResponse.yearCost);
				amountText.setText(detailResponse.totalMonthCost);
				cards = detailResponse.bills;
				// A null or empty bill list goes to the empty branch, which leaves the list view's
				// visibility unchanged.
				if (cards != null && cards.size() > 0) {
					PaymentItemAdapter adapter = new PaymentItemAdapter(context,
							cards);
					listView.setAdapter(adapter);
					listView.setVisibility(View.VISIBLE);
					if (cardOptions == null) {
						cardOptions = detailResponse.timeList;
						if (cardOptions != null && !cardOptions.isEmpty()) {
							filterButton.setVisibility(View.VISIBLE);
						} 
					}
					filterButton.setEnabled(true);
					loadingBar.setState(LoadingState.SUCCESS);
				} else {
					String emptyText1 = getString(R.string.card_bill_empty);
					String emptyText2 = getString(R.string.card_bill_empty2);
					// The first string's length marks where the newline falls: if it is 10
					// characters long, index 10 is the newline and the second part starts at 11.
					CharSequence emptyText = SpanUtil.createSizeSpan(emptyText1
							+ "\n" + emptyText2, emptyText1.length());
					loadingBar.setEmptyText(emptyText);
					loadingBar.setState(LoadingState.EMPTY);
				}
			} else {
				loadingBar.setState(LoadingState.FAIL);
			}
		}
			break;
		default:
			break;
		}
	}

	final void requestCardDetails() {
		Bundle data = new Bundle();
		data.putString("email", email);
		data.putString("time", time);
		presenter.request(36, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_items);
		email = this.getIntent().getStringExtra("email");
		View closeButton = findViewById(R.id.main_title_close);
		closeButton.setOnClickListener(new CardFinishClickListener(this));
		TextView titleText = (TextView) this.findViewById(R.id.main_title2);
		titleText.setText(R.string.card_title);

		filterButton = (TextView) this
				.findViewById(R.id.main_title_action);
		filterButton.setText(R.string.list_filter);
		filterButton.setOnClickListener(new CardRefreshClickListener(this));

		headerView = getLayoutInflater()
				.inflate(R.layout.header_card_list, null);
		nameText = (TextView) headerView.findViewById(R.id.bill_card_name);
		amountText = (TextView) headerView.findViewById(R.id.bill_card_amount);
		listView = (ListView) this.findViewById(R.id.activity_listView);
		// The header is added before any adapter is set, because older ListView versions reject
		// addHeaderView after setAdapter; onResult sets the adapter only later.
		listView.addHeaderView(headerView);
		loadingBar = (LoadingBar) findViewById(R.id.activity_loading_bar);
		loadingBar.setReloadClickListener(new CardResetClickListener(this));
		loadingBar.showRetryButton(R.string.retry_search);
		loadingBar.setRetryClickListener(new CardHomeClickListener(this));
		loadingBar.showActionButton();
		loadingBar.setActionClickListener(new CardBindClickListener(this));
		requestCardDetails();
	}

	@Override
	protected void onDestroy() {
		// A status poll still waiting stops with the screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
