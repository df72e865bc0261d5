// Stand-in for Universal Image Loader's QueueProcessingType (obfuscated name com.d.a.b.a.j); the
// constant keeps UIL 1.9.5's name.
package com.d.a.b.a;

public enum j {
	LIFO
}
