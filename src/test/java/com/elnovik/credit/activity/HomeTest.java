/*
 * Drives the home screen (MainActivity) and the banner pages (WebActivity) under Robolectric
 * against the local CreditServer. The server's in-memory state is edited by reflection: announce
 * rewrites the "app" node that answers request 0, and serverAccount copies a seeded account under
 * a new login. Server replies arrive asynchronously, so tests poll with ServerTestSupport.await.
 * Robolectric only records started activities in queues, in start order. Helpers such as
 * nextStarted and logIn take them off one by one, so the order of clicks and checks must match the
 * order of starts.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.storage.LoginNameDao;
import com.elnovik.credit.util.LoginHelper;
import com.elnovik.credit.util.PrefsUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import server.CreditServer;

/** The home screen: status and upgrade check, banners, user header, entries, leaving. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void setUp() {
		ServerTestSupport.freshClient();
	}

	@After
	public void quietServer() throws Exception {
		// The announcement lives on a server object shared by the whole run. It is reset to no
		// notice and no upgrade after every test; otherwise the next test's home screen would open
		// a dialog.
		announce(0, 0, "", "");
	}

	@Test
	public void noticeClosesTheApp() throws Exception {
		// A system_status of 1 makes home show a notice dialog, and closing that dialog finishes
		// the app.
		announce(1, 0, "", "");
		MainActivity home = home();
		// The status reply comes back on another thread, so the test polls until a dialog exists.
		ServerTestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
		Dialog notice = ShadowDialog.getLatestDialog();
		notice.findViewById(R.id.ivClose).performClick();
		assertFalse(notice.isShowing());
		assertTrue(home.isFinishing());
	}

	@Test
	public void upgradeDownloadsAndInstalls() throws Exception {
		// An upd_type of 1 is an optional upgrade: accepting it queues a download, and home stays
		// open until the download completes.
		announce(0, 1, "修复了一些问题", "http://127.0.0.1:8090/zx/credit-2.0.apk");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity home = home();
		AlertDialog upgrade = upgradeDialog();
		assertEquals("修复了一些问题", shadowOf(upgrade).getMessage());
		upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the click posted, so the DownloadManager request
		// exists before it is looked up by home.downloadId.
		shadowOf(Looper.getMainLooper()).idle();

		DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = shadowOf(downloads).getRequest(home.downloadId);
		assertEquals("http://127.0.0.1:8090/zx/credit-2.0.apk", shadowOf(request).getUri().toString());
		// The title is the last path segment of load_url: ".../zx/credit-2.0.apk" gives
		// "credit-2.0.apk", saved under Download.
		assertEquals("credit-2.0.apk", shadowOf(request).getTitle());
		assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/credit-2.0.apk"));
		assertFalse(home.isFinishing());

		// This simulates DownloadManager finishing. The extra carries the same id that home kept,
		// and home answers by starting the package installer on the saved file and finishing.
		home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, home.downloadId));
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getDataString().startsWith("file://"));
		assertTrue(install.getDataString().endsWith("/Download/credit-2.0.apk"));
		assertTrue(home.isFinishing());
	}

	@Test
	public void forcedUpgradeLeavesWhenRefusedOrImpossible() throws Exception {
		// An upd_type of 2 is forced: refusing it closes the app.
		announce(0, 2, "必须更新", "http://127.0.0.1:8090/zx/credit-2.0.apk");
		MainActivity home = home();
		upgradeDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());

		// The same announcement is used with a second home. With storage removed, accepting only
		// shows a toast, no download is queued (downloadId stays 0), and home still leaves.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);	// no SD card
		home = home();
		upgradeDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(home.getString(R.string.update_sd_card), ShadowToast.getTextOfLatestToast());
		assertEquals(0, home.downloadId);
		assertTrue(home.isFinishing());
	}

	@Test
	public void bannerOpensItsPage() {
		MainActivity home = home();
		ViewGroup banners = (ViewGroup) home.findViewById(R.id.credit_activity_container);
		// The three banners come from the server. Clicking the second one starts WebActivity for
		// result with request code 3 and that banner's title and URL.
		ServerTestSupport.await(() -> banners.getChildCount() == 3);
		banners.getChildAt(1).performClick();

		IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(3, opened.requestCode);
		assertEquals(WebActivity.class.getName(), opened.intent.getComponent().getClassName());
		// Robolectric records the start but doesn't perform it, so the page is built from the
		// captured intent.
		WebActivity page = Robolectric.buildActivity(WebActivity.class, opened.intent).setup().get();
		assertEquals("话费账单分析", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
		WebView view = (WebView) page.findViewById(R.id.webview);
		assertEquals("http://127.0.0.1:8090/zx/banner/2.html", shadowOf(view).getLastLoadedUrl());
		View loading = page.findViewById(R.id.loading_layout);
		assertEquals(View.VISIBLE, loading.getVisibility());
		// The shadow WebView loads nothing, so onPageFinished is called by hand to check that the
		// loading overlay hides.
		shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
		assertEquals(View.GONE, loading.getVisibility());
		page.findViewById(R.id.back_btn).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void pageBridgeLogsInAndOpens() throws Exception {
		serverAccount("web_bridge", 0, null);
		savedLogin("web_bridge");
		// With a saved login and auto-login on, jump logs in first and only then starts its
		// target, so the test waits for the login.
		WebActivity card = page(3);	// its button: JSInterface.jump('2'); auto-login first
		ServerTestSupport.await(() -> LoginHelper.isLoggedIn());
		assertEquals(BindCardActivity.class.getName(), nextStarted(card));
		assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());	// home refreshes its header
		WebActivity grade = page(1);	// jump('0'), logged in
		assertEquals(GetCreditGradeActivity.class.getName(), nextStarted(grade));

		// Once the session is cleared and no auto-login was requested, jump opens the login screen
		// for result. The target opens only after logIn hands the result back.
		LoginHelper.clearSession();
		WebActivity fee = page(2);	// jump('1'), logged out, no auto-login
		logIn(fee, "web_bridge");
		assertEquals(BindFeeActivity.class.getName(), nextStarted(fee));
	}

	@Test
	public void autoLoginFillsHeader() throws Exception {
		// The avatar URL is served by the local server. Its arrival is detected by the drawable's
		// type, since RoundedBitmapDisplayer wraps the loaded bitmap.
		serverAccount("home_header", 0, "http://127.0.0.1:8090/zx/img/avatar.png");
		savedLogin("home_header");
		MainActivity home = home();
		TextView name = (TextView) home.findViewById(R.id.edit_account);
		ServerTestSupport.await(() -> "home_header".equals(name.getText().toString()));
		ImageView avatar = (ImageView) home.findViewById(R.id.button_setting);
		ServerTestSupport.await(() -> avatar.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
		// no report and no query yet: the badge invites to query the report
		assertEquals(View.VISIBLE, home.findViewById(R.id.image_authenticate).getVisibility());
	}

	@Test
	public void refusedAutoLoginAsksToLogIn() throws Exception {
		// The saved password differs from the account's abc12345, so the server refuses the
		// auto-login.
		serverAccount("home_refused", 0, null);
		new LoginNameDao().saveLogin("home_refused", "old-password");
		LoginHelper.setAutoLogin(true);
		MainActivity home = home();
		// After the refusal toast, home turns auto-login off, stays logged out and opens the login
		// screen for result.
		ServerTestSupport.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertFalse(LoginHelper.isAutoLogin());
		assertFalse(LoginHelper.isLoggedIn());
	}

	@Test
	public void expiredSessionAsksToLogInAgain() {
		// The local flags claim a login, but the fresh client has no session on the server, so the
		// status request fails.
		LoginHelper.setLoggedIn(true);	// logged in, but the server has forgotten this client
		LoginHelper.setAuthState(1);
		MainActivity home = home();
		// The entry opens at once because the local flag says logged in. The status refresh it
		// triggers is what finds the lost session.
		home.findViewById(R.id.layout_service_credit_grade).performClick();	// refreshes the status too
		assertEquals(GetCreditGradeActivity.class.getName(), nextStarted(home));
		ServerTestSupport.await(() -> !LoginHelper.isLoggedIn());	// request 14: 100001
		Intent login = shadowOf(home).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// A "code" extra of true asks the login screen to show the captcha.
		assertTrue(login.getBooleanExtra("code", false));
	}

	@Test
	public void newUserIsLoggedInAndSentToQuery() throws Exception {
		serverAccount("home_new", 0, null);
		savedLogin("home_new");
		// With the "new" flag set, home sends the user to QueryReportActivity right after the
		// auto-login. The status extra carries the account's query status, 0 here.
		PrefsUtil.putBoolean("new", true);	// first start after the intro
		MainActivity home = home();
		ServerTestSupport.await(() -> LoginHelper.isLoggedIn());
		Intent query = shadowOf(home).getNextStartedActivity();
		assertEquals(QueryReportActivity.class.getName(), query.getComponent().getClassName());
		assertEquals(0, query.getIntExtra("status", -1));
	}

	@Test
	public void badgeFollowsQueryStatus() throws Exception {
		serverAccount("home_badge", 2, null);	// report ready to fetch
		savedLogin("home_badge");
		MainActivity home = home();
		// The account's status of 2 reaches LoginHelper through the status reply; the badge stays
		// visible for it.
		ServerTestSupport.await(() -> LoginHelper.getQueryStatus() == 2);	// request 14
		assertEquals(View.VISIBLE, home.findViewById(R.id.image_authenticate).getVisibility());
	}

	@Test
	public void entriesLogInFirst() throws Exception {
		serverAccount("home_entries", 0, null);
		// There is no saved login here, so home starts logged out and the header shows the
		// not-logged-in text.
		MainActivity home = home();
		TextView header = (TextView) home.findViewById(R.id.edit_account);
		assertEquals(home.getString(R.string.text_not_login), header.getText().toString());
		home.findViewById(R.id.button_setting).performClick();	// avatar, logged out: log in
		assertEquals(LoginActivity.class.getName(), nextStarted(home));
		// While logged out, an entry opens login for result and goes on to its own screen once the
		// result comes back; logIn consumes both the login start and the result.
		home.findViewById(R.id.layout_report_email).performClick();	// fee mailboxes
		logIn(home, "home_entries");
		assertEquals(FeeEmailActivity.class.getName(), nextStarted(home));
		assertEquals("home_entries", header.getText().toString());

		home.findViewById(R.id.layout_service_email).performClick();
		assertEquals(CardEmailActivity.class.getName(), nextStarted(home));
		home.findViewById(R.id.layout_service_credit_grade).performClick();
		assertEquals(GetCreditGradeActivity.class.getName(), nextStarted(home));
		// With no report id kept, the report entry opens QueryReportActivity with update set to
		// true.
		home.findViewById(R.id.button_message_list).performClick();	// no report yet
		Intent report = shadowOf(home).getNextStartedActivity();
		assertEquals(QueryReportActivity.class.getName(), report.getComponent().getClassName());
		assertTrue(report.getBooleanExtra("update", false));
		// Once logged in, the avatar opens settings for result with request code 2 instead of
		// login.
		home.findViewById(R.id.button_setting).performClick();
		IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
		assertEquals(2, settings.requestCode);
	}

	@Test
	public void reportEntryFollowsQueryState() throws Exception {
		serverAccount("home_report", 2, null);	// report ready to fetch
		MainActivity home = home();
		home.findViewById(R.id.button_message_list).performClick();
		logIn(home, "home_report");
		// Right after the login result nothing is started: the entry waits for the query status
		// and chooses its screen from that status.
		assertNull(shadowOf(home).getNextStartedActivity());	// waits for the status (request 14)
		ServerTestSupport.await(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent query = shadowOf(home).getNextStartedActivity();
		assertEquals(QueryReportActivity.class.getName(), query.getComponent().getClassName());
		assertEquals(2, query.getIntExtra("status", -1));

		// With auth state 0 and a kept report id, the entry opens ReportActivity directly, with
		// type 1 and that id.
		LoginHelper.setAuthState(0);
		LoginHelper.setReportId("ZX201506180001");	// a report fetched before
		home.findViewById(R.id.button_message_list).performClick();
		Intent report = shadowOf(home).getNextStartedActivity();
		assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
		assertEquals(1, report.getIntExtra("type", 0));
		assertEquals("ZX201506180001", report.getStringExtra("id"));
	}

	@Test
	public void backTwiceLeaves() {
		MainActivity home = home();
		// The first back press only warns with a toast; a second one right after finishes the
		// screen.
		home.onBackPressed();
		assertEquals(home.getString(R.string.message_press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	private static MainActivity home() {
		// setup() runs create, start and resume, so the requests home sends on creation are
		// already on their way when it returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Opens the server's banner page n and runs its button's script on the page's bridge. */
	private static WebActivity page(int n) throws Exception {
		String url = "http://127.0.0.1:8090/zx/banner/" + n + ".html";
		String html;
		try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
			// The "\\A" delimiter makes next() return the whole stream as one token.
			html = in.useDelimiter("\\A").next();
		}
		// The lazy group captures the argument of the first jump call; for example,
		// JSInterface.jump('2') gives "2".
		Matcher script = Pattern.compile("JSInterface\\.jump\\('(.*?)'\\)").matcher(html);
		assertTrue(script.find());
		WebActivity page = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", url)).setup().get();
		WebView view = (WebView) page.findViewById(R.id.webview);
		((WebActivity.JSInterface) shadowOf(view).getJavascriptInterface("JSInterface")).jump(script.group(1));
		return page;
	}

	private static AlertDialog upgradeDialog() {
		ServerTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Reset clears the latest-dialog record, so the next call waits for a new dialog instead
		// of returning this one; the forced-upgrade test needs this for its second home.
		ShadowAlertDialog.reset();
		return dialog;
	}

	private static String nextStarted(Activity activity) {
		// This consumes the next recorded start. It throws a NullPointerException when nothing was
		// started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** Logs in on the login screen the activity opened for result, and hands the result back. */
	private static void logIn(Activity activity, String name) {
		IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
		// A start for result is also recorded in the plain queue, so it is taken from there too to
		// keep later nextStarted calls aligned.
		assertEquals(LoginActivity.class.getName(), nextStarted(activity));	// the same start
		assertEquals(0, opened.requestCode);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened.intent).setup().get();
		((TextView) login.findViewById(R.id.edit_account)).setText(name);
		((TextView) login.findViewById(R.id.edit_password)).setText("abc12345");
		login.findViewById(R.id.button_login).performClick();
		ServerTestSupport.await(login::isFinishing);
		// Delivers the login screen's result to the opener's onActivityResult, which is what
		// resumes the pending entry.
		shadowOf(activity).receiveResult(opened.intent, shadowOf(login).getResultCode(), null);
	}

	/** A login the app remembers, with auto-login on. */
	private static void savedLogin(String name) {
		// The password matches the one serverAccount gives, so the auto-login succeeds.
		new LoginNameDao().saveLogin(name, "abc12345");
		LoginHelper.setAutoLogin(true);
	}

	/** What the stand-in answers to request 0 (its data.json "app"). */
	private static void announce(int systemStatus, int updType, String upgrade, String url) throws Exception {
		// CreditServer keeps its service in a static field. Its "data" JSON is edited in place,
		// and ObjectNode.put replaces existing values.
		ObjectNode app = (ObjectNode) ((JsonNode) field(server(), "data")).get("app");
		app.put("system_status", systemStatus);
		app.put("upd_type", updType);
		app.put("version_upgrade", upgrade);
		app.put("load_url", url);
	}

	/** An account of this test's own on the stand-in: zhangwei01's person, password abc12345. */
	@SuppressWarnings("unchecked")
	private static void serverAccount(String login, int status, String img) throws Exception {
		Object service = server();
		Map<String, Object> accounts = (Map<String, Object>) field(service, "accounts");
		// The new account copies the seeded account's name, certNo and mobile, and gets its own
		// login, password, query status and avatar.
		Object seed = accounts.get("zhangwei01");
		// The account class isn't reachable from here, so its no-argument constructor is made
		// accessible and called.
		Constructor<?> make = seed.getClass().getDeclaredConstructor();
		make.setAccessible(true);
		Object account = make.newInstance();
		for (String name : new String[] { "name", "certNo", "mobile" })
			set(account, name, field(seed, name));
		set(account, "login", login);
		set(account, "pwd", "abc12345");
		set(account, "status", status);
		set(account, "img", img);
		// The put is made while holding the service object's monitor, so it is serialised with any
		// code that synchronizes on that object.
		synchronized (service) {
			accounts.put(login, account);
		}
	}

	private static Object server() throws Exception {
		// The field is static, hence get(null).
		Field service = CreditServer.class.getDeclaredField("service");
		service.setAccessible(true);
		return service.get(null);
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, not its superclasses.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private static void set(Object owner, String name, Object value) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}
}
