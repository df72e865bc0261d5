package com.elnovik.credit;

/**
 * Drawable IDs with prefix 0x7f02. Here value order follows name order: entries run without a gap
 * from about_icon at 0 to welcome at 0xb1, 178 entries in all.
 */
public final class R$drawable {
    public static final int about_icon=0x7f020000;
    public static final int about_icon_sel=0x7f020001;
    /**
     * Many images come in threes, plain, _sel and _selector, on consecutive values; about_icon,
     * about_icon_sel and about_icon_selector are entries 0, 1 and 2.
     */
    public static final int about_icon_selector=0x7f020002;
    public static final int app_name=0x7f020003;
    public static final int avatar_bg=0x7f020004;
    public static final int avatar_mask=0x7f020005;
    public static final int avatar_selector=0x7f020006;
    /**
     * This back is 0x7f020007, while R$id.back is 0x7f06005e and R$string.back is 0x7f090035; the
     * same name in another class is a different int.
     */
    public static final int back=0x7f020007;
    public static final int back_btn_selector=0x7f020008;
    public static final int back_sel=0x7f020009;
    public static final int bank_bg=0x7f02000a;
    public static final int blue_text_selector=0x7f02000b;
    public static final int btn_bg=0x7f02000c;
    public static final int btn_bg_sel=0x7f02000d;
    public static final int btn_bg_selector=0x7f02000e;
    public static final int btn_scan=0x7f02000f;
    public static final int btn_scan_sel=0x7f020010;
    public static final int building_bg=0x7f020011;
    public static final int card_bg=0x7f020012;
    public static final int card_icon=0x7f020013;
    public static final int card_icon_sel=0x7f020014;
    public static final int card_icon_selector=0x7f020015;
    public static final int card_item_bg=0x7f020016;
    public static final int card_safty_header=0x7f020017;
    public static final int checkbox_selector=0x7f020018;
    public static final int clear=0x7f020019;
    public static final int clear_sel=0x7f02001a;
    public static final int clear_selector=0x7f02001b;
    public static final int code_bg=0x7f02001c;
    public static final int code_bg_sel=0x7f02001d;
    public static final int code_bg_selector=0x7f02001e;
    public static final int creditpal_logo=0x7f02001f;
    public static final int default_avatar=0x7f020020;
    public static final int default_avatar_sel=0x7f020021;
    public static final int default_banner=0x7f020022;
    /**
     * Name ordering splits sets that share a prefix: del is 0x23, but del_sel and del_selector are
     * 0x27 and 0x28, after the three del_bg entries.
     */
    public static final int del=0x7f020023;
    public static final int del_bg=0x7f020024;
    public static final int del_bg_sel=0x7f020025;
    public static final int del_bg_selector=0x7f020026;
    public static final int del_sel=0x7f020027;
    public static final int del_selector=0x7f020028;
    public static final int dismiss=0x7f020029;
    public static final int dismiss_sel=0x7f02002a;
    public static final int dismiss_selector=0x7f02002b;
    public static final int divider=0x7f02002c;
    public static final int dot=0x7f02002d;
    public static final int dot_sel=0x7f02002e;
    public static final int dropdown_bg=0x7f02002f;
    public static final int email=0x7f020030;
    public static final int empty_email=0x7f020031;
    public static final int fee_header_bg=0x7f020032;
    public static final int fee_icon=0x7f020033;
    public static final int fee_icon_sel=0x7f020034;
    public static final int fee_icon_selector=0x7f020035;
    public static final int fee_title_bg=0x7f020036;
    public static final int grade_expose_bank=0x7f020037;
    public static final int grade_icon=0x7f020038;
    public static final int grade_icon_sel=0x7f020039;
    public static final int grade_icon_selector=0x7f02003a;
    public static final int grade_indicate_icon=0x7f02003b;
    public static final int grade_progress_bg=0x7f02003c;
    public static final int grade_progress_header=0x7f02003d;
    public static final int group_item_bg=0x7f02003e;
    public static final int history_icon=0x7f02003f;
    public static final int history_icon_sel=0x7f020040;
    public static final int history_icon_selector=0x7f020041;
    public static final int hot=0x7f020042;
    public static final int ic_launcher=0x7f020043;
    public static final int icon_01=0x7f020044;
    public static final int icon_02=0x7f020045;
    public static final int icon_03=0x7f020046;
    public static final int icon_04=0x7f020047;
    public static final int input_bg=0x7f020048;
    public static final int input_bg_sel=0x7f020049;
    public static final int input_bg_selector=0x7f02004a;
    public static final int list_default_avatar=0x7f02004b;
    public static final int list_item_bg_sel=0x7f02004c;
    public static final int listview_selector=0x7f02004d;
    /**
     * loading here differs from R$id.loading (0x7f060092) and R$string.loading (0x7f090008); pick
     * the class that matches the call.
     */
    public static final int loading=0x7f02004e;
    public static final int login_bg=0x7f02004f;
    public static final int login_bg_sel=0x7f020050;
    public static final int login_bg_selector=0x7f020051;
    public static final int login_name_popwin_bg=0x7f020052;
    public static final int login_process_arrow=0x7f020053;
    public static final int login_process_bg=0x7f020054;
    public static final int logo=0x7f020055;
    public static final int logout_bg=0x7f020056;
    public static final int logout_bg_sel=0x7f020057;
    public static final int logout_btn_selector=0x7f020058;
    public static final int main_header_bg=0x7f020059;
    public static final int main_line=0x7f02005a;
    public static final int main_list_bg=0x7f02005b;
    public static final int main_list_bg_sel=0x7f02005c;
    public static final int main_list_selector=0x7f02005d;
    public static final int main_more=0x7f02005e;
    public static final int main_more_sel=0x7f02005f;
    public static final int main_red_dot=0x7f020060;
    public static final int mask_selector=0x7f020061;
    public static final int menu=0x7f020062;
    public static final int menu_sel=0x7f020063;
    public static final int menu_selector=0x7f020064;
    public static final int more=0x7f020065;
    public static final int more_sel=0x7f020066;
    public static final int more_selector=0x7f020067;
    public static final int multi_select_check=0x7f020068;
    public static final int multi_select_uncheck=0x7f020069;
    public static final int next=0x7f02006a;
    public static final int next_sel=0x7f02006b;
    public static final int next_selector=0x7f02006c;
    public static final int null_selector=0x7f02006d;
    public static final int promotion_round=0x7f02006e;
    public static final int qr_border=0x7f02006f;
    public static final int qr_code=0x7f020070;
    public static final int qr_line=0x7f020071;
    public static final int query_icon=0x7f020072;
    public static final int query_icon_sel=0x7f020073;
    public static final int query_icon_selector=0x7f020074;
    public static final int query_right=0x7f020075;
    public static final int query_right_sel=0x7f020076;
    public static final int query_right_selector=0x7f020077;
    public static final int question_divider=0x7f020078;
    public static final int radiobutton_btm_bg_selector=0x7f020079;
    public static final int radiobutton_btm_checked=0x7f02007a;
    public static final int red_dot=0x7f02007b;
    public static final int register_btn=0x7f02007c;
    public static final int register_btn_sel=0x7f02007d;
    public static final int register_btn_selector=0x7f02007e;
    public static final int repeat_bg=0x7f02007f;
    public static final int report_item_bg=0x7f020080;
    public static final int report_item_bg_sel=0x7f020081;
    public static final int report_item_selector=0x7f020082;
    public static final int report_title_bg=0x7f020083;
    public static final int right=0x7f020084;
    public static final int right_gray=0x7f020085;
    public static final int right_gray_sel=0x7f020086;
    public static final int right_gray_selector=0x7f020087;
    public static final int right_sel=0x7f020088;
    public static final int right_selector=0x7f020089;
    public static final int round=0x7f02008a;
    public static final int round_sel=0x7f02008b;
    public static final int round_selector=0x7f02008c;
    public static final int scan=0x7f02008d;
    public static final int scan_btn_selector=0x7f02008e;
    public static final int scan_sel=0x7f02008f;
    public static final int scan_selector=0x7f020090;
    public static final int select_bg=0x7f020091;
    public static final int setting_btn_selector=0x7f020092;
    public static final int setting_header_bg=0x7f020093;
    public static final int setting_right=0x7f020094;
    public static final int setting_right_sel=0x7f020095;
    public static final int setting_right_selector=0x7f020096;
    public static final int small_tab_1_bg=0x7f020097;
    public static final int small_tab_1_bg_sel=0x7f020098;
    public static final int small_tab_1_bg_selector=0x7f020099;
    public static final int small_tab_2_bg=0x7f02009a;
    public static final int small_tab_2_bg_sel=0x7f02009b;
    public static final int small_tab_2_bg_selector=0x7f02009c;
    public static final int small_tab_3_bg=0x7f02009d;
    public static final int small_tab_3_bg_sel=0x7f02009e;
    public static final int small_tab_3_bg_selector=0x7f02009f;
    public static final int start_now=0x7f0200a0;
    public static final int tab_1_bg=0x7f0200a1;
    public static final int tab_1_bg_sel=0x7f0200a2;
    public static final int tab_1_bg_selector=0x7f0200a3;
    public static final int tab_2_bg=0x7f0200a4;
    public static final int tab_2_bg_sel=0x7f0200a5;
    public static final int tab_2_bg_selector=0x7f0200a6;
    public static final int test_btn=0x7f0200a7;
    public static final int test_btn_sel=0x7f0200a8;
    public static final int test_btn_selector=0x7f0200a9;
    public static final int title_bg=0x7f0200aa;
    public static final int title_btn_bg=0x7f0200ab;
    public static final int title_btn_bg_sel=0x7f0200ac;
    public static final int title_btn_bg_selector=0x7f0200ad;
    public static final int verify_fail_icon=0x7f0200ae;
    public static final int waiting=0x7f0200af;
    public static final int waiting_dialog_bg=0x7f0200b0;
    public static final int welcome=0x7f0200b1;
}
