// Stand-in for a download utility's HttpUtils (obfuscated name com.b.a.a, spelt a_2 as the code
// has it): downloads through async-http 1.4.9's FileAsyncHttpResponseHandler.
package com.b.a;

import android.os.SystemClock;

import com.b.a.b.b;
import com.b.a.c.a.d;
import com.b.a.c.c;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public final class a_2 {

	/** Progress goes on at most once in this many ms (and at the last block), not for every block. */
	private static final long PROGRESS_RATE = 1000;

	private final AsyncHttpClient client = new AsyncHttpClient();

	/**
	 * download(url, target, callback): GETs url into the file target. Callbacks run on the
	 * calling thread's Looper: start, progress, then success or failure with the HTTP status.
	 */
	public c<File> a(String url, String target, final d<File> callback) {
		return new c<File>(client.get(url, new FileAsyncHttpResponseHandler(new File(target)) {
			private long lastProgress;

			@Override
			public void onStart() {
				callback.b();
			}

			@Override
			public void onProgress(long bytesWritten, long totalSize) {
				long now = SystemClock.uptimeMillis();
				if (bytesWritten == totalSize || now - lastProgress >= PROGRESS_RATE) {
					lastProgress = now;
					callback.a(totalSize, bytesWritten, false);
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, File file) {
				callback.c();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
				// An error answer's body was written to the target too: it is not the file.
				deleteTargetFile();
				callback.a(new b(statusCode, throwable));
			}
		}));
	}
}
