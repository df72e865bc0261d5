/*
 * Tests FindPwdActivity's three-page ViewPager: account and captcha, then new password and SMS
 * code, then security questions. step() reads the current page, and assertStep also checks that
 * the matching tab is ticked. toStepThree drives pages one and two for the account u_reset_pwd and
 * waits for each page change. row() lays out the question list so its rows exist as children, and
 * tick() clicks one option per question.
 */
package com.elnovik.credit.activity;

import static com.elnovik.credit.ServerTestSupport.call;
import static com.elnovik.credit.ServerTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;

import server.CreditServer;

/** Resetting the password in three steps (6; 43 and 7; 8, the security questions). */
public class FindPwdTest extends AccountSteps {
	private FindPwdActivity screen;
	private View one, two, three;

	@Before
	public void openScreen() {
		screen = open(FindPwdActivity.class);
		one = page(screen, 0);
		two = page(screen, 1);
		three = page(screen, 2);
	}

	/**
	 * Page index, counted from 0.
	 */
	private int step() {
		return ((ViewPager) screen.findViewById(R.id.find_pwd_viewpager)).getCurrentItem();
	}

	private void assertStep(int step) {
		assertEquals(step, step());
		// Tab i must be ticked while page i shows.
		int[] tabs = { R.id.find_pwd_step_one, R.id.find_pwd_step_two, R.id.find_pwd_step_three };
		assertTrue(((RadioButton) screen.findViewById(tabs[step])).isChecked());
	}

	/** Steps one and two for u_reset_pwd, with the captcha and SMS code the stand-in issued. */
	private void toStepThree(String pwd) {
		type(one, R.id.phone, "u_reset_pwd");
		type(one, R.id.code, tapCaptcha(one, R.id.captcha_layout, R.id.captcha_image));
		one.findViewById(R.id.reset).performClick();
		ServerTestSupport.await(() -> step() == 1);
		assertToast(R.string.common_send_success, two, R.id.send_code);
		// On page two, mobile takes the new password, sms_code its confirmation and code the SMS
		// code, as the validation test's toasts show.
		type(two, R.id.mobile, pwd);
		type(two, R.id.sms_code, pwd);
		// The SMS code is read from the last message the server recorded for this number.
		type(two, R.id.code, CreditServer.lastSms("13900000703"));
		two.findViewById(R.id.reset).performClick();
		ServerTestSupport.await(() -> step() == 2);
		assertStep(2);
	}

	/** The question rows as the list lays them out (row 0 is the header). */
	private View row(int question) {
		ListView list = three.findViewById(R.id.result_list);
		// Without measure and layout the list has no children. A height of 8000 gives every
		// question row a view.
		list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 8000);
		// Adding 1 skips the header, so question 0 is child 1.
		return list.getChildAt(question + 1);
	}

	/** Ticks an option (1-based) of each question. */
	private void tick(int... options) {
		int[] ids = { R.id.layout_option1, R.id.layout_option2, R.id.layout_option3 };
		for (int q = 0; q < options.length; q++)
			row(q).findViewById(ids[options[q] - 1]).performClick();
	}

	@Test
	public void resetsThePasswordInThreeSteps() {
		toStepThree("newpass77");
		assertEquals(View.VISIBLE, three.findViewById(R.id.result_list).getVisibility());
		// The submit button sits in row(2), the last question row; submitting before anything is
		// ticked toasts bargain_invalid_options.
		assertToast(R.string.bargain_invalid_options, row(2), R.id.question_submit);
		tick(1, 2, 3);
		Dialog tip = tipAfterClick(row(2), R.id.question_submit);
		assertEquals("密码已重置，请使用新密码登录", tipText(tip));
		tip.findViewById(R.id.ivClose).performClick();
		assertTrue(screen.isFinishing());
		// Logging in with the new password proves it was saved.
		login("u_reset_pwd", "newpass77");
	}

	@Test
	public void wrongAnswersStartOver() {
		toStepThree("other-pwd1");
		tick(2, 2, 3);
		// Wrong answers toast the server's message, return to page 0 and clear the phone field.
		assertEquals("安全问题回答错误，请重新找回密码", toastAfterClick(row(2), R.id.question_submit));
		assertStep(0);
		assertEquals("", text(one, R.id.phone));
		// Request 1 with the would-be new password returns a non-zero code, so the password was
		// not changed.
		assertNotEquals(0, call(1, "name", "u_reset_pwd", "pwd", "other-pwd1").code);
	}

	@Test
	public void checksStepsOneAndTwo() {
		// Page one checks the account field first, then the captcha, then the server's refusal of
		// an unknown user.
		assertToast(R.string.toast_name_empty2, one, R.id.reset);
		type(one, R.id.phone, "u_nobody");
		assertToast(R.string.input_verify_code, one, R.id.reset);
		assertCaptchaRefused("用户不存在", one, R.id.code, R.id.captcha_image, R.id.reset);
		assertStep(0);

		// Step two as if step one had passed; the stand-in knows no account for this client.
		screen.nextStep();
		// The send fails for this client, and the send button is enabled again so the user can
		// retry.
		assertToast(R.string.common_send_failure, two, R.id.send_code);
		assertTrue(two.findViewById(R.id.send_code).isEnabled());
		assertToast(R.string.input_password, two, R.id.reset);
		// A password containing a space is rejected as input_correct_password.
		type(two, R.id.mobile, "abc 123");
		assertToast(R.string.input_correct_password, two, R.id.reset);
		type(two, R.id.mobile, "abc123");
		assertToast(R.string.input_confirm_password, two, R.id.reset);
		type(two, R.id.sms_code, "abc1234");
		assertToast(R.string.password_not_equal, two, R.id.reset);
		type(two, R.id.sms_code, "abc123");
		assertToast(R.string.input_mobile_code, two, R.id.reset);
		type(two, R.id.code, "123456");
		// With every field filled, the server's refusal sends the user back to page 0 and clears
		// the password field.
		assertEquals("请重新找回密码", toastAfterClick(two, R.id.reset));
		assertStep(0);
		assertEquals("", text(two, R.id.mobile));
	}
}
