// Stand-in for Universal Image Loader's QueueProcessingType (obfuscated name com.d.a.b.a.j); the
// constants keep UIL 1.9.5's names.
package com.d.a.b.a;

public enum j {
	FIFO, LIFO
}
