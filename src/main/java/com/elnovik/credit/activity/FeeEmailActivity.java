/*
 * Lists email addresses from request type 29 and handles replies to requests 28 and 31. Each of
 * those replies toasts its result, reloads the list on success and hides the loading indicator.
 * The list view's adapter holds the activity's emails list, which each reload clears and refills
 * in place. Both dialogs are built on first use and kept. A return from request code 0 either
 * finishes the screen or reloads the list.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.AmountItemAdapter;
import com.elnovik.credit.activity.dialog.MessageDialog;
import com.elnovik.credit.activity.dialog.PasswordDialog;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.EmailItem;
import com.elnovik.credit.net.model.EmailListResponse;
import com.elnovik.credit.util.ToastUtil;
import com.elnovik.credit.view.LoadingBar;
import com.elnovik.credit.view.LoadingState;

import java.util.ArrayList;

public class FeeEmailActivity extends BaseActivity {

	private LoadingBar loadingBar;
	private ListView listView;
	private AmountItemAdapter adapter;
	private TextView addButton;
	
	/**
	 * Refilled in place on each list reply, so the adapter built from it keeps pointing at the
	 * current data.
	 */
	ArrayList<EmailItem> emails = new ArrayList<EmailItem>();

	String email;
	String address;

	MessageDialog deleteDialog;
	PasswordDialog passwordDialog;
	
	private final int mode = 0;

	/**
	 * Created once with its listener and reused; unlike the card email screen, no mailbox check
	 * runs before showing it.
	 */
	static void showPasswordDialog(FeeEmailActivity activity) {
		if (activity.passwordDialog == null) {
			activity.passwordDialog = new PasswordDialog(activity.context,
					new FeeEmailDeleteDialogListener(activity));
		}
		activity.passwordDialog.show();
	}

	static void showDeleteDialog(FeeEmailActivity activity) {
		if (activity.deleteDialog == null) {
			activity.deleteDialog = new MessageDialog(activity.context,
					new FeeEmailSendDialogListener(activity));
		}
		// Runs before every show, since the same dialog instance comes back each time.
		activity.deleteDialog.reset();
		activity.deleteDialog.show();
	}

	@Override
	public final void onResult(int requestType, BaseResponse response) {
		super.onResult(requestType, response);
		switch (requestType) {
		case 29: {
			if (response.code == 0) {
				ArrayList<EmailItem> emailList = ((EmailListResponse) response).emails;
				// A null list hides the list view, while an empty list leaves it shown; both set
				// EMPTY and show the empty icon.
				if (emailList != null) {
					emails.clear();
					emails.addAll(emailList);
					// The first reply creates the adapter; later replies only notify it.
					if (adapter == null) {
						adapter = new AmountItemAdapter(context, emails);
						listView.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
					listView.setVisibility(View.VISIBLE);
					loadingBar
							.setState((emailList.size() > 0) ? LoadingState.SUCCESS
									: LoadingState.EMPTY);
					if (emailList.size() == 0) {
						loadingBar.showEmptyIcon();
					}
				} else {
					listView.setVisibility(View.GONE);
					loadingBar.setState(LoadingState.EMPTY);
					loadingBar.showEmptyIcon();
				}
			} else {
				listView.setVisibility(View.GONE);
				loadingBar.setState(LoadingState.FAIL);
			}
		}
			break;
		case 28: {
			if (response.code == 0) {
				// Cleared only after a successful reply.
				email = null;
				ToastUtil.showToast(R.string.delete_email_succ);
				presenter.request(29);
			} else {
				ToastUtil.showToast(response.msg);
			}
			// Called on success and failure alike.
			hideLoading();
		}
			break;
		case 31: {
			if (response.code == 0) {
				presenter.request(29);
				ToastUtil.showToast(R.string.update_email_succ);
			} else {
				ToastUtil.showToast(response.msg);
			}
			hideLoading();
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A RESULT_OK reply carrying a true home extra closes this screen as well; any other
		// outcome for request code 0 reloads the list.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK && data.getBooleanExtra("home", false)) {
				finish();
			} else {
				presenter.request(29);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_items_and_bind);
		View closeButton = findViewById(R.id.main_title_close);
		closeButton.setOnClickListener(new FeeEmailFinishClick(this));
		TextView titleText = (TextView) this.findViewById(R.id.main_title2);
		titleText.setText(R.string.fee_title);

		addButton = (TextView) this.findViewById(R.id.main_title_action);
		addButton.setVisibility(View.VISIBLE);
		addButton.setText(R.string.bind_email_send);
		addButton.setOnClickListener(new FeeEmailBindClick(this));

		listView = (ListView) this.findViewById(R.id.activity_listView);
		listView.setOnItemClickListener(new FeeEmailItemClickListener(this));
		listView.setOnItemLongClickListener(new FeeEmailItemLongClickListener(this));
		loadingBar = (LoadingBar) findViewById(R.id.activity_loading_bar);
		loadingBar.setEmptyText(R.string.bind_email_empty);
		loadingBar.setReloadClickListener(new FeeEmailRequestClick(this));
		loadingBar.showRetryButton(R.string.bind_email_bind);
		loadingBar.setRetryClickListener(new FeeEmailOpenBindClick(this));
		// Requested last, after the views that onResult updates are in place.
		presenter.request(29);
	}
}
