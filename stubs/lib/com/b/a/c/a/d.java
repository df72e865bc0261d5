// Stand-in for a download utility's RequestCallBack (obfuscated name com.b.a.c.a.d): the
// callbacks com.b.a.a_2 calls for one download.
package com.b.a.c.a;

import com.b.a.b.b;

public abstract class d<T> {

	/** onLoading(total, current, isUploading) */
	public void a(long total, long current, boolean isUploading) {
	}

	/** onStart() */
	public void b() {
	}

	/** onSuccess() */
	public abstract void c();

	/** onFailure(error) */
	public abstract void a(b error);
}
