// Stand-in for android-async-http's RequestParams (obfuscated name com.c.a.a.i): async-http
// 1.4.9's RequestParams itself.
package com.c.a.a;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class i extends RequestParams {

	/** put(key, file) */
	public void a(String key, File file) throws FileNotFoundException {
		put(key, file);
	}
}
