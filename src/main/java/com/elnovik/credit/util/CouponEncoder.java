/*
 * Wraps one shared Jackson mapper for writing and reading JSON. encode swallows write errors and
 * returns null, while toJson and fromJson hand any IOException to the caller.
 */
package com.elnovik.credit.util;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

import com.elnovik.credit.net.model.QuestionItem;

/**
 * JSON转换：验证问题的答案，以及扫描记录的内容
 */
public final class CouponEncoder {

	/**
	 * Built and configured once at class load and used by all three methods.
	 */
	private static final ObjectMapper mapper = new ObjectMapper().configure(
			DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * The "answer" of requests 8 and 13: the questions as a JSON array in QuestionItem's keys, each
	 * "answer" holding the value of the chosen option, e.g.
	 * [{"question_id":"q1","question_content":"…","questionno":"1","businesstype":"…",
	 * "derivativecode":"…","kbanum":"…","answer":2,"options1":"…",…}]. Null if it cannot be written.
	 */
	public static String encode(ArrayList<QuestionItem> questions) {
		try {
			return toJson(questions);
		} catch (IOException e) {
			// The error is only printed, so callers must treat a null result as the failure.
			e.printStackTrace();
			return null;
		}
	}

	public static String toJson(Object value) throws IOException {
		return mapper.writeValueAsString(value);
	}

	/**
	 * Unknown JSON fields are skipped; the text "null" gives null.
	 */
	public static <T> T fromJson(String json, Class<T> type) throws IOException {
		return mapper.readValue(json, type);
	}
}
