package com.elnovik.credit;

/**
 * Raw resource IDs with prefix 0x7f05; beep is the only entry, hence entry 0.
 */
public final class R$raw {
    public static final int beep=0x7f050000;
}
