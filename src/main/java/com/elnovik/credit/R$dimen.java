package com.elnovik.credit;

/**
 * Dimension IDs with prefix 0x7f08, fourteen entries numbered 0 to 0xd. title_height is entry 0
 * and activity_horizontal_margin, declared first, is the last entry.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f08000d;
    public static final int answer_margin=0x7f080008;
    public static final int code_img_height=0x7f080006;
    public static final int code_img_padding=0x7f080007;
    public static final int code_img_width=0x7f080005;
    public static final int default_horizontal_margin=0x7f080003;
    public static final int default_top_margin=0x7f080004;
    public static final int dialog_btn_height=0x7f08000c;
    public static final int divider_height=0x7f08000b;
    public static final int main_avatar_size=0x7f080009;
    public static final int main_icon_size=0x7f08000a;
    public static final int title_backbtn_size=0x7f080002;
    public static final int title_height=0x7f080000;
    public static final int title_imgbtn_size=0x7f080001;
}
