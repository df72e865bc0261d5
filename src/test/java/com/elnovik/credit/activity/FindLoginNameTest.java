/*
 * Tests FindLoginNameActivity through the AccountSteps helpers, which open the screen, fill
 * fields, read the captcha and wait for toasts or tip dialogs. On success the tip shows the masked
 * mobile number, the server records an SMS carrying the login name, and closing the tip finishes
 * the screen. The validation test walks the field checks in the order the screen raises them, then
 * ends with a refusal from the server.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;

import com.elnovik.credit.R;

import server.CreditServer;

/** Recovering the login name with name, ID number and captcha (request 5). */
public class FindLoginNameTest extends AccountSteps {
	/**
	 * A new screen is opened before each test, so field text never carries over between tests.
	 */
	private Activity screen;
	private View root;

	@Before
	public void openScreen() {
		screen = open(FindLoginNameActivity.class);
		root = root(screen);
	}

	@Test
	public void sendsTheLoginNameToTheMobile() {
		type(root, R.id.forget_name, "张伟");
		type(root, R.id.forget_id, "110105198503122018");
		// tapCaptcha returns the captcha text, which is typed as the answer.
		type(root, R.id.forget_captcha_input, tapCaptcha(root, R.id.forget_captcha_container, R.id.forget_captcha_img));
		Dialog tip = tipAfterClick(root, R.id.forget_submit);
		assertEquals("登录名已发送至手机138****8000", tipText(tip));
		// lastSms returns the message the server last recorded for that number, here the login
		// name.
		assertEquals("zhangwei01", CreditServer.lastSms("13800138000"));
		tip.findViewById(R.id.ivClose).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void checksItsFieldsAndShowsRefusals() {
		assertToast(R.string.find_name_input_name, root, R.id.forget_submit);
		type(root, R.id.forget_name, "张伟");
		assertToast(R.string.find_name_input_id, root, R.id.forget_submit);
		type(root, R.id.forget_id, "11010519850312201");	// 17 digits
		assertToast(R.string.register2_bad_id, root, R.id.forget_submit);
		type(root, R.id.forget_id, "110105850312201");	// the old 15-digit number is taken
		// The 15-digit number passes the ID check, so the next complaint is the empty captcha.
		assertToast(R.string.register_input_code, root, R.id.forget_submit);

		// With every field valid, the server refuses because no user matches the name and ID.
		assertCaptchaRefused("未找到该用户", root, R.id.forget_captcha_input, R.id.forget_captcha_img, R.id.forget_submit);
	}
}
