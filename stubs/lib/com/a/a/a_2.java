// Stand-in for ZXing's BarcodeFormat (obfuscated name com.a.a.a, spelt a_2 as the code has it):
// each constant holds the ZXing core 3.5.4 format.
package com.a.a;

import com.google.zxing.BarcodeFormat;

public enum a_2 {
	/** QR_CODE */
	a(BarcodeFormat.QR_CODE);

	final BarcodeFormat format;

	a_2(BarcodeFormat format) {
		this.format = format;
	}
}
