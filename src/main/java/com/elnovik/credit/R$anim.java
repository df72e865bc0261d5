package com.elnovik.credit;

/**
 * Animation resource IDs. Every value carries the 0x7f04 prefix, and the low 16 bits number the
 * entries from 0 (animation_top_in) to 9 (tips_alpha_out).
 */
public final class R$anim {
    public static final int animation_top_in=0x7f040000;
    public static final int animation_top_out=0x7f040001;
    public static final int hot_cycle=0x7f040002;
    public static final int hot_shake=0x7f040003;
    public static final int init_alpha_in=0x7f040004;
    /**  转圈的，，，   */
    public static final int loading_rotate=0x7f040005;
    public static final int slide_in_from_bottom=0x7f040006;
    public static final int slide_out_to_bottom=0x7f040007;
    public static final int tips_alpha_in=0x7f040008;
    public static final int tips_alpha_out=0x7f040009;
}
