/*
 * Drives the two-page register screen with helpers inherited from AccountSteps. Step one takes a
 * real name, an ID number and a captcha. Step two takes a mobile number with its SMS code, a user
 * name and the password twice. Local checks run in a fixed order, so each refusal test fills one
 * more field to reach the next check. One test passes every step, waits out the SMS countdown on
 * the fake clock, and logs in with the new account.
 */
package com.elnovik.credit.activity;

import static com.elnovik.credit.ServerTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.util.LoginHelper;

import server.CreditServer;

/** Registering in two steps (requests 21, 2, then 3 and 4) and each step's checks. */
public class RegisterTest extends AccountSteps {
	private RegisterActivity screen;
	/**
	 * Root views of page 0 and page 1, taken before each test; both stay reachable, so fields of
	 * step one can be typed while step two shows.
	 */
	private View one, two;

	@Before
	public void openScreen() {
		screen = open(RegisterActivity.class);
		one = page(screen, 0);
		two = page(screen, 1);
	}

	private int step() {
		return ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem();
	}

	private void assertStep(int step) {
		assertEquals(step, step());
		// The tab radio button must agree with the pager: tab 1 for step 0, tab 2 otherwise.
		assertTrue(((RadioButton) screen.findViewById(step == 0 ? R.id.tab_radio_1 : R.id.tab_radio_2)).isChecked());
	}

	@Test
	public void registersInTwoSteps() {
		type(one, R.id.et_name, "王磊");
		type(one, R.id.et_pwd, "44030419920815109x");
		// tapCaptcha gives the text of the captcha it shows, which is then typed into the field.
		type(one, R.id.et_code, tapCaptcha(one, R.id.fl_code_content, R.id.iv_code));
		one.findViewById(R.id.bt_submit).performClick();
		ServerTestSupport.await(() -> step() == 1);
		assertStep(1);

		type(two, R.id.et_mobile, "13900000799");
		// A sent code starts a 60-second countdown on the button and disables it.
		assertToast(R.string.register_toast_send_code_success, two, R.id.bt_send_code);
		assertEquals(string(R.string.register_button_send_code_countdown, 60), text(two, R.id.bt_send_code));
		assertFalse(two.findViewById(R.id.bt_send_code).isEnabled());
		// Advances the main looper's fake clock by one second, so the countdown reads 59.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("等待(59)", text(two, R.id.bt_send_code));
		// After 59 more seconds, 60 in all, the button shows its normal label again and is
		// enabled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		assertEquals(string(R.string.get_code), text(two, R.id.bt_send_code));
		assertTrue(two.findViewById(R.id.bt_send_code).isEnabled());

		type(two, R.id.et_name2, "u_new-user");
		type(two, R.id.et_pwd2, "secret99");
		type(two, R.id.et_confirm_pwd, "secret99");
		// Reads the SMS code that the test server recorded for this number.
		type(two, R.id.et_code, CreditServer.lastSms("13900000799"));
		Dialog tip = tipAfterClick(two, R.id.bt_submit);
		assertEquals("注册成功，请使用新账号登录", tipText(tip));
		tip.findViewById(R.id.ivClose).performClick();
		assertTrue(screen.isFinishing());

		// The new account logs in, with the ID number as sent: upper-cased.
		login("u_new-user", "secret99");
		// The lower-case x typed in step one comes back upper-cased from the server.
		assertEquals("44030419920815109X", LoginHelper.getIden());
		assertEquals("13900000799", LoginHelper.getMobile());
	}

	@Test
	public void stepOneChecksItsFieldsAndShowsRefusals() {
		assertToast(R.string.input_real_name, one, R.id.bt_submit);
		type(one, R.id.et_name, "张伟");
		assertToast(R.string.input_cert_id, one, R.id.bt_submit);
		type(one, R.id.et_pwd, "1101051985031220");	// 16 digits
		assertToast(R.string.input_correct_cert_id, one, R.id.bt_submit);
		type(one, R.id.et_pwd, "110105198503122019");	// wrong check digit
		assertToast(R.string.input_correct_cert_id, one, R.id.bt_submit);
		// A valid 18-digit number passes, so the next refusal comes from the empty captcha.
		type(one, R.id.et_pwd, "110105198503122018");
		assertToast(R.string.input_verify_code, one, R.id.bt_submit);

		// This ID number has an account: the server's message, and a new captcha to type.
		assertCaptchaRefused("该身份证号码已注册", one, R.id.et_code, R.id.iv_code, R.id.bt_submit);
		assertStep(0);
	}

	@Test
	public void stepTwoChecksItsFieldsAndStartsOverWithoutStepOne() {
		assertToast(R.string.toast_login_account_empty, two, R.id.bt_send_code);
		// Ten digits starting with 2 fail the mobile check.
		type(two, R.id.et_mobile, "2390000079");
		assertToast(R.string.toast_mobile_invalid, two, R.id.bt_send_code);
		// A local refusal does not start the countdown, so the button stays enabled.
		assertTrue(two.findViewById(R.id.bt_send_code).isEnabled());

		// With the mobile field emptied, submit shows that the user name is checked before the
		// mobile number.
		type(two, R.id.et_mobile, "");
		assertToast(R.string.toast_name_empty2, two, R.id.bt_submit);
		// A space is refused by the name check, while "u_user/2" passes it.
		type(two, R.id.et_name2, "user 1");
		assertToast(R.string.toast_name_invalid, two, R.id.bt_submit);
		type(two, R.id.et_name2, "u_user/2");
		assertToast(R.string.toast_pwd_empty, two, R.id.bt_submit);
		// Five characters are refused and six pass the password check.
		type(two, R.id.et_pwd2, "abc12");
		assertToast(R.string.toast_pwd_invalid, two, R.id.bt_submit);
		type(two, R.id.et_pwd2, "abc123");
		assertToast(R.string.toast_confirm_pwd_empty, two, R.id.bt_submit);
		// The confirmation is compared case-sensitively, so ABC123 differs from abc123.
		type(two, R.id.et_confirm_pwd, "ABC123");
		assertToast(R.string.toast_confirm_pwd_differ, two, R.id.bt_submit);
		type(two, R.id.et_confirm_pwd, "abc123");
		assertToast(R.string.toast_login_account_empty, two, R.id.bt_submit);
		type(two, R.id.et_mobile, "1390000079");
		assertToast(R.string.toast_mobile_invalid, two, R.id.bt_submit);
		type(two, R.id.et_mobile, "13900000798");
		assertToast(R.string.toast_code_empty, two, R.id.bt_submit);

		// Step one was never passed: the server asks to start over and both forms are cleared.
		screen.goToNextStep();
		type(two, R.id.et_code, "123456");
		// A step-one field is filled so the test can show that starting over clears it too.
		type(one, R.id.et_name, "张伟");
		assertEquals("请先完成实名信息验证", toastAfterClick(two, R.id.bt_submit));
		assertStep(0);
		assertEquals("", text(one, R.id.et_name));
		assertEquals("", text(two, R.id.et_name2));
		assertEquals("", text(two, R.id.et_mobile));
	}
}
