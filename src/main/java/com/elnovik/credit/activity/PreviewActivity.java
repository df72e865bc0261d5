/*
 * Shows a report page in a WebView and offers a pop-up menu of report actions: a new query,
 * password verification, a send request built from a two-field dialog, the auth page, download and
 * share. The report id, page URL, PDF URL and new/old flag come from intent extras in onCreate.
 * Actions that need a PDF URL first ask the presenter for it when pdfUrl is empty. onResult stores
 * the returned URL and resumes the action that the response code selects, with downloadPending
 * telling a download apart from opening the auth page.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.dialog.SearchDialog;
import com.elnovik.credit.activity.dialog.PasswordDialog;
import com.elnovik.credit.activity.dialog.SimpleDialog;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.PdfResponse;
import com.elnovik.credit.storage.EmailDao;
import com.elnovik.credit.storage.ScanHistoryDao;
import com.elnovik.credit.util.DeviceUtil;
import com.elnovik.credit.util.LoginHelper;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;
import com.elnovik.credit.view.LoadingBar;
import com.elnovik.credit.view.LoadingState;

import java.util.ArrayList;

public class PreviewActivity extends BaseActivity {

	private WebView webView;
	String reportId;
	String reportUrl;
	String pdfUrl;
	/**
	 * Read from the "from" extra with default 5; 5 selects the pdf_menu entries, any other value
	 * selects html_menu, and 3 hides the menu button altogether.
	 */
	int from = 5;
	/**
	 * Read from the "new" extra; when false, the three check methods refuse their action with a
	 * toast.
	 */
	boolean isNew = true;
	LoadingBar loadingBar;
	ImageButton moreButton;
	/**
	 * Built lazily on the first showMenu call and reused for every later one.
	 */
	PopupWindow popupWindow;
	String sentEmail;
	// Set while download() fetches a missing PDF URL through request 41.
	boolean downloadPending;

	void showMenu() {
		if (popupWindow == null) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.popup_menu, null);
			ListView menuList = (ListView) view.findViewById(R.id.list_view);
			menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					// The pop-up is dismissed first, so it is gone before the chosen action shows
					// a toast, a dialog or a new screen.
					popupWindow.dismiss();
					// The same position switch serves both pdf_menu and html_menu, so the order of
					// whichever array is loaded decides which action each entry runs.
					switch (position) {
					case 0:
						updateReport();
						break;
					case 1:
						checkAndVerify();
						break;
					case 2:
						checkAndAuth();
						break;
					case 3:
						checkAndOpenAuthPage();
						break;
					case 4:
						download();
						break;
					case 5:
						sharePdf();
						break;
					default:
						break;
					}
				}
			});
			menuList.setAdapter(new ArrayAdapter<String>(context,
					android.R.layout.simple_list_item_1, getMenuItems()));
			// The width is one third of the screen plus 20 px; on a 1080-px-wide screen that is
			// 360 + 20 = 380 px.
			popupWindow = new PopupWindow(view,
					DeviceUtil.getScreenWidth() / 3 + 20,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// On older Android versions a PopupWindow only dismisses on outside touches when it
			// has a background, hence the empty BitmapDrawable.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setAnimationStyle(R.style.PopupAnimation);
		}
		// Example: on a 1080-px screen with a 60-px button at x = 1000, the left edge is 1000 + 60
		// - 377 = 683, so the 380-px pop-up ends at 1063 against the button's right edge of 1060.
		int[] location = new int[2];
		moreButton.getLocationOnScreen(location);
		// align the popup's right edge with the button's right edge
		popupWindow.showAtLocation(moreButton, Gravity.NO_GRAVITY, location[0]
				+ moreButton.getWidth()
				- (DeviceUtil.getScreenWidth() / 3 + 17), location[1]);
	}

	/**
	 * Copies the chosen string array into a list for the ArrayAdapter; only from == 5 gets
	 * pdf_menu.
	 */
	final ArrayList<String> getMenuItems() {
		ArrayList<String> items = new ArrayList<String>();
		if (from == 5) {
			String[] array = getResources().getStringArray(R.array.pdf_menu);
			for (int i = 0; i < array.length; i++) {
				items.add(array[i]);
			}
		} else {
			String[] array = getResources().getStringArray(R.array.html_menu);
			for (int i = 0; i < array.length; i++) {
				items.add(array[i]);
			}
		}
		return items;
	}

	/**
	 * When StringUtil.isEmpty reports pdfUrl empty, the callers fetch the URL first through
	 * request 39, 40 or 41.
	 */
	final boolean hasPdfUrl() {
		return !StringUtil.isEmpty(pdfUrl);
	}

	/**
	 * Only onPassword is used. The password goes out with the report id and page URL as request
	 * 41, so a successful reply runs onResult's 39–41 branch, which stores pdfUrl and opens the
	 * auth page unless a download is pending.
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

	private void updateReport() {
		// Query status 1 blocks a new query. Any other value opens the query flow with status 0
		// and update set, so QueryReportActivity starts on its first page.
		if (LoginHelper.getQueryStatus() == 1) {
			ToastUtil.showToast(R.string.query_processing);
		} else {
			Intent intent = new Intent(context, QueryReportActivity.class);
			intent.putExtra("status", 0);
			intent.putExtra("update", true);
			startActivity(intent);
		}
	}

	/**
	 * Only onConfirm is used. The dialog's two values become the from and to fields of request 38,
	 * sent with the report id, LoginHelper's name and iden, and pdfUrl.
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
				// sentEmail keeps the address so the handler for code 38 can store it
				// after success.
				sentEmail = email;
				data.putString("url", pdfUrl);
				presenter.request(38, data);
			}
		}).show();
	}

	/**
	 * An old report stops here with a toast. Without a PDF URL, request 39 fetches it and onResult
	 * then opens the password dialog. Otherwise the dialog opens at once.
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

	/**
	 * Passes the three report values on under the same extra names that onCreate reads here.
	 */
	final void openAuthPage() {
		Intent intent = new Intent(context, AuthActivity.class);
		intent.putExtra("reportid", reportId);
		intent.putExtra("reporturl", reportUrl);
		intent.putExtra("pdfurl", pdfUrl);
		startActivity(intent);
	}

	/**
	 * Same gate as checkAndVerify, but a fetched URL arrives as code 40 and leads on to
	 * startAuthTask.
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
	 * Same gate again; code 41 leads on to openAuthPage, because downloadPending is clear on this
	 * path.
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
		case 38:
			// Code 38 answers startAuthTask. The address is stored only when the reply code is 0
			// and sentEmail is non-empty, and loading is hidden in either case.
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
			// Codes 39–41 all carry a PdfResponse. The URL is stored before the follow-up step, so
			// that step and later menu choices find it already present.
			if (response.code == 0) {
				PdfResponse pdfResponse = (PdfResponse) response;
				pdfUrl = pdfResponse.pdfUrl;
				if (code == 39) {
					startVerifyTask();
				} else if (code == 40) {
					startAuthTask();
				} else if (downloadPending) {
					new SimpleDialog(context, new PreviewDownloadDialogListener(this)).show();
				} else if (code == 41) {
					openAuthPage();
				}
			} else {
				ToastUtil.showToast(response.msg);
			}
			// Cleared after every 39–41 reply, success or failure, so a failed download fetch does
			// not turn a later code-41 reply into a download.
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
		setContentView(R.layout.activity_pdf_preview);
		from = getIntent().getIntExtra("from", 5);
		reportId = getIntent().getStringExtra("reportid");
		reportUrl = getIntent().getStringExtra("reporturl");
		pdfUrl = getIntent().getStringExtra("pdfurl");
		isNew = getIntent().getBooleanExtra("new", true);
		findViewById(R.id.view_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.view_title))
				.setText(R.string.report_preview);
		moreButton = (ImageButton) findViewById(R.id.button_more);
		moreButton.setBackgroundResource(R.drawable.icon_more);
		// A caller passing from == 3 gets no menu and therefore none of the actions.
		moreButton.setVisibility(from != 3 ? View.VISIBLE : View.GONE);

		moreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showMenu();
			}
		});
		webView = (WebView) findViewById(R.id.web_pdf_preview);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links load inside this WebView instead of handing the URL to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// A finished page hides the loading bar; a load error instead switches it to the
				// failure state.
				if (loadingBar.getVisibility() != View.GONE) {
					loadingBar.setVisibility(View.GONE);
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				loadingBar.setState(LoadingState.FAIL);
			}
		});

		// 启用支持javascript
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Zoom, a wide viewport and overview mode open the page zoomed out to its full width while
		// pinch zoom stays available.
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL); // 关闭web页面内容自适应屏幕
		settings.setLoadWithOverviewMode(true); // 内容自适应屏幕
		webView.loadUrl(reportUrl);
		loadingBar = (LoadingBar) findViewById(R.id.bar_web_loading);
	}

	/**
	 * Asks first; PreviewDownloadDialogListener then starts DownPdfService. Without a PDF URL, request
	 * 41 fetches it and onResult opens the dialog.
	 */
	final void download() {
		if (!hasPdfUrl()) {
			downloadPending = true;
			showLoading();
			presenter.request(41);
		} else {
			new SimpleDialog(context, new PreviewDownloadDialogListener(this)).show();
		}
	}

	/**
	 * Opens SearchDialog with a PreviewEmailDialogListener that holds this activity.
	 */
	final void sendMail() {
		new SearchDialog(context, new PreviewEmailDialogListener(this)).show();
	}

	/**
	 * Shares the PDF that DownPdfService saved, or the PDF URL as text when it is not downloaded.
	 */
	final void sharePdf() {
		ReportActivity.sharePdf(this, reportId, pdfUrl);
	}

	/**
	 * Deletes the scan-history entry for reportId through ScanHistoryDao, then closes the screen.
	 */
	final void deleteRecord() {
		new ScanHistoryDao().deleteByReportId(reportId);
		finish();
	}

}
