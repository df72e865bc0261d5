/*
 * Walks the mobile-change form: it shows the current number, sends an SMS code to the new number,
 * reads the code back with CreditServer.lastSms, and submits. A later login must return the new
 * number from the server. Other tests cover fetching the number when none is kept locally, the
 * field checks, and a session lost to another client, which sends the user to the login screen
 * with the captcha.
 */
package com.elnovik.credit.activity;

import static com.elnovik.credit.ServerTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.util.LoginHelper;

import server.CreditServer;

/** Changing the bound mobile (11 when none is kept, 22 for the SMS code, 10). */
public class ModifyMobileTest extends AccountSteps {

	@Test
	public void changesTheMobileWithTheSmsCode() {
		// The test uses its own account, so changing its mobile doesn't change the shared one.
		login("u_mobile", "abc12345");
		ModifyMobileActivity screen = open(ModifyMobileActivity.class);
		View form = page(screen, 0);
		assertEquals(string(R.string.modify_mobile_current_number, "13900000704"), text(form, R.id.tv_current_phone));
		type(form, R.id.et_new_phone, "13900000794");
		assertToast(R.string.register_toast_send_code_success, form, R.id.bt_send_code);
		// After a successful send, the send button stays disabled.
		assertFalse(form.findViewById(R.id.bt_send_code).isEnabled());
		type(form, R.id.et_code, CreditServer.lastSms("13900000794"));
		assertToast(R.string.modify_toast_mobile_modify_success, form, R.id.bt_submit);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals("13900000794", LoginHelper.getMobile());
		// Logging in again reads the mobile from the server, which proves the change was saved
		// there.
		login("u_mobile", "abc12345");
		assertEquals("13900000794", LoginHelper.getMobile());
	}

	@Test
	public void asksTheServerWhenNoMobileIsKept() {
		login("zhangwei01", "abc12345");
		// With no mobile kept locally, the screen asks the server and fills the field when the
		// reply comes.
		LoginHelper.setMobile("");
		View form = page(open(ModifyMobileActivity.class), 0);
		String shown = string(R.string.modify_mobile_current_number, "13800138000");
		ServerTestSupport.await(() -> shown.equals(text(form, R.id.tv_current_phone)));
	}

	@Test
	public void checksItsFieldsAndShowsRefusals() {
		login("zhangwei01", "abc12345");
		ModifyMobileActivity screen = open(ModifyMobileActivity.class);
		View form = page(screen, 0);
		assertToast(R.string.input_mobile, form, R.id.bt_send_code);
		// A 10-digit number is refused before any request. Submit checks the number in the same
		// way, so "23900000794" is refused too, and then it also checks the code.
		type(form, R.id.et_new_phone, "1390000079");
		assertToast(R.string.input_correct_mobile, form, R.id.bt_send_code);
		type(form, R.id.et_new_phone, "");
		assertToast(R.string.input_mobile, form, R.id.bt_submit);
		type(form, R.id.et_new_phone, "23900000794");
		assertToast(R.string.input_correct_mobile, form, R.id.bt_submit);
		type(form, R.id.et_new_phone, "13900000793");
		assertToast(R.string.input_mobile_code, form, R.id.bt_submit);
		// A wrong code passes the local checks and reaches the server, whose refusal text is
		// toasted; the screen stays open.
		type(form, R.id.et_code, "000000");
		assertEquals("短信验证码错误", toastAfterClick(form, R.id.bt_submit));
		assertFalse(screen.isFinishing());

		// The session ended (another device, so another client): the send fails and the login
		// screen opens with the captcha.
		ServerTestSupport.newClient();
		assertToast(R.string.register_toast_send_code_fail, form, R.id.bt_send_code);
		// After a failed send the button is enabled again.
		assertTrue(form.findViewById(R.id.bt_send_code).isEnabled());
		assertFalse(LoginHelper.isLoggedIn());
		Intent login = shadowOf(screen).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(login.getBooleanExtra("code", false));
		screen.findViewById(R.id.button_back).performClick();
		assertTrue(screen.isFinishing());
	}
}
