// Stand-in for an analytics SDK class (obfuscated name com.e.a.a.b) that com.e.a.a.c refers to;
// nothing uses it beyond its name.
package com.e.a.a;

public final class b {
}
