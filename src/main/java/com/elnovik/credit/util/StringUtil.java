/*
 * Static input checks and small string helpers. Each isValid method delegates to its is twin, and
 * every check returns false for null instead of throwing, while getPrefix and maskEmail
 * dereference their argument and so need a non-null one.
 */
package com.elnovik.credit.util;

import java.util.regex.Pattern;

import com.elnovik.credit.MainApplication;

/**
 * 字符串判断与处理
 */
public final class StringUtil {

	private static final Pattern EMAIL = Pattern
			.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

	/**
	 * 中国大陆手机号：1开头的11位数字
	 */
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

	/**
	 * 密码：6到16个字符，不含空白
	 */
	private static final Pattern PASSWORD = Pattern.compile("^\\S{6,16}$");

	/**
	 * 身份证号：15位数字，或17位数字加一位数字/X
	 */
	private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dX])$");

	/**
	 * Weight i multiplies digit i of the first 17 characters; the 17 entries match the loop bound
	 * below.
	 */
	private static final int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

	/**
	 * Indexed by the weighted sum mod 11: remainder 0 needs check character 1, remainder 2 needs
	 * X, remainder 10 needs 2.
	 */
	private static final String ID_CHECKS = "10X98765432";

	/**
	 * null或长度为0；不去掉空白
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	public static boolean isValidEmail(String email) {
		return isEmail(email);
	}

	public static boolean isPhoneNumber(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	public static boolean isValidMobile(String mobile) {
		return isPhoneNumber(mobile);
	}

	public static boolean isValidPassword(String password) {
		return password != null && PASSWORD.matcher(password).matches();
	}

	/**
	 * 调用方先转成大写。18位号码还要核对最后一位校验码（GB 11643）
	 */
	public static boolean isIdCardNumber(String id) {
		// Past this pattern the string has 15 or 18 characters, all digits except perhaps a final
		// X, so charAt(i) - '0' below always gives 0 to 9; a lowercase x fails here.
		if (id == null || !ID_CARD.matcher(id).matches()) {
			return false;
		}
		// A 15-digit number carries no check character, so the pattern alone decides.
		if (id.length() == 15) {
			return true;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		// Seventeen 1s sum to the total of the weights, 100; 100 % 11 = 1 selects '0', so
		// 111111111111111110 passes and any other last character fails.
		return id.charAt(17) == ID_CHECKS.charAt(sum % 11);
	}

	public static boolean isValidIdCard(String id) {
		return isIdCardNumber(id);
	}

	/**
	 * 邮箱“@”之前的部分；没有“@”时返回整个字符串。结果总是参数的开头部分
	 */
	public static String getPrefix(String email) {
		// indexOf finds the first @, so for a@b@c the prefix is a.
		int at = email.indexOf('@');
		return at < 0 ? email : email.substring(0, at);
	}

	/**
	 * 保留用户名前3个字符，其余换成“****”，例如 zhangsan@qq.com 显示为 zha****@qq.com
	 */
	public static String maskEmail(String email) {
		int at = email.indexOf('@');
		// Text with no @ is returned unmasked.
		if (at < 0) {
			return email;
		}
		return email.substring(0, Math.min(3, at)) + "****" + email.substring(at);
	}

	/**
	 * 从string.xml获取
	 */
	public static String getString(int resId) {
		return MainApplication.getInstance().getString(resId);
	}
}
