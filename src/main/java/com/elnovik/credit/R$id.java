package com.elnovik.credit;

/**
 * View and item IDs with prefix 0x7f06, 222 entries from 0 to 0xdd. Names are declared
 * alphabetically, but the values follow a separate order.
 */
public final class R$id {
    /**
     * Upper-case names sort ahead of lower-case ones in the declarations; STROKE is entry 0 and
     * FILL entry 1.
     */
    public static final int FILL=0x7f060001;
    public static final int STROKE=0x7f060000;
    public static final int about_layout=0x7f0600d8;
    public static final int album=0x7f06001b;
    public static final int all=0x7f0600cf;
    /**
     * The answer groups are numbered by group, not by name: answer_layout_1, answer_1 and
     * answer_text_1 are 0x20, 0x21 and 0x22, and each later group adds 3, ending with
     * answer_text_5 at 0x2e.
     */
    public static final int answer_1=0x7f060021;
    public static final int answer_2=0x7f060024;
    public static final int answer_3=0x7f060027;
    public static final int answer_4=0x7f06002a;
    public static final int answer_5=0x7f06002d;
    public static final int answer_layout_1=0x7f060020;
    public static final int answer_layout_2=0x7f060023;
    public static final int answer_layout_3=0x7f060026;
    public static final int answer_layout_4=0x7f060029;
    public static final int answer_layout_5=0x7f06002c;
    public static final int answer_text_1=0x7f060022;
    public static final int answer_text_2=0x7f060025;
    public static final int answer_text_3=0x7f060028;
    public static final int answer_text_4=0x7f06002b;
    public static final int answer_text_5=0x7f06002e;
    public static final int auto_focus=0x7f060002;
    public static final int avatar=0x7f0600a4;
    public static final int back=0x7f06005e;
    public static final int back_layout=0x7f0600d3;
    public static final int bank_list=0x7f0600ba;
    public static final int banner=0x7f060078;
    /**
     * banner is 0x78, but banner_1 and banner_2 are 0xab and 0xac, so the three are not neighbours
     * by value.
     */
    public static final int banner_1=0x7f0600ab;
    public static final int banner_2=0x7f0600ac;
    public static final int bind=0x7f060039;
    public static final int btn=0x7f060060;
    public static final int camera=0x7f06001c;
    public static final int cancel=0x7f06001d;
    public static final int card=0x7f06007d;
    public static final int card_icon=0x7f06007e;
    public static final int card_id=0x7f060044;
    public static final int card_intro=0x7f060080;
    public static final int card_layout=0x7f0600a9;
    public static final int card_title=0x7f06007f;
    public static final int cb=0x7f060037;
    public static final int cert_code=0x7f060062;
    public static final int cert_id=0x7f060069;
    public static final int check=0x7f060063;
    public static final int check_history=0x7f060067;
    public static final int chines_title=0x7f0600b7;
    public static final int code=0x7f06006e;
    public static final int code_img=0x7f06006d;
    public static final int code_layout=0x7f06006a;
    public static final int confirm=0x7f0600bd;
    public static final int confirm_password=0x7f060071;
    public static final int container=0x7f06001a;
    public static final int content=0x7f060011;
    public static final int cost=0x7f060047;
    public static final int count=0x7f06004f;
    public static final int count_list=0x7f0600ca;
    public static final int count_name=0x7f06004e;
    public static final int credit_layout=0x7f0600aa;
    /**
     * decode, decode_failed and decode_succeeded hold entries 3 to 5, far below alphabetical
     * neighbours such as cost (0x47); the low entries up to 0x0d are scattered through this list.
     */
    public static final int decode=0x7f060003;
    public static final int decode_failed=0x7f060004;
    public static final int decode_succeeded=0x7f060005;
    public static final int del=0x7f0600d0;
    public static final int detail_count=0x7f0600be;
    public static final int detail_name=0x7f0600bf;
    public static final int dot=0x7f0600a8;
    public static final int edit_bar=0x7f0600ce;
    public static final int email=0x7f060034;
    public static final int email_adapter=0x7f06003a;
    public static final int email_list=0x7f0600d2;
    public static final int empty=0x7f06009a;
    public static final int empty_icon=0x7f06009b;
    public static final int empty_text=0x7f06009c;
    public static final int encode_failed=0x7f060006;
    public static final int encode_succeeded=0x7f060007;
    public static final int english_title=0x7f0600b8;
    public static final int entry=0x7f06008e;
    public static final int extra_fee=0x7f06005b;
    public static final int f1=0x7f0600a5;
    public static final int fee_layout=0x7f060058;
    public static final int fee_title_bg=0x7f06005d;
    public static final int find_login_name=0x7f0600a0;
    public static final int find_pwd=0x7f06009f;
    public static final int get_code=0x7f060072;
    public static final int group=0x7f060091;
    public static final int head=0x7f060019;
    public static final int header=0x7f060033;
    public static final int help=0x7f06003e;
    public static final int icon=0x7f060043;
    public static final int icon_intro=0x7f060084;
    public static final int icon_title=0x7f060083;
    public static final int img_btn=0x7f0600d9;
    public static final int img_layout=0x7f06006b;
    public static final int independent_password=0x7f060036;
    public static final int index=0x7f06001e;
    public static final int indicator=0x7f0600af;
    /**
     * indicator, indicator_1 and indicator_2 do run together, at 0xaf, 0xb0 and 0xb1.
     */
    public static final int indicator_1=0x7f0600b0;
    public static final int indicator_2=0x7f0600b1;
    public static final int info_layout=0x7f0600cd;
    public static final int install=0x7f060032;
    public static final int install_tips=0x7f060031;
    public static final int intro_item=0x7f06008d;
    public static final int is_valid=0x7f060052;
    public static final int jump=0x7f06009d;
    public static final int l=0x7f0600b6;
    public static final int l1=0x7f06003b;
    public static final int launch_product_query=0x7f060008;
    public static final int lay=0x7f060087;
    public static final int line=0x7f0600cc;
    public static final int list=0x7f06000f;
    /**
     * loading (0x92) and loading_bar (0x10) sit far apart by value despite adjacent names.
     */
    public static final int loading=0x7f060092;
    public static final int loading_bar=0x7f060010;
    public static final int loading_icon=0x7f060093;
    public static final int loading_text=0x7f060094;
    public static final int loan=0x7f060081;
    public static final int loan_icon=0x7f060082;
    public static final int login=0x7f0600a1;
    public static final int login_name=0x7f06006f;
    public static final int login_name_tips=0x7f0600c1;
    public static final int logo=0x7f060013;
    public static final int logo_layout=0x7f06008c;
    public static final int logout=0x7f0600d5;
    public static final int marriage=0x7f0600c3;
    public static final int min_repay=0x7f06004a;
    public static final int mobile=0x7f060050;
    public static final int mobile_layout=0x7f0600d6;
    public static final int modify_mobile=0x7f0600ae;
    public static final int modify_pwd=0x7f0600ad;
    public static final int month=0x7f060045;
    public static final int month_cost=0x7f060042;
    public static final int month_fee=0x7f060059;
    public static final int name=0x7f06005f;
    public static final int name_adapter=0x7f06009e;
    public static final int name_layout=0x7f0600c8;
    public static final int net_err=0x7f060098;
    public static final int new_mobile=0x7f0600b3;
    public static final int new_password=0x7f0600b5;
    public static final int ok=0x7f060018;
    public static final int old_report=0x7f060065;
    public static final int original_mobile=0x7f0600b2;
    public static final int original_password=0x7f0600b4;
    public static final int package_fee=0x7f06005a;
    public static final int pager=0x7f060077;
    public static final int password=0x7f060035;
    public static final int path=0x7f0600cb;
    public static final int pb=0x7f0600dd;
    public static final int preview_view=0x7f06003f;
    public static final int prograss_txt=0x7f060089;
    public static final int promote=0x7f060079;
    public static final int promote_icon=0x7f06007a;
    public static final int promote_intro=0x7f06007c;
    public static final int promote_stategy=0x7f0600b9;
    public static final int promote_title=0x7f06007b;
    public static final int protocol=0x7f060038;
    public static final int pwd_layout=0x7f0600d7;
    public static final int pwd_tips=0x7f060070;
    public static final int qr_code=0x7f060016;
    public static final int query_img=0x7f0600a7;
    public static final int query_layout=0x7f0600a6;
    public static final int question=0x7f06001f;
    public static final int quit=0x7f060009;
    public static final int quota_layout=0x7f06004c;
    public static final int radiobutton=0x7f06008f;
    public static final int re_query=0x7f060066;
    public static final int re_verify=0x7f060064;
    public static final int real_name=0x7f060068;
    public static final int record_name=0x7f0600c9;
    public static final int register=0x7f0600a2;
    public static final int register_tips=0x7f0600c0;
    public static final int reload=0x7f060095;
    public static final int reload_icon=0x7f060096;
    public static final int reload_text=0x7f060097;
    public static final int remain_quota=0x7f06004d;
    public static final int repay_date=0x7f060049;
    public static final int report_id=0x7f0600c5;
    public static final int report_layout=0x7f0600c7;
    public static final int report_time=0x7f0600c6;
    public static final int report_title=0x7f0600c4;
    public static final int restart_preview=0x7f06000a;
    public static final int result=0x7f06008a;
    public static final int retry=0x7f060099;
    public static final int return_scan_result=0x7f06000b;
    public static final int right=0x7f0600bb;
    public static final int right_arrow=0x7f060012;
    public static final int round=0x7f0600d1;
    public static final int round_progress_bar=0x7f060088;
    public static final int safty_tips=0x7f060030;
    public static final int scan=0x7f0600a3;
    public static final int scan_tips=0x7f060015;
    public static final int scroll=0x7f0600d4;
    public static final int search_book_contents_failed=0x7f06000c;
    public static final int search_book_contents_succeeded=0x7f06000d;
    public static final int status=0x7f060061;
    public static final int status_text=0x7f06006c;
    public static final int submit=0x7f06002f;
    public static final int suffix=0x7f060051;
    public static final int t1=0x7f06003c;
    public static final int t2=0x7f06003d;
    public static final int tab_1=0x7f060074;
    /**
     * tab_1 to tab_3 follow tabs directly: 0x73 for tabs, then 0x74, 0x75 and 0x76.
     */
    public static final int tab_2=0x7f060075;
    public static final int tab_3=0x7f060076;
    public static final int tabs=0x7f060073;
    public static final int test_btn=0x7f060085;
    public static final int time=0x7f0600bc;
    public static final int time_layout=0x7f060056;
    public static final int tips=0x7f060017;
    public static final int title=0x7f06000e;
    public static final int total_fee=0x7f060054;
    public static final int total_fee_title=0x7f060053;
    public static final int total_point=0x7f060055;
    public static final int tv1=0x7f060086;
    /**
     * The three highest values sit out of line order: upload is 0xdb, verify 0xdc and pb, declared
     * much earlier, 0xdd.
     */
    public static final int upload=0x7f0600db;
    public static final int us_cost=0x7f060048;
    public static final int us_min_repay=0x7f06004b;
    public static final int user_layout=0x7f0600c2;
    public static final int value_added_fee=0x7f06005c;
    public static final int verify=0x7f0600dc;
    public static final int version=0x7f060014;
    public static final int viewfinder_view=0x7f060040;
    public static final int viewpager=0x7f060090;
    public static final int warn=0x7f0600da;
    public static final int watermark=0x7f060046;
    public static final int webview=0x7f06008b;
    public static final int year=0x7f060057;
    public static final int year_cost=0x7f060041;
}
