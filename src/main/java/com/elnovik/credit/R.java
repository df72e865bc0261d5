package com.elnovik.credit;

public final class R {
}
