package com.elnovik.credit;

/**
 * Style IDs with prefix 0x7f0b, 38 entries from 0 to 0x25. The capitalised themes come first by
 * value too: AppBaseTheme 0, AppTheme 1, InitTheme 2, then waiting_dialog_style 3.
 */
public final class R$style {
    public static final int AppBaseTheme=0x7f0b0000;
    public static final int AppTheme=0x7f0b0001;
    public static final int InitTheme=0x7f0b0002;
    public static final int answer_style=0x7f0b0016;
    public static final int answer_text_style=0x7f0b001a;
    public static final int btm_activity_style=0x7f0b001e;
    /**
     * btm_dialog_anim (5) is declared before btm_dialog_style (4); the names sort one way and the
     * values the other.
     */
    public static final int btm_dialog_anim=0x7f0b0005;
    public static final int btm_dialog_style=0x7f0b0004;
    public static final int card_header_num_style=0x7f0b0021;
    public static final int card_header_text_style=0x7f0b0020;
    public static final int card_text_style=0x7f0b001f;
    public static final int center_dialog_style=0x7f0b0013;
    public static final int code_btn_style=0x7f0b0008;
    public static final int default_btn_style=0x7f0b0006;
    public static final int default_input_style=0x7f0b000f;
    public static final int default_tabs_style=0x7f0b0011;
    public static final int default_text_style=0x7f0b000a;
    public static final int default_tips_style=0x7f0b000b;
    public static final int dialog_confirm_btn_style=0x7f0b0009;
    public static final int fee_header_num_style=0x7f0b001d;
    public static final int fee_header_text_style=0x7f0b001c;
    public static final int fee_text_style=0x7f0b001b;
    public static final int group_text_style=0x7f0b000e;
    public static final int input_tips_style=0x7f0b000d;
    public static final int login_btm_btn_style=0x7f0b0010;
    public static final int login_name_pop_anim_style=0x7f0b0019;
    public static final int main_item_text_style=0x7f0b0024;
    public static final int main_list_style=0x7f0b0017;
    public static final int main_list_text_style=0x7f0b0018;
    public static final int noborder_btn_style=0x7f0b0007;
    public static final int process_text_style=0x7f0b0025;
    public static final int radiobutton_style=0x7f0b0012;
    public static final int report_text_style=0x7f0b0014;
    public static final int scan_small_style=0x7f0b0015;
    public static final int setting_item_style=0x7f0b0022;
    public static final int setting_item_text_style=0x7f0b0023;
    public static final int small_tips_style=0x7f0b000c;
    public static final int waiting_dialog_style=0x7f0b0003;
}
