/*
 * Shows fee details for the email passed in the intent: a header with the current year and two
 * totals above a list of fee items, filled from the reply to request type 30. While the reply's
 * status is 0 or 1, the screen sets a loading text and posts a runnable to its handler five
 * seconds later instead of drawing data. The filter popup lists the same fee items and is built
 * once, on its first show. onDestroy empties the handler.
 */
package com.elnovik.credit.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.DetailItemAdapter;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.FeeItem;
import com.elnovik.credit.net.model.FeeResponse;
import com.elnovik.credit.util.DeviceUtil;
import com.elnovik.credit.util.SpanUtil;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.view.LoadingBar;
import com.elnovik.credit.view.LoadingState;

import java.util.ArrayList;
import java.util.Calendar;

public class FeeActivity extends BaseActivity {
	
	LoadingBar loadingBar;
	View headerView;
	ListView listView;
	private TextView dateText;
	private TextView totalText;
	private TextView rateText;
	private String email;
	/**
	 * Replaced by each successful reply whose status is neither 0 nor 1, and it may be null.
	 */
	ArrayList<FeeItem> feeItems;
	
	private Handler handler = new Handler();
	PopupWindow popupWindow;
	RelativeLayout contentLayout;
	FrameLayout frameLayout;
	TextView filterButton;

	/**
	 * The popup is cached after its first build, and its adapter keeps the feeItems list from that
	 * moment even if onResult later assigns a new one. feeItems must be non-null when this runs.
	 */
	static void showFilterPopup(FeeActivity activity) {
		if (activity.popupWindow == null) {
			View popupView = LayoutInflater.from(activity.context).inflate(
					R.layout.popup_list, null);
			ListView popupList = (ListView) popupView
					.findViewById(R.id.activity_listView);
			popupList.setOnItemClickListener(new FeeItemClickListener(activity));
			popupList.setAdapter(new FeeListAdapter(activity, activity.context,
					activity.feeItems));
			// more than five entries get a fixed height, fewer wrap their content
			activity.popupWindow = new PopupWindow(popupView,
					DeviceUtil.getScreenWidth() / 3 + 20,
					activity.feeItems.size() > 5 ? DeviceUtil.dpToPx(250.0F)
							: ViewGroup.LayoutParams.WRAP_CONTENT);
			// Older PopupWindow versions need a background for outside touches to close the
			// window.
			activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			activity.popupWindow.setOutsideTouchable(true);
			activity.popupWindow.setFocusable(true);
			activity.popupWindow.setAnimationStyle(R.style.popup_animation);
		}
		// Example: with a 720-pixel screen and a 100-pixel button at x 600, x = 600 + 100 - (240 +
		// 18) = 442, and the 260-wide popup ends at 702, two pixels right of the button's edge at
		// 700.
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
		case 30: {
			if (response.code == 0) {
				// Status 0 and 1 post different runnables and return early, leaving the header and
				// the list as they were.
				int state = ((FeeResponse) response).status;
				if (0 == state) {
					loadingBar.setLoadingText(R.string.loading_fee_upload);
					handler.postDelayed(new FeeLoadRunnable(FeeActivity.this), 5000);
					return;
				} else if (1 == state) {
					loadingBar.setLoadingText(R.string.loading_fee_parse);
					handler.postDelayed(new FeeRetryRunnable(FeeActivity.this), 5000);
					return;
				}
				// These header values are set before the item check, so they show even when the
				// list turns out empty.
				totalText.setText(((FeeResponse) response).totalFee);
				rateText.setText(((FeeResponse) response).totalPoint);
				feeItems = ((FeeResponse) response).feeItems;
				if (feeItems != null && feeItems.size() > 0) {
					DetailItemAdapter adapter = new DetailItemAdapter(context, feeItems);
					listView.setAdapter(adapter);
					// Unlike the card screen, each non-empty reply sets a new adapter and shows
					// the button without keeping a separate options list.
					filterButton.setVisibility(View.VISIBLE);
					loadingBar.setState(LoadingState.SUCCESS);
				} else {
					String emptyText1 = getString(R.string.fee_detail_empty);
					String emptyText2 = getString(R.string.fee_detail_empty2);
					// The newline sits at index emptyText1.length(), so the boundary passed in is
					// the end of the first line.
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

	/**
	 * Unlike the card request, no time value is sent, only the email.
	 */
	final void requestFeeDetails() {
		Bundle data = new Bundle();
		data.putString("email", email);
		presenter.request(30, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fee_detail);
		email = this.getIntent().getStringExtra("email");
		View closeButton = findViewById(R.id.main_title_close);
		closeButton.setOnClickListener(new FeeFinishClickListener(this));
		TextView titleText = (TextView) this.findViewById(R.id.main_title2);
		titleText.setText(StringUtil.maskEmail(email));
		contentLayout = (RelativeLayout) this.findViewById(R.id.content_layout);
		frameLayout = (FrameLayout) this.findViewById(R.id.filter_layout);
		filterButton = (TextView) this.findViewById(R.id.main_title_action);
		filterButton.setText(R.string.list_filter);
		filterButton.setOnClickListener(new FeeRefreshClickListener(this));

		headerView = getLayoutInflater()
				.inflate(R.layout.header_fee_list, null);
		dateText = (TextView) headerView.findViewById(R.id.fee_detail_date);
		// The date line shows the device's current calendar year, formatted into the card_date
		// string.
		dateText.setText(getString(R.string.card_date, Calendar.getInstance().get(Calendar.YEAR)));
		totalText = (TextView) headerView.findViewById(R.id.fee_detail_total);
		rateText = (TextView) headerView.findViewById(R.id.fee_detail_rate);
		listView = (ListView) this.findViewById(R.id.activity_listView);
		// Added before onResult sets any adapter, as older ListView versions require.
		listView.addHeaderView(headerView);
		listView.setOnScrollListener(new FeeScrollListener(this));
		loadingBar = (LoadingBar) findViewById(R.id.activity_loading_bar);
		loadingBar.setReloadClickListener(new FeeResetClickListener(this));
		loadingBar.showRetryButton(R.string.retry_search);
		loadingBar.setRetryClickListener(new FeeHomeClickListener(this));
		loadingBar.showActionButton();
		loadingBar.setActionClickListener(new FeeBindClickListener(this));
		requestFeeDetails();
	}

	@Override
	protected void onDestroy() {
		// A status poll still waiting stops with the screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
