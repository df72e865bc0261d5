// Stand-in for a download utility's HttpHandler (obfuscated name com.b.a.c.c): holds the
// async-http 1.4.9 handle of a running download.
package com.b.a.c;

import com.loopj.android.http.RequestHandle;

public final class c<T> {

	private final RequestHandle handle;

	public c(RequestHandle handle) {
		this.handle = handle;
	}
}
