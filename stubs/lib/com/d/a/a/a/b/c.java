// Stand-in for Universal Image Loader's Md5FileNameGenerator (obfuscated name
// com.d.a.a.a.b.c): UIL 1.9.5's generator itself.
package com.d.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public final class c extends Md5FileNameGenerator {
}
