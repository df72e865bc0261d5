/*
 * Robolectric tests for the card-mailbox screens: binding, the mailbox list, entering a new
 * password, deleting, and the bills screen. Each test starts from setUp with a new server client
 * and a logged-in session. The tests reuse FeeMailboxTest's static helpers: submit and toastAfter
 * wait for asynchronous toasts, openList waits until every list row is laid out, and
 * providerPassword edits the server's mailbox data. bind() has to run before the list, delete and
 * bills tests, because those screens read the mailbox it binds. A test that changes a provider
 * password restores it in finally, since that data sits in a static server field and outlives the
 * test.
 */
package com.elnovik.credit.activity;

import static com.elnovik.credit.activity.FeeMailboxTest.assertDeleted;
import static com.elnovik.credit.activity.FeeMailboxTest.assertPasswordUpdated;
import static com.elnovik.credit.activity.FeeMailboxTest.awaitStages;
import static com.elnovik.credit.activity.FeeMailboxTest.login;
import static com.elnovik.credit.activity.FeeMailboxTest.openList;
import static com.elnovik.credit.activity.FeeMailboxTest.providerPassword;
import static com.elnovik.credit.activity.FeeMailboxTest.row;
import static com.elnovik.credit.activity.FeeMailboxTest.string;
import static com.elnovik.credit.activity.FeeMailboxTest.submit;
import static com.elnovik.credit.activity.FeeMailboxTest.tap;
import static com.elnovik.credit.activity.FeeMailboxTest.text;
import static com.elnovik.credit.activity.FeeMailboxTest.toastAfter;
import static com.elnovik.credit.activity.FeeMailboxTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;

/** Card mailboxes: bind (34), list (32), new password (35), delete (33) and bills (36). */
@RunWith(RobolectricTestRunner.class)
public class CardMailboxTest {
	/**
	 * For this address the bind screen shows a second, independent password field (txt_card),
	 * which bind() and the bills tests fill with "qqindep".
	 */
	static final String QQ = "zhangwei@qq.com";

	@Before
	public void setUp() {
		// A new client is created before login(), so the session every test relies on is opened on
		// that client rather than one left by an earlier test.
		ServerTestSupport.freshClient();
		login();
	}

	/** Binds the QQ mailbox through the bind screen and returns the started bills screen. */
	static Intent bind() {
		// txt_name carries the mailbox password and txt_card the independent one. submit asserts
		// the success toast and returns the Intent it started, which the bills test hands to
		// CardActivity.
		BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class).setup().get();
		type(bind, R.id.txt_email, QQ);
		type(bind, R.id.txt_name, "qqmail");
		type(bind, R.id.txt_card, "qqindep");
		return submit(bind);
	}

	@Test
	public void bindShowsIndependentPasswordForQqAndOpensBills() {
		BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class).setup().get();
		assertEquals(string(R.string.bind_card), text(bind, R.id.title_text));
		// The independent field depends on the typed address. Typing another domain hides it and
		// empties any text already in it, as the assertions below show.
		EditText independent = (EditText) bind.findViewById(R.id.txt_card);
		type(bind, R.id.txt_email, QQ);
		assertEquals(View.VISIBLE, independent.getVisibility());
		independent.setText("typed");
		type(bind, R.id.txt_email, "lina@163.com");
		assertEquals(View.GONE, independent.getVisibility());
		assertEquals("", independent.getText().toString());

		// Reading this started Intent takes it off the queue, so the later submit(bind) gets the
		// bills Intent rather than the ProtocolActivity one.
		bind.findViewById(R.id.bank_list).performClick();
		assertEquals(ProtocolActivity.class.getName(),
				shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

		type(bind, R.id.txt_email, QQ);
		type(bind, R.id.txt_name, "qqmail");
		independent.setText("qqindep");
		Intent bills = submit(bind);
		assertEquals(CardActivity.class.getName(), bills.getComponent().getClassName());
		assertEquals(QQ, bills.getStringExtra("email"));
	}

	@Test
	public void bindChecksItsFieldsAndShowsServerRefusal() {
		BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class).setup().get();
		View submit = bind.findViewById(R.id.btn_submit);
		// The checks fire in this order: empty address, address without "@", empty password, then
		// an unticked agreement box. Each click gets its own toast because toastAfter resets
		// ShadowToast first.
		assertEquals(string(R.string.mailtip_isnull), toastAfter(submit::performClick));
		type(bind, R.id.txt_email, "zhangwei.qq.com");
		assertEquals(string(R.string.mailtip_invalided), toastAfter(submit::performClick));
		type(bind, R.id.txt_email, QQ);
		assertEquals(string(R.string.cardnotip_isnull), toastAfter(submit::performClick));
		type(bind, R.id.txt_name, "qqmail");
		((CheckBox) bind.findViewById(R.id.checkBox1)).setChecked(false);
		assertEquals(string(R.string.bindfee_nochaeck), toastAfter(submit::performClick));
		((CheckBox) bind.findViewById(R.id.checkBox1)).setChecked(true);
		// the QQ mailbox needs its independent password too
		assertEquals("邮箱或密码错误", toastAfter(submit::performClick));
		// A refused bind leaves the queue empty, so no bills screen was started.
		assertNull(shadowOf(bind).getNextStartedActivity());
	}

	@Test
	public void listShowsWorkingMailboxAndOpensItsBills() {
		bind();
		CardEmailActivity list = openList(CardEmailActivity.class);
		assertEquals(string(R.string.update_email), text(list, R.id.main_title2));
		// row() finds the row whose prefix and suffix texts join to the address. A GONE
		// link_account_break means the stored password still works.
		View row = row(list, QQ);
		assertEquals(View.GONE, row.findViewById(R.id.link_account_break).getVisibility());
		tap(list, row);
		Intent bills = shadowOf(list).getNextStartedActivity();
		assertEquals(CardActivity.class.getName(), bills.getComponent().getClassName());
		assertEquals(QQ, bills.getStringExtra("email"));
	}

	@Test
	public void qqMailboxWithBadPasswordAsksBothPasswords() throws Exception {
		bind();
		// Changes the stored "inpwd" value so the independent password bound earlier no longer
		// matches, which makes the list mark the row as broken.
		providerPassword(QQ, "inpwd", "qqindep2");
		try {
			CardEmailActivity list = openList(CardEmailActivity.class);
			View row = row(list, QQ);
			assertEquals(View.VISIBLE, row.findViewById(R.id.link_account_break).getVisibility());
			tap(list, row);
			// Tapping a broken row opens the password dialog instead of starting the bills screen.
			assertNull(shadowOf(list).getNextStartedActivity());
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Advances the main looper 200 ms before reading the dialog's fields; the assertion on
			// the independent field's visibility is made after that wait.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			EditText independent = (EditText) dialog.findViewById(R.id.tvConfirmPwd);
			assertEquals(View.VISIBLE, independent.getVisibility());
			((EditText) dialog.findViewById(R.id.tvPwd)).setText("qqmail");
			independent.setText("qqindep2");
			assertPasswordUpdated(list, dialog, QQ);
		} finally {
			// Restores the value bind() uses, so later tests can still bind with "qqindep".
			providerPassword(QQ, "inpwd", "qqindep");
		}
	}

	@Test
	public void deleteAfterConfirmation() {
		bind();
		assertDeleted(openList(CardEmailActivity.class), QQ);
	}

	@Test
	public void billsPollThenShowTotalsAndFilterAsksAgain() {
		// bind() supplies the Intent with the "email" extra that the bills screen loads.
		CardActivity card = Robolectric.buildActivity(CardActivity.class, bind()).setup().get();
		// The screen moves through its upload and parse loading texts; cardOptions is non-null
		// only once the bill data has arrived.
		awaitStages(card, R.string.loading_card_upload, R.string.loading_card_parse);
		ServerTestSupport.await(() -> card.cardOptions != null);

		ListView rows = card.listView;
		// The count includes a header at position 0, so 3 means two bill rows; after filtering, 2
		// means one.
		assertEquals(3, rows.getCount());
		ServerTestSupport.await(() -> rows.getChildCount() == 3);
		assertEquals("6290.50", text(card, R.id.bill_card_name));
		assertEquals("4140.50", text(card, R.id.bill_card_amount));
		// Child 0 is the header, so child 1 is the first bill row.
		View first = rows.getChildAt(1);
		assertEquals("招商银行 ****1234", text(first, R.id.item_title));
		assertEquals("3280.50元", text(first, R.id.item_week_price));
		assertEquals("120.00美元", text(first, R.id.item_usweek_price));
		assertEquals("6月", text(first, R.id.date));

		// The filter popup lists two periods. Picking position 1 disables the filter button until
		// the reload finishes and stores the chosen period in card.time.
		card.filterButton.performClick();
		ListView times = (ListView) card.popupWindow.getContentView().findViewById(R.id.activity_listView);
		assertEquals(2, times.getCount());
		times.performItemClick(null, 1, 0);
		// Checked straight after the click, while the reload is still running.
		assertFalse(card.filterButton.isEnabled());
		ServerTestSupport.await(() -> card.filterButton.isEnabled());
		assertEquals("2015-05", card.time);
		assertEquals(2, rows.getCount());
		ServerTestSupport.await(() -> rows.getChildCount() == 2);
		// bill_card_name keeps its value across the filter; only bill_card_amount changes.
		assertEquals("6290.50", text(card, R.id.bill_card_name));
		assertEquals("2150.00", text(card, R.id.bill_card_amount));
	}

	@Test
	public void emptyScreensOpen() {
		// These three screens are only checked to set up without finishing.
		assertFalse(Robolectric.buildActivity(PromoteLimitActivity.class).setup().get().isFinishing());
		assertFalse(Robolectric.buildActivity(GetCardAndProLimitActivity.class).setup().get().isFinishing());
		assertFalse(Robolectric.buildActivity(BankVertifyActivity.class).setup().get().isFinishing());
	}
}
