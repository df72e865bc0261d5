// Stand-in for a download utility's HttpHandler (obfuscated name com.b.a.c.c): one per
// async-http 1.4.9 download; the code keeps it and calls nothing on it.
package com.b.a.c;

import com.loopj.android.http.RequestHandle;

public final class c<T> {

	public c(RequestHandle handle) {
	}
}
