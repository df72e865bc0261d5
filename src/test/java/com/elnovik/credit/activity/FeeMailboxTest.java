/*
 * Tests the fee-mailbox screens and holds the static helpers that CardMailboxTest also imports.
 * toastAfter clears the last toast, runs an action and waits for the next toast. bind and submit
 * drive a bind screen to the bills Intent, and openList waits until every list row is laid out.
 * row finds a row by its address, and assertPasswordUpdated and assertDeleted finish a row's
 * dialog and wait for the list to reload. providerPassword writes into the server's static mailbox
 * data through reflection, so every test that calls it restores the value in finally.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.codehaus.jackson.node.ObjectNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;

import server.CreditServer;

/** Fee mailboxes: bind (27), list (29), new password (31), delete (28) and bills (30). */
@RunWith(RobolectricTestRunner.class)
public class FeeMailboxTest {
	/**
	 * A mobile-number address, so the bind screen also offers domain suggestions built from its
	 * digits.
	 */
	static final String MAIL = "13800138000@139.com";

	@Before
	public void setUp() {
		ServerTestSupport.freshClient();
	}

	/** Logs in zhangwei01 through request 1, as LoginHelper does. */
	static void login() {
		ServerTestSupport.login("zhangwei01", "abc12345");
	}

	/**
	 * One of two text overloads: this one reads a view inside an activity, the one further down a
	 * view inside a row.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Waits for the next toast after an action and returns its text. */
	static String toastAfter(Runnable action) {
		// Resetting first stops the await from being met by an earlier step's toast; the text
		// returned is the first toast raised after the action.
		ShadowToast.reset();
		action.run();
		ServerTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Changes a mailbox password at the provider (the stand-in's data), as a user would elsewhere. */
	static void providerPassword(String mail, String field, String value) throws Exception {
		// service is read with get(null), so it is a static field. Its data field is a Jackson
		// tree; path() on a missing address yields a MissingNode, which makes the ObjectNode cast
		// fail.
		java.lang.reflect.Field serviceField = CreditServer.class.getDeclaredField("service");
		serviceField.setAccessible(true);
		Object service = serviceField.get(null);
		java.lang.reflect.Field dataField = service.getClass().getDeclaredField("data");
		dataField.setAccessible(true);
		((ObjectNode) ((org.codehaus.jackson.JsonNode) dataField.get(service)).path("mailboxes").path(mail))
				.put(field, value);
	}

	/** Binds through the bind screen and returns the started bills screen. */
	static Intent bind(String mail, String pwd) {
		// On the fee bind screen txt_name holds the mailbox password.
		BindFeeActivity bind = Robolectric.buildActivity(BindFeeActivity.class).setup().get();
		type(bind, R.id.txt_email, mail);
		type(bind, R.id.txt_name, pwd);
		return submit(bind);
	}

	/** Submits a bind screen, which says so and starts the bills screen; returns what it started. */
	static Intent submit(Activity bind) {
		// The success toast is asserted before the started Intent is read, so a refused bind fails
		// here rather than returning null.
		assertEquals(string(R.string.submit_success), toastAfter(() -> bind.findViewById(R.id.btn_submit).performClick()));
		return shadowOf(bind).getNextStartedActivity();
	}

	/** Opens a mailbox list and waits for all its rows. */
	static <T extends Activity> T openList(Class<T> type) {
		T list = Robolectric.buildActivity(type).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.activity_listView);
		// Waits until the adapter is set and every item has a child view. row() searches children
		// only, so this relies on all rows fitting on screen.
		ServerTestSupport.await(() -> rows.getAdapter() != null && rows.getChildCount() == rows.getCount());
		return list;
	}

	static void tap(Activity list, View row) {
		ListView rows = (ListView) list.findViewById(R.id.activity_listView);
		// getPositionForView gives the adapter position, header included, which is what
		// performItemClick expects.
		rows.performItemClick(row, rows.getPositionForView(row), 0);
	}

	/** Waits through a bills screen's upload and parse stages, 5 s each. */
	static void awaitStages(Activity bills, int upload, int parse) {
		TextView loading = (TextView) bills.findViewById(R.id.loading_text);
		// Each stage is awaited by its loading text, then 5 s of main-looper time are idled to
		// pass that stage's delay.
		ServerTestSupport.await(() -> loading.getText().toString().equals(string(upload)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		ServerTestSupport.await(() -> loading.getText().toString().equals(string(parse)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	static View row(Activity list, String mail) {
		ListView rows = (ListView) list.findViewById(R.id.activity_listView);
		// Only laid-out children are searched; null means no visible row matches, and
		// assertDeleted waits for exactly that.
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			if (mail.equals(text(row, R.id.link_account_prefix) + text(row, R.id.link_account_suffix)))
				return row;
		}
		return null;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Submits the new password in the row's dialog; the list shows the mailbox working again. */
	static void assertPasswordUpdated(Activity list, Dialog dialog, String mail) {
		View submit = dialog.findViewById(R.id.tvSubmit);
		assertEquals(string(R.string.update_email_succ), toastAfter(submit::performClick));
		// The list reloads after the update, so the test waits for the row to come back with its
		// break marker GONE.
		ServerTestSupport.await(() -> row(list, mail) != null
				&& row(list, mail).findViewById(R.id.link_account_break).getVisibility() == View.GONE);
	}

	/** Long-presses the mailbox's row and confirms; the row goes. */
	static void assertDeleted(Activity list, String mail) {
		// A long press opens the delete confirmation; its tvSubmit confirms.
		row(list, mail).performLongClick();
		View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit);
		assertEquals(string(R.string.delete_email_succ), toastAfter(confirm::performClick));
		ServerTestSupport.await(() -> row(list, mail) == null);
	}

	@Test
	public void bindOffersAddressesForMobileAndOpensBills() {
		login();
		BindFeeActivity bind = Robolectric.buildActivity(BindFeeActivity.class).setup().get();
		assertEquals(string(R.string.bind_zfb), text(bind, R.id.title_text));
		// A bare number brings up two address suggestions; item 1 is the second domain. Picking
		// item 0 fills MAIL and hides the list.
		type(bind, R.id.txt_email, "13800138000");
		ListView suggestions = (ListView) bind.findViewById(R.id.email_suggestions);
		assertEquals(View.VISIBLE, suggestions.getVisibility());
		assertEquals(2, suggestions.getAdapter().getCount());
		assertEquals("13800138000@189.cn", suggestions.getAdapter().getItem(1).toString());
		suggestions.performItemClick(null, 0, 0);
		assertEquals(MAIL, text(bind, R.id.txt_email));
		assertEquals(View.GONE, suggestions.getVisibility());

		// Taking this Intent off the queue lets the later submit(bind) read the bills Intent.
		bind.findViewById(R.id.bank_list).performClick();
		assertEquals(ProtocolActivity.class.getName(),
				shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

		type(bind, R.id.txt_name, "mail139");
		Intent bills = submit(bind);
		assertEquals(FeeActivity.class.getName(), bills.getComponent().getClassName());
		assertEquals(MAIL, bills.getStringExtra("email"));
	}

	@Test
	public void bindChecksItsFieldsAndShowsServerRefusal() {
		login();
		BindFeeActivity bind = Robolectric.buildActivity(BindFeeActivity.class).setup().get();
		View submit = bind.findViewById(R.id.btn_submit);
		// The fee screen's empty-address toast is emailtip_isnull, unlike the card screen's
		// mailtip_isnull, and an address whose domain has no dot counts as invalid.
		assertEquals(string(R.string.emailtip_isnull), toastAfter(submit::performClick));
		type(bind, R.id.txt_email, "13800138000@139");
		assertEquals(string(R.string.mailtip_invalided), toastAfter(submit::performClick));
		type(bind, R.id.txt_email, MAIL);
		assertEquals(string(R.string.cardnotip_isnull), toastAfter(submit::performClick));
		type(bind, R.id.txt_name, "wrong");
		((android.widget.CheckBox) bind.findViewById(R.id.checkBox1)).setChecked(false);
		assertEquals(string(R.string.bindfee_nochaeck), toastAfter(submit::performClick));
		((android.widget.CheckBox) bind.findViewById(R.id.checkBox1)).setChecked(true);
		// A wrong password is refused with the server's own message, and no screen starts.
		assertEquals("邮箱或密码错误", toastAfter(submit::performClick));
		assertEquals(null, shadowOf(bind).getNextStartedActivity());
	}

	@Test
	public void listShowsWorkingMailboxAndOpensItsBills() {
		login();
		bind(MAIL, "mail139");
		FeeEmailActivity list = openList(FeeEmailActivity.class);
		assertEquals(string(R.string.fee_title), text(list, R.id.main_title2));
		View row = row(list, MAIL);
		// The prefix shows the part before "@"; the suffix holds the rest.
		assertEquals("13800138000", text(row, R.id.link_account_prefix));
		assertEquals(View.GONE, row.findViewById(R.id.link_account_break).getVisibility());
		tap(list, row);
		Intent bills = shadowOf(list).getNextStartedActivity();
		assertEquals(FeeActivity.class.getName(), bills.getComponent().getClassName());
		assertEquals(MAIL, bills.getStringExtra("email"));
		// "back to home" on the bills screen closes the list too
		shadowOf(list).receiveResult(bills, Activity.RESULT_OK, new Intent().putExtra("home", true));
		assertTrue(list.isFinishing());
	}

	@Test
	public void mailboxWithBadPasswordAsksNewOne() throws Exception {
		login();
		bind(MAIL, "mail139");
		// After this change the bound password "mail139" no longer matches, so the row shows its
		// break marker.
		providerPassword(MAIL, "password", "mail139new");
		try {
			FeeEmailActivity list = openList(FeeEmailActivity.class);
			View row = row(list, MAIL);
			assertEquals(View.VISIBLE, row.findViewById(R.id.link_account_break).getVisibility());
			tap(list, row);
			assertEquals(null, shadowOf(list).getNextStartedActivity());
			Dialog dialog = ShadowDialog.getLatestDialog();
			View ok = dialog.findViewById(R.id.tvSubmit);
			// An empty password gives password_hint, and a wrong one the server's refusal. Tapping
			// the row again opens a new dialog, which getLatestDialog then returns.
			assertEquals(string(R.string.password_hint), toastAfter(ok::performClick));
			((EditText) dialog.findViewById(R.id.tvPwd)).setText("still-wrong");
			assertEquals("邮箱或密码错误", toastAfter(ok::performClick));

			tap(list, row);
			dialog = ShadowDialog.getLatestDialog();
			((EditText) dialog.findViewById(R.id.tvPwd)).setText("mail139new");
			assertPasswordUpdated(list, dialog, MAIL);
		} finally {
			// Restores "mail139" so later tests can bind and read bills with it.
			providerPassword(MAIL, "password", "mail139");
		}
	}

	@Test
	public void deleteAfterConfirmation() {
		login();
		bind(MAIL, "mail139");
		FeeEmailActivity list = openList(FeeEmailActivity.class);
		row(list, MAIL).performLongClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The confirmation carries snapchat_doing, and cancelling it leaves the row in place.
		assertEquals(string(R.string.snapchat_doing), ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
		dialog.findViewById(R.id.tvCancel).performClick();
		assertTrue(row(list, MAIL) != null);
		assertDeleted(list, MAIL);

		// a second delete of the same address is refused with the server's message
		list.email = MAIL;
		FeeEmailActivity.showDeleteDialog(list);
		View again = ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit);
		assertEquals("邮箱未绑定", toastAfter(again::performClick));
	}

	@Test
	public void billsOfMailboxWithBadPasswordFail() throws Exception {
		login();
		Intent intent = bind(MAIL, "mail139");
		providerPassword(MAIL, "password", "mail139new");
		try {
			FeeActivity fee = Robolectric.buildActivity(FeeActivity.class, intent).setup().get();
			// With the password broken the bills request fails: the error layout shows and the
			// loading layout is hidden.
			View failed = fee.findViewById(R.id.network_error_layout);
			ServerTestSupport.await(() -> failed.getVisibility() == View.VISIBLE);
			assertEquals(View.GONE, fee.findViewById(R.id.loading_layout).getVisibility());
		} finally {
			providerPassword(MAIL, "password", "mail139");
		}
	}

	@Test
	public void billsPollThenShowTotalsAndMonths() {
		login();
		Intent intent = bind(MAIL, "mail139");
		FeeActivity fee = Robolectric.buildActivity(FeeActivity.class, intent).setup().get();
		// The title masks the address: the first three digits, then ****, then the domain.
		assertEquals("138****@139.com", text(fee, R.id.main_title2));
		awaitStages(fee, R.string.loading_fee_upload, R.string.loading_fee_parse);
		ServerTestSupport.await(() -> fee.feeItems != null);

		assertEquals("249.80", text(fee.headerView, R.id.fee_detail_total));
		assertEquals("1260", text(fee.headerView, R.id.fee_detail_rate));
		ListView rows = fee.listView;
		// Four items are the header plus three months, so child 1 is the first month.
		assertEquals(4, rows.getCount());
		ServerTestSupport.await(() -> rows.getChildCount() > 1);
		View june = rows.getChildAt(1);
		assertEquals("当月话费：96.50元", text(june, R.id.item_monthly_fee));
		assertEquals("套餐外费用：28.50元", text(june, R.id.item_date));
		assertEquals("增值业务费：10.00元", text(june, R.id.item_state));
		assertEquals("06", text(june, R.id.date));

		TextView filter = fee.filterButton;
		assertEquals(View.VISIBLE, filter.getVisibility());
		filter.performClick();
		ListView months = (ListView) fee.popupWindow.getContentView().findViewById(R.id.activity_listView);
		// The popup lists the three months. Picking position 2 closes it and selects list position
		// 3, since the header shifts each month by one.
		assertEquals(3, months.getCount());
		assertEquals("2015-04", ((com.elnovik.credit.net.model.FeeItem) months.getItemAtPosition(2)).time);
		months.performItemClick(null, 2, 0);
		assertTrue(!fee.popupWindow.isShowing());
		assertEquals(3, rows.getSelectedItemPosition());	// header + the third month
	}
}
