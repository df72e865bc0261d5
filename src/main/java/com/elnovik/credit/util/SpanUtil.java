/*
 * Builds SpannableStrings that apply one size span or one color span to a range of the given text.
 */
package com.elnovik.credit.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 文字部分设置颜色或大小
 */
public final class SpanUtil {
	/**
	 * The first end chars get a fixed 28 px size, and end above the text length throws.
	 */
	public static SpannableString createSizeSpan(String text, int end) {
		SpannableString spanFirst = new SpannableString(text);
		AbsoluteSizeSpan absSizeSpan = new AbsoluteSizeSpan(28);
		spanFirst.setSpan(absSizeSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanFirst;
	}

	public static SpannableString createColorSpan(String text, int start,
			int end) {
		SpannableString spanFirst = new SpannableString(text);
		// An opaque fixed color; for example, text "Total 100" with start 6 and end 9 colors only
		// "100", because end is exclusive.
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF2F93E0);
		spanFirst.setSpan(colorSpan, start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanFirst;
	}
}
