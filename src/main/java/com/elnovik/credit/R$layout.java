package com.elnovik.credit;

/**
 * Layout IDs with prefix 0x7f03, contiguous in name order from about_credit_view at 0 to web_view
 * at 0x4e, 79 entries.
 */
public final class R$layout {
    public static final int about_credit_view=0x7f030000;
    public static final int about_detail_view=0x7f030001;
    public static final int about_item=0x7f030002;
    public static final int about_view=0x7f030003;
    public static final int action_done_dialog=0x7f030004;
    public static final int activity_get_credit_grade=0x7f030005;
    public static final int add_photo_dialog=0x7f030006;
    public static final int answer_item=0x7f030007;
    public static final int auth_view=0x7f030008;
    public static final int bind_card_view=0x7f030009;
    public static final int bind_fee_view=0x7f03000a;
    public static final int capture_view=0x7f03000b;
    public static final int card_header_view=0x7f03000c;
    public static final int card_item=0x7f03000d;
    public static final int card_view=0x7f03000e;
    public static final int count_item=0x7f03000f;
    public static final int drop_email_item=0x7f030010;
    public static final int email_item=0x7f030011;
    public static final int email_view=0x7f030012;
    public static final int fee_header_view=0x7f030013;
    public static final int fee_item=0x7f030014;
    public static final int fee_view=0x7f030015;
    public static final int fetch_report_fragment=0x7f030016;
    public static final int find_login_name_view=0x7f030017;
    public static final int find_pwd_step_one_fragment=0x7f030018;
    public static final int find_pwd_step_two_fragment=0x7f030019;
    public static final int find_pwd_view=0x7f03001a;
    public static final int get_card_and_promote_limit_view=0x7f03001b;
    public static final int get_credit_gradestep_one=0x7f03001c;
    public static final int get_credit_gradestep_two=0x7f03001d;
    public static final int html_view=0x7f03001e;
    public static final int init_view=0x7f03001f;
    /**
     * intro_item here is 0x7f030020 while R$id.intro_item is 0x7f06008d; a layout and a view can
     * share a name, and only the class tells them apart.
     */
    public static final int intro_item=0x7f030020;
    public static final int intro_radiobutton_view=0x7f030021;
    public static final int intro_view=0x7f030022;
    public static final int loading_layout=0x7f030023;
    public static final int login_name_item=0x7f030024;
    public static final int login_name_popwin=0x7f030025;
    public static final int login_view=0x7f030026;
    public static final int main_view=0x7f030027;
    public static final int management_view=0x7f030028;
    public static final int modify_mobile_fragment=0x7f030029;
    public static final int modify_pwd_fragment=0x7f03002a;
    public static final int modify_view=0x7f03002b;
    public static final int processing_fragment=0x7f03002c;
    public static final int promote_limit_item=0x7f03002d;
    public static final int promote_limit_view=0x7f03002e;
    public static final int protocol_view=0x7f03002f;
    public static final int query_history_item=0x7f030030;
    public static final int query_history_view=0x7f030031;
    public static final int query_report_view=0x7f030032;
    public static final int question_fragment=0x7f030033;
    public static final int question_header_view=0x7f030034;
    public static final int rebind_dialog=0x7f030035;
    public static final int record_child_item=0x7f030036;
    public static final int record_group_item=0x7f030037;
    public static final int record_view=0x7f030038;
    /**
     * register_step_one and register_step_two are 0x39 and 0x3a, and find_pwd_step_one and
     * find_pwd_step_two above are 0x18 and 0x19; each pair is consecutive in step order.
     */
    public static final int register_step_one_fragment=0x7f030039;
    public static final int register_step_two_fragment=0x7f03003a;
    public static final int register_view=0x7f03003b;
    public static final int report_header_view=0x7f03003c;
    public static final int report_item=0x7f03003d;
    public static final int report_view=0x7f03003e;
    public static final int save_dialog=0x7f03003f;
    public static final int scan_history_header_item=0x7f030040;
    public static final int scan_history_item=0x7f030041;
    public static final int scan_history_view=0x7f030042;
    public static final int select_item=0x7f030043;
    public static final int send_dialog=0x7f030044;
    public static final int setting_view=0x7f030045;
    public static final int status_dialog=0x7f030046;
    public static final int system_alert_dialog=0x7f030047;
    public static final int title_with_back=0x7f030048;
    public static final int unbind_dialog=0x7f030049;
    public static final int upload_fail_dialog=0x7f03004a;
    public static final int verify_dialog=0x7f03004b;
    public static final int verify_fail_fragment=0x7f03004c;
    public static final int waiting_dialog=0x7f03004d;
    public static final int web_view=0x7f03004e;
}
