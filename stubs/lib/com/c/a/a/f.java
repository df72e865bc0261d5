// Stand-in for android-async-http's old one-argument response handler (obfuscated name
// com.c.a.a.f): async-http 1.4.9's TextHttpResponseHandler, passing the body or the error on.
package com.c.a.a;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public abstract class f extends TextHttpResponseHandler {

	/** onSuccess(content) */
	public abstract void a(String content);

	/** onFailure(error) */
	public abstract void a(Throwable error);

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		a(responseString);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		a(throwable);
	}
}
