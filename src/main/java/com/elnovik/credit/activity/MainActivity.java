/*
 * Home screen showing the user's avatar, name and a status marker, four entry tiles and a row of
 * banner images, and routing to the feature screens. Network replies reach onResult by type: 0
 * carries app status and upgrade info, 14 the user's query status, 37 the banner list. Tile taps
 * funnel into onIndexSelected, which refreshes the user display and then opens a screen by view
 * id. onActivityResult decodes a QR scan, saves four-field report data to scan history and opens a
 * preview. Three flags tie the status refresh to a pending query tap, and onDestroy stops the PDF
 * service and ends the process.
 */
package com.elnovik.credit.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.dialog.NoticeDialog;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.BannerItem;
import com.elnovik.credit.net.model.ImageListResponse;
import com.elnovik.credit.net.model.StatusResponse;
import com.elnovik.credit.net.model.UpgradeResponse;
import com.elnovik.credit.listener.IndexListener;
import com.elnovik.credit.service.DownPdfService;
import com.elnovik.credit.storage.ScanHistoryDao;
import com.elnovik.credit.model.ReportData;
import com.elnovik.credit.util.AesCrypto;
import com.elnovik.credit.util.BitmapUtil;
import com.elnovik.credit.util.DeviceUtil;
import com.elnovik.credit.util.LoginHelper;
import com.elnovik.credit.util.PrefsUtil;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 主窗口
 */
@SuppressLint("HandlerLeak")
public class MainActivity extends BaseActivity implements IndexListener {
	/**
	 * Set by startDownload, as are downloadId and fileName, and kept on the activity where
	 * MainDownloadReceiver, which is given this activity, can reach them.
	 */
	DownloadManager downloadManager;	// 下载管理器
	private MainDownloadReceiver downloadReceiver;	// 下载接收器
	/**
	 * Created in onCreate with this activity. It receives every onActivityResult call before this
	 * class checks its own request codes.
	 */
	LoginHelper controller;	// 用来处理登录

	/**
	 * Starts at 0, so the first Back press is always far more than 2000 ms later and only shows
	 * the toast.
	 */
	private long lastBackPressTime;
	long downloadId;	// 下载任务ID
	String fileName;
	ImageView avatarImage;
	
	private ImageView statusImage;
	private TextView userNameText;
	private RelativeLayout queryReportEntry;
	private LinearLayout feeEmailEntry;
	private LinearLayout cardEmailEntry;
	private LinearLayout gradeEntry;

	private LinearLayout bannerContainer;

	/**
	 * Only a version check started with this set to true reports 'latest version' or 'failed' by
	 * toast. onCreate clears it so the startup check stays silent, and each toast clears it again.
	 */
	private boolean showVersionCheckToast = false;	// 是否提示版本检查结果

	// 使用系统下载管理器下载文件，文件名取自链接最后一段
	static void startDownload(MainActivity activity, String url) {
		activity.downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		int slashIndex;
		String name;
		// The file name is everything after the last '/'. Example: a URL ending in
		// '/files/app.apk' gives 'app.apk'; a URL ending in '/' gives an empty name.
		if (url != null && !url.equals("") && (slashIndex = url.lastIndexOf("/")) != -1) {
			name = url.substring(slashIndex + 1);
		} else {
			name = "";
		}
		activity.fileName = name;
		request.setTitle(activity.fileName);
		// setNotificationVisibility exists from API 11 on, hence the check against GINGERBREAD_MR1
		// (API 10).
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
		}
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, activity.fileName);
		// enqueue returns at once with the job id; the download itself runs in the system download
		// manager.
		activity.downloadId = activity.downloadManager.enqueue(request);
	}

	@Override
	public final void onResult(int type, BaseResponse response) {
		super.onResult(type, response);
		switch (type) {
		case 0:	// 获取应用状态
			if (response.code == 0) {
				UpgradeResponse result = (UpgradeResponse) response;
				// A systemStatus of 1 takes priority: the notice dialog is shown and the upgrade
				// check is skipped for this reply.
				if (result != null && result.systemStatus == 1) {	// 显示通知对话框
					new NoticeDialog(context, new MainDialogCloseListener(this)).show();
				} else if (result != null && result.isUpdateAvailable()) {	// 显示应用升级对话框
					// The dialog cannot be cancelled, so the user must choose download or dismiss;
					// both listeners receive the response.
					new AlertDialog.Builder(context)
						.setCancelable(false)
						.setTitle(R.string.title_upgrade)
						.setMessage(result.versionUpgrade)
						.setPositiveButton(R.string.action_download, new MainDownloadDialogListener(this, result))
						.setNegativeButton(R.string.action_diss, new MainCancelDialogListener(this, result))
						.show();
				} else {
					if (showVersionCheckToast) {
						showVersionCheckToast = false;
						Toast.makeText(context, R.string.message_is_latest_version, Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				if (showVersionCheckToast) {
					showVersionCheckToast = false;
					Toast.makeText(context, R.string.message_get_version_info_failed, Toast.LENGTH_SHORT).show();
				}
			}
			break;
		// The stored status changes only on success, but a parked tap is honoured and
		// statusQueryPending is cleared either way. A failed refresh therefore still opens
		// QueryReportActivity with the stored status, and refreshUserInfo may request again while
		// that status is -1.
		case 14:	// 刷新用户状态
			if (response.code == 0) {
				StatusResponse statusResponse = (StatusResponse) response;
				LoginHelper.setQueryStatus(statusResponse.status);
				updateStatusVisibility();
			}

			if (pendingReportQuery) {
				pendingReportQuery = false;
				hideLoading();

				Intent intent = new Intent(context, QueryReportActivity.class);
				intent.putExtra("status", LoginHelper.getQueryStatus());
				startActivity(intent);
			}

			statusQueryPending = false;
			break;
		case 37:	// 获取图片列表
			if (response.code == 0) {
				ImageListResponse imageResponse = (ImageListResponse) response;
				ArrayList<BannerItem> images = imageResponse.images;
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

				// 显示图片列表
				if (images != null && images.size() > 0) {
					// Set only for a non-empty list, so onResume keeps requesting banners until at
					// least one arrives; the old banners are removed before the new ones are
					// added.
					bannersLoaded = true;
					bannerContainer.removeAllViews();
					for (int i = 0; i < images.size(); i++) {
						BannerItem item = images.get(i);
						ImageView childImage = new ImageView(context);
						childImage.setScaleType(ImageView.ScaleType.FIT_XY);
						// Each banner spans the screen width at a 720:400 ratio. Example: a
						// 1080-pixel-wide screen gives 1080 * 400 / 720 = 600 pixels of height.
						childImage.setLayoutParams(new LinearLayout.LayoutParams(
								DeviceUtil.getScreenWidth(),
								DeviceUtil.getScreenWidth() * 400 / 720));	// 被写死的高宽比例
						childImage.setOnClickListener(new MainLinkClick(this, item));
						imageLoader.displayImage(item.imgUrl, childImage, options);
						bannerContainer.addView(childImage);
					}
				}
			}
			break;
		}
	}

	@Override
	public final void onIndexSelected(int index) {

		refreshUserInfo();	// 刷新用户界面

		switch (index) {
		case 5:
			// Case 5 opens the query screen with status 0 only for a verified user; otherwise
			// nothing happens.
			if (LoginHelper.isVerifyPassed()) {	// 如果该用户已认证
				Intent intent = new Intent(context, QueryReportActivity.class);
				intent.putExtra("status", 0);
				startActivity(intent);
			}
			break;
		case R.id.layout_report_email:
			startActivity(new Intent(context, FeeEmailActivity.class));
			break;
		case R.id.button_message_list:
			if (LoginHelper.isAuthPassed()) {	// 如果用户已认证
				// While a type 14 request is in flight the tap is parked and a loading view shown.
				// The reply then opens the screen with the fresh status and hides the loader.
				if (statusQueryPending) {		// 用户状态刷新中，等待结果
	                pendingReportQuery = true;
	                showLoading();
				} else {
					Intent intent = new Intent(context, QueryReportActivity.class);
					intent.putExtra("status", LoginHelper.getQueryStatus());
					startActivity(intent);
				}
			} else {
				// A user who is not authenticated and has no report id goes to the query screen
				// with 'update' set. One with a report id opens that report directly as type 1.
				if (!LoginHelper.hasReportId()) {
					Intent intent = new Intent(context, QueryReportActivity.class);
					intent.putExtra("status", 0);
					intent.putExtra("update", true);
					startActivity(intent);
					return;
				}
				Intent intent = new Intent(context, ReportActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("id", LoginHelper.getReportId());
				startActivity(intent);
			}
			break;
		case R.id.layout_service_email:
			startActivity(new Intent(context, CardEmailActivity.class));
			break;
		case R.id.layout_service_credit_grade:	// 获取信用评估等级
			startActivity(new Intent(context, GetCreditGradeActivity.class));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Forwarded first for every request code, before this activity handles codes 1 to 3.
		controller.onActivityResult(requestCode, resultCode);

		if (requestCode == 1) {	// 如果是“扫描二维码”操作完成
			if (resultCode == Activity.RESULT_OK) {
				// Request code 1 is the QR scan; its 'result' extra is decrypted before being
				// parsed.
				String result = AesCrypto
						.decrypt("YOUR_AES_KEY_16B", intent.getExtras().getString("result"));

				//pdf预览
				boolean isHit = false;
				// 以“|”分隔的4段数据为报告信息
				if (!StringUtil.isEmpty(result) && result.split("\\|") != null
						&& result.split("\\|").length == 4) {
					isHit = true;
				}
				if (!isHit) {	// 否则检查是否为6段数据
					isHit = !StringUtil.isEmpty(result)
							&& result.split("\\|") != null
							&& result.split("\\|").length == 6;
					if(isHit)
					    ToastUtil.showToast(R.string.scan_save_success);
					else
						ToastUtil.showToast(R.string.scan_save_fail);
					return;
				}

				String[] parts = result.split("\\|");

				String name = parts[0];
				String reportId = parts[1];
				// Fields 2 and 3 are appended to the reportUrl and pdfUrl bases that loadConfig
				// read from config.properties.
				String reportUrl = com.elnovik.credit.util.ApiUrls.reportUrl + parts[2];
				String pdfUrl = com.elnovik.credit.util.ApiUrls.pdfUrl + parts[3];

				ScanHistoryDao historyDao = new ScanHistoryDao();

				// 保存本次扫描的结果记录到数据库
				ReportData saveItem = new ReportData();
				saveItem.name = name;
				saveItem.reportId = reportId;
				saveItem.reportUrl = reportUrl;
				saveItem.pdfUrl = pdfUrl;
				saveItem.type = 1;

				Calendar cal = Calendar.getInstance();
				Date date = cal.getTime();
				// Only the day is kept, formatted as yyyy-MM-dd in the device's default time zone.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				String finalDate = format.format(date);

				saveItem.scanDate = finalDate;
				historyDao.saveScan(saveItem);

				Intent previewIntent = new Intent(context, PreviewActivity.class);
				previewIntent.putExtra("from", 2);
				previewIntent.putExtra("reportid", reportId);
				previewIntent.putExtra("reporturl", reportUrl);
				previewIntent.putExtra("pdfurl", pdfUrl);
				startActivity(previewIntent);
			}
		} else if (requestCode == 2) {
			if (resultCode == Activity.RESULT_OK) {
				refreshUserInfo();
			}
		} else if (requestCode == 3) {
			if (resultCode == Activity.RESULT_OK) {
				refreshUserInfo();
			}
		}
	}

	@Override 
	public void onBackPressed() {	// 点击两次后退按钮退出应用程序
		final long now = System.currentTimeMillis();

		// Example: presses at 0 and 1500 ms exit; presses at 0 and 2500 ms show the toast twice.
		// The time is stored after every press.
		if (now - lastBackPressTime < 2000) {
			finish();
		} else {
			ToastUtil.showToast(R.string.message_press_back_again_to_exit);
		}

		lastBackPressTime = now;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//设置主页不考虑缓存
		imageOptions = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(200)).cacheInMemory(true).cacheOnDisk(true).build();
		useCache = false;
		setContentView(R.layout.main_activity);

		controller = new LoginHelper(context, this);
		this.downloadReceiver = new MainDownloadReceiver(this);
		registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

		// 从服务器获取应用状态及版本信息
		showVersionCheckToast = false;
		// The startup status and version check runs with the toast flag cleared just above.
		presenter.request(0);

		// 扫描二维码
		findViewById(R.id.btn_cardscan).setOnClickListener(new MainCaptureClick(this));

		// 设置按钮
		avatarImage = (ImageView) findViewById(R.id.button_setting);
		avatarImage.setImageDrawable(BitmapUtil.toRoundDrawable(getResources().getDrawable(R.drawable.pic_default)));

		avatarImage.setOnTouchListener(new MainTouchListener(this));
		avatarImage.setOnClickListener(new MainSettingClick(this));
		
		userNameText = (TextView) findViewById(R.id.edit_account);
		statusImage = (ImageView) findViewById(R.id.image_authenticate);

		// 查询取证结果
		queryReportEntry = (RelativeLayout) findViewById(R.id.button_message_list);
		queryReportEntry.setOnClickListener(new MainNoticeClick(this));

		feeEmailEntry = (LinearLayout) findViewById(R.id.layout_report_email);
		feeEmailEntry.setOnClickListener(new MainMessageClick(this));

		cardEmailEntry = (LinearLayout) findViewById(R.id.layout_service_email);
		cardEmailEntry.setOnClickListener(new MainServiceClick(this));

		// 查询信用等级
		gradeEntry = (LinearLayout) findViewById(R.id.layout_service_credit_grade);
		gradeEntry.setOnClickListener(new MainHelpClick(this));

		// 显示广告图片列表的区域
		bannerContainer = (LinearLayout) findViewById(R.id.credit_activity_container);
		
		// Both publicity images use the same full-width 720:400 size as the banners.
		findViewById(R.id.image_publicity).setLayoutParams(
				new LinearLayout.LayoutParams(
						DeviceUtil.getScreenWidth(),
						DeviceUtil.getScreenWidth() * 400 / 720
				));

		findViewById(R.id.image_publicity2).setLayoutParams(
				new LinearLayout.LayoutParams(
						DeviceUtil.getScreenWidth(),
						DeviceUtil.getScreenWidth() * 400 / 720
				));

		// The 'new' flag is written by IntroActivity and cleared by a successful login. While it
		// is set, MainRefreshRunnable is posted to run after onCreate returns; otherwise a saved
		// auto-login triggers controller.login(6).
		if (PrefsUtil.getBoolean("credit", "new")) {
			new Handler().post(new MainRefreshRunnable(this));
		} else if (LoginHelper.isAutoLogin()) {
			controller.login(6);
		}
	}

	@Override
	protected void onDestroy() {	// 关闭服务并退出进程
		super.onDestroy();

		// 关闭退出service
		Intent service = new Intent(context, DownPdfService.class);
		stopService(service);

		// System.exit(0) below ends the whole process, so every other screen and service of the
		// app goes with the home screen.
		com.e.a.b.d(this);

		System.exit(0);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 如果请求图片列表失败，则重新获取
		if (!bannersLoaded) {
			// Request 37 is sent on every resume until bannersLoaded becomes true.
			presenter.request(37);
		}

		updateStatusVisibility();
	}

	/**
	 * Cleared only by process restart, since the process ends with this activity.
	 */
	private boolean bannersLoaded = false;	// 当第一次请求图片列表成功，标识变为true并不再执行之
	/**
	 * Set in refreshUserInfo just before request 14 is sent and cleared in its reply, so at most
	 * one status request is ever in flight.
	 */
	private boolean statusQueryPending = false;	// 当前是否正在刷新

	/**
	 * Set only when the query tile is tapped during a status refresh, and cleared by the type 14
	 * reply.
	 */
	private boolean pendingReportQuery = false;	// “查询取证结果”按钮是否被点击过

	final private int firstOption = 1;
	final private int secondOption = 2;
	final private int thirdOption = 3;
	final private int fifthOption = 5;
	final private int sixthOption = 6;

	private void setStatusVisible(boolean visible) {
		statusImage.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * The marker shows for a logged-in user who is either authenticated with query status 0 or 2,
	 * or not authenticated and without a report id. Example: an authenticated user with status -1
	 * sees no marker until the type 14 reply calls this again.
	 */
	private void updateStatusVisibility() {
		if (LoginHelper.isLoggedIn() && (
				(LoginHelper.isAuthPassed() && (LoginHelper.getQueryStatus() == 0 || LoginHelper.getQueryStatus() == 2))
						|| (!LoginHelper.isAuthPassed() && !LoginHelper.hasReportId()))) {
			setStatusVisible(true);
		} else {
			setStatusVisible(false);
		}
	}

	/**
	 * Repeated taps send one status request only, because the request waits for both no pending
	 * refresh and a status of -1. The unauthenticated, no-report-id case only turns the marker on;
	 * other logged-in cases leave it unchanged here.
	 */
	private void refreshUserInfo() {	// 更新用户状态。如果已登录，更新用户本地头像、用户昵称/手机号。以及检测账号审核状态
		if (LoginHelper.isLoggedIn()) {	// 已登录的情况
			userNameText.setText(LoginHelper.getUserName());

			if (!StringUtil.isEmpty(LoginHelper.getAvatarUrl())) {
				loadImage(avatarImage, LoginHelper.getAvatarUrl());
			}

			if (LoginHelper.isAuthPassed()) {
				if (!statusQueryPending && LoginHelper.getQueryStatus() == -1) {	// 尚未获取用户状态
					statusQueryPending = true;	// 标识正在刷新用户状态
					presenter.request(14);
				}
			} else {
				if (!LoginHelper.hasReportId()) {
					setStatusVisible(true);
				}
			}
		} else {	// 未登录的情况。显示默认的用户界面
			userNameText.setText("");
			avatarImage.setImageDrawable(BitmapUtil.toRoundDrawable(getResources().getDrawable(R.drawable.pic_default)));
			userNameText.setText(R.string.text_not_login);
			setStatusVisible(false);
		}
	}
}
