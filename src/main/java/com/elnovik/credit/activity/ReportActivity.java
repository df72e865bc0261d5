/*
 * Shows a credit report as a header plus a CategoryAdapter list of RecordItem entries, with the
 * same kind of action menu as PreviewActivity plus an entry that opens PreviewActivity. With type
 * 0 the report arrives serialized in the intent and is fed straight into onResult as code 15; with
 * type 1 it is fetched by id through request 16. Both paths fill reportId, reportUrl, pdfUrl and
 * isNew, which the menu actions read. PDF-dependent actions fetch a missing URL through requests
 * 39–41 and resume in onResult. The static sharePdf also serves PreviewActivity.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.CategoryAdapter;
import com.elnovik.credit.activity.dialog.SearchDialog;
import com.elnovik.credit.activity.dialog.PasswordDialog;
import com.elnovik.credit.activity.dialog.SimpleDialog;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.PdfResponse;
import com.elnovik.credit.net.model.RecordItem;
import com.elnovik.credit.net.model.ReportDetailResponse;
import com.elnovik.credit.storage.EmailDao;
import com.elnovik.credit.storage.ScanHistoryDao;
import com.elnovik.credit.util.DeviceUtil;
import com.elnovik.credit.util.FileUtil;
import com.elnovik.credit.util.LoginHelper;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;
import com.elnovik.credit.view.LoadingBar;
import com.elnovik.credit.view.LoadingState;

import java.io.File;
import java.util.ArrayList;

public class ReportActivity extends BaseActivity {

	/**
	 * Read from the "type" extra with default 0; any value other than 0 or 1 makes loadReport do
	 * nothing.
	 */
	private int type = 0; // 0.本地报告 1.在线报告
	private View headerView;
	private ListView listView;
	private TextView reportIdText;
	private TextView dateText;
	private LoadingBar loadingBar;
	String reportId;
	String reportUrl;
	String pdfUrl;
	/**
	 * Starts true and is reset from isOldReport on each successful load.
	 */
	boolean isNew = true;
	ImageButton moreButton;
	PopupWindow popupWindow;
	String sentEmail;
	// Set while download() fetches a missing PDF URL through request 41.
	boolean downloadPending;

	void showMenu() {
		// The popup is built once; its seven entries map, in order, to the report_menu array.
		if (popupWindow == null) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.popup_menu, null);
			ListView menuList = (ListView) view.findViewById(R.id.list_view);
			menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					popupWindow.dismiss();
					// Compared with PreviewActivity's switch, position 1 adds openPreview and
					// every later action moves down one place.
					switch (position) {
					case 0:
						updateReport();
						break;
					case 1:
						openPreview();
						break;
					case 2:
						checkAndVerify();
						break;
					case 3:
						checkAndAuth();
						break;
					case 4:
						checkAndOpenAuthPage();
						break;
					case 5:
						download();
						break;
					case 6:
						sharePdf();
						break;
					default:
						break;
					}
				}
			});
			String[] array = getResources().getStringArray(R.array.report_menu);
			ArrayList<String> items = new ArrayList<String>();
			for (int i = 0; i < array.length; i++) {
				items.add(array[i]);
			}
			menuList.setAdapter(new ArrayAdapter<String>(context,
					android.R.layout.simple_list_item_1, items));
			popupWindow = new PopupWindow(view,
					DeviceUtil.getScreenWidth() / 3 + 20,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setAnimationStyle(R.style.PopupAnimation);
		}
		// Example: on a 720-px screen the pop-up is 240 + 20 = 260 px wide, and its left edge sits
		// 257 px left of the button's right edge.
		int[] location = new int[2];
		moreButton.getLocationOnScreen(location);
		// align the popup's right edge with the button's right edge
		popupWindow.showAtLocation(moreButton, Gravity.NO_GRAVITY, location[0]
				+ moreButton.getWidth()
				- (DeviceUtil.getScreenWidth() / 3 + 17), location[1]);
	}

	/**
	 * Type 0 reuses onResult's code-15 path with the intent's ReportDetailResponse, so local and
	 * online reports share one display path. Type 1 stores the "id" extra in reportId and waits
	 * for the reply to request 16.
	 */
	final void loadReport() {
		switch (type) {
		case 0:
			ReportDetailResponse report = (ReportDetailResponse) getIntent()
					.getSerializableExtra("report");
			// Code 15 also saves the report number through LoginHelper.setReportId, which code 16
			// does not.
			onResult(15, report);
			break;
		case 1:
			reportId = getIntent().getStringExtra("id");
			Bundle data = new Bundle();
			data.putString("id", reportId);
			presenter.request(16, data);
			break;
		default:
			break;
		}
	}

	/**
	 * Query status 1 blocks a new query; otherwise the query flow opens at its first page in
	 * update mode.
	 */
	private void updateReport() {
		if (LoginHelper.getQueryStatus() == 1) {
			ToastUtil.showToast(R.string.query_processing);
		} else {
			Intent intent = new Intent(context, QueryReportActivity.class);
			intent.putExtra("status", 0);
			intent.putExtra("update", true);
			startActivity(intent);
		}
	}

	final boolean hasPdfUrl() {
		return !StringUtil.isEmpty(pdfUrl);
	}

	/**
	 * The password goes out as request 41 with the report id and page URL. A successful reply runs
	 * the 39–41 branch of onResult, which stores pdfUrl and opens AuthActivity unless a download
	 * is pending.
	 */
	final void startVerifyTask() {
		new PasswordDialog(context, new DialogConfirmListener() {

			@Override
			public void onPassword(String password) {
				showLoading();
				Bundle data = new Bundle();
				data.putString("id", reportId);
				data.putString("password", password);
				data.putString("url", reportUrl);
				presenter.request(41, data);
			}

			@Override
			public void onConfirm(String email, String id) {
			}
		}).show();
	}

	/**
	 * Only new reports open PreviewActivity. from = 5 makes the preview load pdf_menu, and the
	 * report fields pass under the extra names PreviewActivity reads.
	 */
	private void openPreview() {
		if (!isNew) {
			ToastUtil.showToast(R.string.old_report_unsupported);
		} else {
			Intent intent = new Intent(context, PreviewActivity.class);
			intent.putExtra("from", 5);
			intent.putExtra("reportid", reportId);
			intent.putExtra("reporturl", reportUrl);
			intent.putExtra("pdfurl", pdfUrl);
			intent.putExtra("new", isNew);
			startActivity(intent);
		}
	}

	/**
	 * The dialog's two values become the from and to fields of request 38, sent with the report
	 * id, LoginHelper's name and iden, and pdfUrl; sentEmail is kept for the code-38 handler.
	 */
	final void startAuthTask() {
		new SearchDialog(context, new DialogConfirmListener() {

			@Override
			public void onPassword(String password) {
			}

			@Override
			public void onConfirm(String email, String id) {
				showLoading();
				Bundle data = new Bundle();
				data.putString("id", reportId);
				data.putString("name", LoginHelper.getName());
				data.putString("iden", LoginHelper.getIden());
				data.putString("from", email);
				data.putString("to", id);
				sentEmail = email;
				data.putString("url", pdfUrl);
				presenter.request(38, data);
			}

		}).show();
	}

	/**
	 * An old report gets a toast only. Without a PDF URL, request 39 runs and onResult opens the
	 * password dialog once the URL arrives. Otherwise the dialog opens now.
	 */
	private void checkAndVerify() {
		if (!isNew) {
			ToastUtil.showToast(R.string.old_report_unsupported);
		} else if (!hasPdfUrl()) {
			showLoading();
			presenter.request(39);
		} else {
			startVerifyTask();
		}
	}

	final void openAuthPage() {
		Intent intent = new Intent(context, AuthActivity.class);
		intent.putExtra("reportid", reportId);
		intent.putExtra("reporturl", reportUrl);
		intent.putExtra("pdfurl", pdfUrl);
		startActivity(intent);
	}

	/**
	 * Same gate; a fetched URL arrives as code 40 and continues to startAuthTask.
	 */
	private void checkAndAuth() {
		if (!isNew) {
			ToastUtil.showToast(R.string.old_report_unsupported);
		} else if (!hasPdfUrl()) {
			showLoading();
			presenter.request(40);
		} else {
			startAuthTask();
		}
	}

	/**
	 * Same gate; code 41 continues to openAuthPage while downloadPending is clear.
	 */
	private void checkAndOpenAuthPage() {
		if (!isNew) {
			ToastUtil.showToast(R.string.old_report_unsupported);
		} else if (!hasPdfUrl()) {
			showLoading();
			presenter.request(41);
		} else {
			openAuthPage();
		}
	}

	@Override
	public final void onResult(int code, BaseResponse response) {
		super.onResult(code, response);
		switch (code) {
		case 15:
		case 16:
			// Fills the header texts from reportNo and reportTime, attaches the header, and copies
			// the two URLs and the old-report flag that the menu actions read.
			if (response.code == 0) {
				ReportDetailResponse reportResult = (ReportDetailResponse) response;
				reportId = reportResult.reportNo;
				reportIdText.setText(getString(R.string.report_id, reportId));
				if (code == 15) {
					LoginHelper.setReportId(reportId);
				}
				String date = reportResult.reportTime;
				dateText.setText(getString(R.string.create_date, date));
				// addHeaderView runs before setAdapter, which older Android versions require for
				// ListView headers.
				listView.addHeaderView(headerView);
				reportUrl = reportResult.reportUrl;
				pdfUrl = reportResult.pdfUrl;
				// The menu button is made visible here, once the fields its actions read have been
				// filled.
				moreButton.setVisibility(View.VISIBLE);
				isNew = !reportResult.isOldReport();
				ArrayList<RecordItem> records = reportResult.reports;

				// The loading bar is set to success only when the record list is non-empty.
				if (records != null && records.size() > 0) {
					CategoryAdapter adapter = new CategoryAdapter(context,
							records);
					listView.setAdapter(adapter);
					loadingBar.setState(LoadingState.SUCCESS);
				}
			} else {
				loadingBar.setState(LoadingState.FAIL);
			}
			break;
		case 38:
			// On success the e-mail address is stored through EmailDao; on failure the server
			// message is shown.
			if (response.code == 0) {
				if (!StringUtil.isEmpty(sentEmail)) {
					new EmailDao().saveEmail(sentEmail);
				}
				ToastUtil.showToast(R.string.sent);
			} else {
				ToastUtil.showToast(response.msg);
			}
			hideLoading();
			break;
		case 39:
		case 40:
		case 41:
			// The PDF URL is stored first. Code 39 then opens the password dialog and code 40 the
			// send dialog. Code 41 opens the download dialog when downloadPending is set, and
			// AuthActivity otherwise.
			if (response.code == 0) {
				PdfResponse pdfResponse = (PdfResponse) response;
				pdfUrl = pdfResponse.pdfUrl;
				if (code == 39) {
					startVerifyTask();
				} else if (code == 40) {
					startAuthTask();
				} else if (downloadPending) {
					new SimpleDialog(context, new ReportDownloadDialogListener(this)).show();
				} else if (code == 41) {
					openAuthPage();
				}
			} else {
				ToastUtil.showToast(response.msg);
			}
			// Cleared on every 39–41 reply, success or not, so a failed download fetch does not
			// turn a later auth-page request into a download.
			downloadPending = false;
			hideLoading();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		type = getIntent().getIntExtra("type", 0);
		findViewById(R.id.view_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.view_title))
				.setText(R.string.credit_report);
		moreButton = (ImageButton) findViewById(R.id.button_more);
		moreButton.setBackgroundResource(R.drawable.icon_more);
		moreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showMenu();
			}
		});
		listView = (ListView) findViewById(R.id.list_view);
		// The header is inflated once here and attached to the list only when a report loads.
		headerView = getLayoutInflater().inflate(R.layout.header_report, null);
		reportIdText = (TextView) headerView.findViewById(R.id.text_name);
		dateText = (TextView) headerView.findViewById(R.id.text_id);
		loadingBar = (LoadingBar) findViewById(R.id.bar_loading);
		// Reload repeats loadReport, so it follows whichever path type selects: the intent report
		// again, or request 16.
		loadingBar.setReloadClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				loadReport();
			}
		});
		loadReport();
	}

	final void reloadReport() {
		loadReport();
	}

	/**
	 * Asks first; ReportDownloadDialogListener then starts DownPdfService. Without a PDF URL, request
	 * 41 fetches it and onResult opens the dialog.
	 */
	final void download() {
		if (!hasPdfUrl()) {
			downloadPending = true;
			showLoading();
			presenter.request(41);
		} else {
			new SimpleDialog(context, new ReportDownloadDialogListener(this)).show();
		}
	}

	final void sendMail() {
		new SearchDialog(context, new ReportEmailDialogListener(this)).show();
	}

	/**
	 * Shares the PDF that DownPdfService saved, or the PDF URL as text when it is not downloaded.
	 */
	final void sharePdf() {
		sharePdf(this, reportId, pdfUrl);
	}

	/**
	 * Looks for FileUtil.reportDir/信用报告-<reportId>.pdf; for example, reportId 123 gives
	 * 信用报告-123.pdf. A found file is shared as application/pdf through a file URI; otherwise pdfUrl
	 * is shared as plain text. The chooser is given a null title.
	 */
	static void sharePdf(BaseActivity activity, String reportId, String pdfUrl) {
		File file = new File(FileUtil.reportDir + File.separator + "信用报告-" + reportId + ".pdf");
		Intent intent = new Intent(Intent.ACTION_SEND);
		if (file.exists()) {
			intent.setType("application/pdf");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		} else {
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, pdfUrl);
		}
		activity.startActivity(Intent.createChooser(intent, null));
	}

	/**
	 * Deletes the scan-history entry for the current reportId, then closes the screen. For type 1
	 * that id is the intent's "id" until a successful load replaces it with reportNo.
	 */
	final void deleteRecord() {
		new ScanHistoryDao().deleteByReportId(reportId);
		finish();
	}

}
