/*
 * Turns a string into its lowercase hexadecimal MD5 digest, 32 characters for the 16-byte hash.
 */
package com.elnovik.credit.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
	/**
	 * 
	 * @Description: 对字符串进行md5加密
	 */
	public static String md5Hex(String src) {
		byte[] bs;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			bs = md5.digest(src.getBytes());
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("不支持MD5加密", e);
		} catch (Exception e) {
			throw new RuntimeException("未能正常解析字符为UTF-8", e);
		}

		StringBuilder hexString = new StringBuilder(bs.length * 2);
		for (byte b : bs) {
			// Bytes below 0x10 get a leading zero, so each byte takes two digits; for example,
			// 0x0A gives "0a".
			if ((b & 0xFF) < 0x10) {
				hexString.append("0");
			}
			hexString.append(Integer.toHexString(0xFF & b));
		}
		return hexString.toString();
	}
}
