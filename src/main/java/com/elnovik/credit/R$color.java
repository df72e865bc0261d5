package com.elnovik.credit;

/**
 * Color resource IDs, all with prefix 0x7f07. Every constant in these classes is a plain int, so a
 * color ID passed where a drawable, string or layout ID is expected still compiles. Declaration
 * order is alphabetical while values are not: white is entry 0 and trans_white entry 1.
 */
public final class R$color {
    public static final int bg_color=0x7f070008;
    public static final int black=0x7f070005;
    public static final int blue_text=0x7f070026;
    public static final int blue_text_trans=0x7f070015;
    public static final int btm_text_color=0x7f070011;
    public static final int btm_text_color_sel=0x7f070012;
    /**
     * The names ending in _selector hold the last entries, 0x44 through 0x4c, after every plain
     * color.
     */
    public static final int btn_text_color_selector=0x7f070044;
    public static final int card_header_num_color=0x7f070025;
    public static final int card_month_text_color=0x7f070024;
    public static final int code_text_color_selector=0x7f070045;
    public static final int contents_text=0x7f07002a;
    public static final int darkgray=0x7f070003;
    public static final int default_text_color=0x7f07000e;
    public static final int del_text_color=0x7f070016;
    public static final int del_text_color_selector=0x7f070046;
    public static final int detail_title_text_color=0x7f070017;
    public static final int email_invalid_color=0x7f070023;
    public static final int encode_view=0x7f07002b;
    public static final int fee_header_num_color=0x7f070020;
    public static final int fee_header_text_color=0x7f07001f;
    public static final int fee_help_bg_color=0x7f070021;
    public static final int fee_help_divider_color=0x7f070022;
    public static final int fee_month_bg_color=0x7f07001d;
    public static final int fee_month_text_color=0x7f07001e;
    public static final int fee_yaer_bg_color=0x7f07001c;
    public static final int getcode_btn_text_color_selector=0x7f070047;
    public static final int gray_text=0x7f070043;
    public static final int grgray=0x7f070042;
    public static final int group_text_color_sel=0x7f070014;
    public static final int header=0x7f070041;
    public static final int help_button_view=0x7f07002c;
    public static final int help_view=0x7f07002d;
    public static final int intpu_hint_color=0x7f070028;
    public static final int lightgray=0x7f070004;
    public static final int list_select_color=0x7f070009;
    public static final int login_process_color=0x7f070027;
    public static final int login_text_color_selector=0x7f070048;
    public static final int logout_text_color_selector=0x7f070049;
    public static final int main_bg_color=0x7f070018;
    public static final int main_list_text_color=0x7f070019;
    public static final int possible_result_points=0x7f07002e;
    public static final int red=0x7f070006;
    public static final int report_bg_color=0x7f07001a;
    public static final int report_count_color=0x7f07001b;
    public static final int result_image_border=0x7f07002f;
    public static final int result_minor_text=0x7f070030;
    public static final int result_points=0x7f070031;
    public static final int result_text=0x7f070032;
    public static final int result_view=0x7f070033;
    public static final int sbc_header_text=0x7f070034;
    public static final int sbc_header_view=0x7f070035;
    /**
     * Value order breaks from line order here: sbc_layout_view is 0x37 and sbc_list_item below it
     * is 0x36, so compare these by constant, never by position.
     */
    public static final int sbc_layout_view=0x7f070037;
    public static final int sbc_list_item=0x7f070036;
    public static final int sbc_page_number_text=0x7f070038;
    public static final int sbc_snippet_text=0x7f070039;
    public static final int share_text=0x7f07003a;
    public static final int share_view=0x7f07003b;
    /**
     * status_text (0x3d) is declared before status_view (0x3c), another place where line order and
     * value order disagree.
     */
    public static final int status_text=0x7f07003d;
    public static final int status_view=0x7f07003c;
    public static final int tab_color=0x7f07000b;
    public static final int tab_color_sel=0x7f07000a;
    public static final int tab_indicator_color=0x7f07000d;
    public static final int tab_indicator_color_sel=0x7f07000c;
    public static final int tabs_color_selector=0x7f07004a;
    public static final int tips_color=0x7f070013;
    public static final int title_back_text_color_sel=0x7f07000f;
    public static final int title_back_text_color_selector=0x7f07004b;
    public static final int title_btn_text_color_sel=0x7f070010;
    public static final int title_btn_text_color_selector=0x7f07004c;
    public static final int trans_dark=0x7f070002;
    public static final int trans_white=0x7f070001;
    public static final int transparent=0x7f070007;
    public static final int verify_fail_text_color=0x7f070029;
    public static final int viewfinder_frame=0x7f07003e;
    public static final int viewfinder_laser=0x7f07003f;
    public static final int viewfinder_mask=0x7f070040;
    public static final int white=0x7f070000;
}
