/*
 * Encrypts and decrypts strings with AES under a 16-character key and passes ciphertext around as
 * uppercase hexadecimal. encrypt turns the key's ASCII bytes into a key spec, encrypts the text's
 * default-charset bytes and hex-encodes the result. decrypt reverses this: it hex-decodes,
 * decrypts and builds a String. Both directions report a bad key or a cipher failure by printing a
 * message and returning null instead of throwing, so callers must check for null.
 */
package com.elnovik.credit.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {

    /**
     * AES加密
     *
     * @param strKey
     *            密钥
     * @param strData
     *            待加密串
     * @return String 加密后的十六进制串
     */
    public static String encrypt(String strKey, String strData) {
        byte[] byRawAESKey;
        byte[] byRawData;
        SecretKeySpec skeySpec;
        Cipher cipher;
        String strResult = null;

        try {
            // Only a non-null key of exactly 16 characters is used; its 16 ASCII bytes form a
            // 128-bit key. Any other key prints a message and leaves strResult null.
            if (strKey == null) {
                System.out.print("Key为空null");
            } else if (strKey.length() != 16) {
                System.out.print("Key长度不是16位");
            } else {
                byRawAESKey = strKey.getBytes("ASCII");

                skeySpec = new SecretKeySpec(byRawAESKey, "AES");
                // The bare "AES" transformation uses the provider's default mode and padding, so
                // decryptInternal must request the same string to read this output.
                cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);// 加密
                // A null strData throws here; the outer catch prints it and null is returned.
                byRawData = cipher.doFinal(strData.getBytes());

                strResult = toHexString(byRawData).toUpperCase();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return strResult;
    }

    private static String toHexString(byte[] data) {
        String strTmp;
        String strReturn = "";

        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF maps the signed byte into 0..255, so byte -1 becomes 255, which is
            // "ff". A single digit such as "a" for 10 is padded to "0a", so every byte takes
            // exactly two characters.
            strTmp = Integer.toHexString(data[i] & 0xFF);
            if (strTmp.length() == 1) {
                // 每个字节8为，转为16进制标志，2个16进制位
                strTmp = "0" + strTmp;
                strReturn += strTmp;
            } else {
                strReturn += strTmp;
            }

        }
        return strReturn.toUpperCase();
    }

    private static byte[] hexToBytes(String data) {
        byte[] bytes = null;

        // Null or odd-length input returns null. doFinal then throws on it, and the inner catch in
        // decryptInternal leaves the result null.
        if ((data != null) && ((data.length() % 2) != 1)) {
            int len = data.length();

            bytes = new byte[len / 2];

            // 两个字符表示一个字节，所以字节数组长度是字符串长度除以2
            for (int i = 0; i != len / 2; i++) {
                // Each character pair parses as one value, e.g. "3F" gives 63. Values from 128 to
                // 255 wrap to negative bytes under the cast, which undoes the 0xFF mask applied in
                // toHexString.
                bytes[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
            }
        }
        return bytes;
    }

    public static String decrypt(String strKey, String strData) {
        try {
            String strResult = decryptInternal(strKey, strData);
            return strResult;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * AES解密
     *
     * @param strKey
     *            密钥
     * @param strData
     *            十六进制密文
     * @return 解密后的串
     */
    private static String decryptInternal(String strKey, String strData) {
        byte[] byRawAESKey;
        byte[] byRawData;
        SecretKeySpec skeySpec;
        Cipher cipher;
        String strResult = null;

        try {
            if (strKey == null) {
                System.out.print("Key为空null");
            } else if (strKey.length() != 16) {
                System.out.print("Key长度不是16位");
            } else {
                byRawAESKey = strKey.getBytes("ASCII");

                skeySpec = new SecretKeySpec(byRawAESKey, "AES");
                cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);

                byRawData = hexToBytes(strData);
                try {
                    byte[] original = cipher.doFinal(byRawData);

                    // Uses the platform default charset, the same one strData.getBytes() uses in
                    // encrypt.
                    strResult = new String(original);
                } catch (Exception e) {
                    System.out.println(e.toString());
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
        return strResult;
    }

}
