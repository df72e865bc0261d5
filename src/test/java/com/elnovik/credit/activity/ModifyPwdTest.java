/*
 * Changes the password on page 0 of ModifyPwdActivity. On success the new password is stored
 * locally, auto-login is turned off, and a fresh login with the new password succeeds. The other
 * test walks the form's checks in their order and ends with the server refusing a wrong current
 * password.
 */
package com.elnovik.credit.activity;

import static com.elnovik.credit.ServerTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import com.elnovik.credit.R;
import com.elnovik.credit.util.LoginHelper;

/** Changing the password while logged in (request 9). */
public class ModifyPwdTest extends AccountSteps {

	@Test
	public void changesThePassword() {
		login("u_modify_pwd", "abc12345");
		// Auto-login is turned on so the test can check that a successful change turns it off.
		LoginHelper.setAutoLogin(true);
		ModifyPwdActivity screen = open(ModifyPwdActivity.class);
		View form = page(screen, 0);
		type(form, R.id.et_current_pwd, "abc12345");
		type(form, R.id.et_new_pwd, "changed88");
		type(form, R.id.et_confirm_pwd, "changed88");
		assertToast(R.string.modify_toast_pwd_modify_success, form, R.id.bt_submit);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertFalse(LoginHelper.isAutoLogin());
		assertEquals("changed88", LoginHelper.getPassword());
		// Logging in with the new password must succeed on the server, which proves the change.
		login("u_modify_pwd", "changed88");
	}

	@Test
	public void checksItsFieldsAndShowsRefusals() {
		login("zhangwei01", "abc12345");
		ModifyPwdActivity screen = open(ModifyPwdActivity.class);
		View form = page(screen, 0);
		// The checks run in order: current password, new password, its format, confirmation, then
		// equality; only after all of them does the server check the current password.
		assertToast(R.string.input_original_password, form, R.id.bt_submit);
		type(form, R.id.et_current_pwd, "not-the-pwd");
		assertToast(R.string.input_new_password, form, R.id.bt_submit);
		// "short" (5 characters) is refused as a new password, while "changed88" (9) passes.
		type(form, R.id.et_new_pwd, "short");
		assertToast(R.string.input_correct_password, form, R.id.bt_submit);
		type(form, R.id.et_new_pwd, "changed88");
		assertToast(R.string.input_confirm_password, form, R.id.bt_submit);
		type(form, R.id.et_confirm_pwd, "changed89");
		assertToast(R.string.password_not_equal, form, R.id.bt_submit);
		type(form, R.id.et_confirm_pwd, "changed88");
		// The wrong current password passes every local check; the refusal shown comes from the
		// server.
		assertEquals("原密码错误", toastAfterClick(form, R.id.bt_submit));
		assertFalse(screen.isFinishing());
	}
}
