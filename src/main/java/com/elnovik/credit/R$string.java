package com.elnovik.credit;

/**
 * String IDs with prefix 0x7f09, 275 entries from 0 to 0x112. Lines are in name order, values are
 * not: scan is entry 0, scan_tips 1, scan_title 2 and app_name 3.
 */
public final class R$string {
    public static final int about=0x7f0900d6;
    public static final int about_credit=0x7f090012;
    public static final int about_version=0x7f090091;
    public static final int account_management=0x7f090023;
    public static final int account_modify=0x7f090024;
    public static final int add_card_email_title=0x7f0900b1;
    public static final int add_fail_warn=0x7f090034;
    public static final int add_fee_email_title=0x7f0900b0;
    public static final int add_new=0x7f0900a6;
    public static final int add_photo=0x7f09002d;
    public static final int add_photo_warn=0x7f090031;
    public static final int alert_content=0x7f09007d;
    public static final int alert_title=0x7f09007c;
    public static final int all=0x7f090089;
    public static final int analysising=0x7f0900fb;
    public static final int analysising_card_email=0x7f0900c3;
    public static final int analysising_fee_email=0x7f0900c1;
    public static final int app_name=0x7f090003;
    public static final int auth=0x7f0900de;
    public static final int auth_latest_to_third_part=0x7f090028;
    public static final int auth_to_third=0x7f0900f7;
    public static final int auth_to_third_part=0x7f090025;
    public static final int auth_warn=0x7f09002a;
    public static final int back=0x7f090035;
    public static final int back_to_home=0x7f0900bd;
    public static final int bind=0x7f0900a0;
    public static final int bind_card_email_hint=0x7f09009d;
    public static final int bind_email=0x7f0900a9;
    public static final int bind_email_tips=0x7f0900ad;
    public static final int bind_email_warn=0x7f0900ac;
    public static final int bind_fee_email_hint=0x7f09009b;
    public static final int bind_help=0x7f0900a2;
    public static final int bind_now=0x7f0900aa;
    public static final int bind_other=0x7f0900be;
    public static final int bind_pwd_hint=0x7f09009e;
    public static final int bind_success=0x7f0900a3;
    public static final int bind_success_tips=0x7f0900a4;
    public static final int bind_tips=0x7f09009a;
    public static final int bind_tips_title=0x7f090099;
    public static final int cancel=0x7f090033;
    public static final int card_detail=0x7f0900e1;
    public static final int card_help_tips=0x7f0900ce;
    public static final int card_help_title=0x7f0900cd;
    public static final int card_list_empty=0x7f0900c5;
    public static final int card_list_empty_warn=0x7f0900c4;
    public static final int card_login_intro=0x7f090112;
    public static final int card_protocol=0x7f0900df;
    public static final int cert_code_hint=0x7f090082;
    /**
     * cert_id here is 0x7f090020 while R$id.cert_id is 0x7f060069; the same name in two classes is
     * never the same int.
     */
    public static final int cert_id=0x7f090020;
    public static final int check=0x7f090084;
    public static final int check_card_protocol=0x7f0900e0;
    public static final int check_fee_account=0x7f090098;
    public static final int check_history=0x7f090093;
    public static final int check_now=0x7f0900ea;
    public static final int check_report=0x7f0900e9;
    /**
     * The email status strings run in sequence by value: checking_fee_email 0xbf,
     * searching_fee_email 0xc0, analysising_fee_email 0xc1, searching_card_email 0xc2,
     * analysising_card_email 0xc3.
     */
    public static final int checking_fee_email=0x7f0900bf;
    public static final int checking_version=0x7f090069;
    public static final int complete=0x7f090063;
    public static final int confirm=0x7f090064;
    public static final int credit_report_detail=0x7f090070;
    public static final int delete=0x7f090060;
    public static final int delete_complete=0x7f090062;
    public static final int delete_tips=0x7f090061;
    public static final int email_bind_invalid=0x7f0900c6;
    public static final int empty_fee_email=0x7f09009c;
    public static final int exit=0x7f09007e;
    public static final int exit_tips=0x7f090004;
    public static final int fee_email_invalid=0x7f0900ca;
    public static final int fee_help_tips_1=0x7f0900c8;
    public static final int fee_help_tips_2=0x7f0900c9;
    public static final int fee_help_title=0x7f0900c7;
    public static final int fee_list_empty=0x7f0900bc;
    public static final int fee_list_empty_warn=0x7f0900bb;
    public static final int fetch_photo_fail=0x7f090094;
    public static final int fetch_report_help=0x7f090110;
    /**
     * fetch_report_tips, fetch_report_tips_2 and fetch_report_tips_3 are 0x81, 0x87 and 0x111, so
     * their suffixes do not give neighbouring values.
     */
    public static final int fetch_report_tips=0x7f090081;
    public static final int fetch_report_tips_2=0x7f090087;
    public static final int fetch_report_tips_3=0x7f090111;
    public static final int find_login_name=0x7f090055;
    public static final int find_login_name_tips=0x7f090075;
    public static final int find_password=0x7f090054;
    /**
     * By value the find_pwd steps run one, two, three (0x57, 0x58, 0x59), while name order puts
     * three before two.
     */
    public static final int find_pwd_step_one=0x7f090057;
    public static final int find_pwd_step_three=0x7f090059;
    public static final int find_pwd_step_two=0x7f090058;
    public static final int find_pwd_tips=0x7f090076;
    public static final int get_code=0x7f09000e;
    public static final int get_code_fail=0x7f090010;
    public static final int get_credit_notice=0x7f0900f8;
    /**
     * grade_tip_one, grade_tip_two and grade_tip_three are 0xe2, 0xe3 and 0xe4; again value order
     * and line order differ for two and three.
     */
    public static final int grade_tip_one=0x7f0900e2;
    public static final int grade_tip_three=0x7f0900e4;
    public static final int grade_tip_two=0x7f0900e3;
    public static final int history=0x7f0900dd;
    public static final int ignore=0x7f0900e6;
    public static final int img_load_fail=0x7f090101;
    public static final int img_loading=0x7f090100;
    public static final int independent_pwd_hint=0x7f09009f;
    public static final int input_cert_code=0x7f090083;
    public static final int input_cert_id=0x7f09004a;
    public static final int input_confirm_password=0x7f090038;
    public static final int input_correct_cert_id=0x7f09004b;
    public static final int input_correct_email=0x7f0900a1;
    public static final int input_correct_login_name=0x7f090051;
    public static final int input_correct_mobile=0x7f090042;
    public static final int input_correct_password=0x7f090037;
    public static final int input_dynamic_code=0x7f09003b;
    public static final int input_login_name=0x7f090050;
    public static final int input_mobile=0x7f090041;
    public static final int input_mobile_code=0x7f090043;
    public static final int input_new_mobile=0x7f090040;
    public static final int input_new_password=0x7f090045;
    public static final int input_original_password=0x7f090044;
    public static final int input_password=0x7f090036;
    public static final int input_real_name=0x7f090049;
    public static final int input_verify_code=0x7f09003a;
    public static final int install_creditpal=0x7f09002c;
    public static final int install_tips=0x7f09002b;
    public static final int invalid_report=0x7f090096;
    public static final int jump_to_report=0x7f0900e8;
    public static final int list_empty=0x7f09000b;
    public static final int load_fail=0x7f09000c;
    public static final int loading=0x7f090008;
    public static final int login=0x7f09003c;
    public static final int login_error=0x7f090027;
    public static final int login_inavailable=0x7f09003d;
    public static final int login_name=0x7f090019;
    public static final int login_name_tips=0x7f090046;
    public static final int login_now=0x7f090005;
    public static final int login_process_title=0x7f090102;
    public static final int login_pwd=0x7f0900db;
    public static final int login_tips=0x7f090053;
    public static final int login_tips_confirm=0x7f090074;
    public static final int login_tips_content=0x7f090073;
    public static final int login_tips_title=0x7f090072;
    public static final int logout=0x7f090026;
    public static final int main_mobile=0x7f09001c;
    public static final int main_slogan=0x7f090006;
    public static final int marriage=0x7f090021;
    public static final int menu=0x7f09005f;
    public static final int min_repay=0x7f0900d1;
    public static final int mobile=0x7f09001a;
    public static final int modify_email_pwd=0x7f09010c;
    public static final int modify_fee_email_pwd=0x7f0900cb;
    public static final int modify_mobile=0x7f09005d;
    public static final int modify_pwd=0x7f09005c;
    public static final int modify_pwd_success=0x7f09007a;
    public static final int modify_success=0x7f090079;
    /**
     * The fee strings form one run by value: year 0xb2, month 0xb3, month_total_fee 0xb4,
     * month_package_fee 0xb5, month_extra_fee 0xb6, month_value_added_fee 0xb7, year_total_fee
     * 0xb8, year_total_ponit 0xb9.
     */
    public static final int month=0x7f0900b3;
    public static final int month_cost=0x7f0900cf;
    public static final int month_extra_fee=0x7f0900b6;
    public static final int month_package_fee=0x7f0900b5;
    public static final int month_total_fee=0x7f0900b4;
    public static final int month_value_added_fee=0x7f0900b7;
    public static final int name=0x7f09001f;
    public static final int net_error=0x7f09000d;
    public static final int new_fee_email_pwd=0x7f0900cc;
    public static final int next=0x7f09004c;
    public static final int no_more_record=0x7f090071;
    public static final int no_query_history=0x7f090022;
    public static final int no_report=0x7f090104;
    public static final int old_report=0x7f090095;
    public static final int original_mobile=0x7f09005e;
    public static final int password_not_equal=0x7f090039;
    public static final int personal_credit_report=0x7f09006c;
    public static final int personal_query=0x7f090011;
    public static final int phone_num=0x7f09003f;
    public static final int preview=0x7f090029;
    public static final int preview_report=0x7f0900eb;
    /**
     * process_step_1 to process_step_5 are consecutive, 0x107 to 0x10b, so step n is 0x7f090106 +
     * n.
     */
    public static final int process_step_1=0x7f090107;
    public static final int process_step_2=0x7f090108;
    public static final int process_step_3=0x7f090109;
    public static final int process_step_4=0x7f09010a;
    public static final int process_step_5=0x7f09010b;
    public static final int processing_tips=0x7f090086;
    public static final int protocol_content=0x7f0900e5;
    public static final int pwd_tips=0x7f090047;
    public static final int query_card_bill=0x7f090014;
    public static final int query_history=0x7f090016;
    public static final int query_list_empty=0x7f09008f;
    public static final int query_list_warn=0x7f09008e;
    public static final int query_mobile_fee=0x7f090013;
    public static final int query_now=0x7f0900a5;
    public static final int query_report_step_one=0x7f09005a;
    public static final int query_report_step_two=0x7f09005b;
    public static final int query_report_tips=0x7f090078;
    public static final int question=0x7f09007f;
    public static final int question_done=0x7f090085;
    public static final int question_tips=0x7f090080;
    public static final int re_query=0x7f090092;
    public static final int re_upload=0x7f090032;
    public static final int re_verify=0x7f09010f;
    public static final int register_done=0x7f090052;
    public static final int register_new_account=0x7f09003e;
    /**
     * register_step_one, register_step_two and register_step_three are 0x4d, 0x4e and 0x4f, though
     * three is declared before two.
     */
    public static final int register_step_one=0x7f09004d;
    public static final int register_step_three=0x7f09004f;
    public static final int register_step_two=0x7f09004e;
    public static final int register_success_tips=0x7f090077;
    public static final int register_tips=0x7f090048;
    public static final int reload=0x7f09000a;
    public static final int remain_quota=0x7f0900d2;
    public static final int repay_date=0x7f0900d0;
    public static final int report_id=0x7f09006e;
    public static final int report_out_of_date=0x7f0900e7;
    public static final int report_time=0x7f09006f;
    public static final int report_updating=0x7f090106;
    public static final int reporting=0x7f090105;
    public static final int retry=0x7f090009;
    public static final int save=0x7f0900ff;
    public static final int save_fail=0x7f0900f4;
    public static final int save_path=0x7f0900ed;
    public static final int save_path_title=0x7f0900ec;
    public static final int save_repeat=0x7f0900ef;
    public static final int save_report_ticker=0x7f0900f2;
    public static final int save_success=0x7f0900ee;
    public static final int saving_report=0x7f0900f3;
    public static final int scan=0x7f090000;
    public static final int scan_history=0x7f090017;
    public static final int scan_install=0x7f0900d9;
    public static final int scan_list_empty=0x7f09008d;
    public static final int scan_list_warn=0x7f09008c;
    public static final int scan_name=0x7f09001d;
    public static final int scan_name_link=0x7f09001e;
    public static final int scan_time=0x7f09001b;
    public static final int scan_tips=0x7f090001;
    public static final int scan_title=0x7f090002;
    public static final int sd_card_not_exists=0x7f090068;
    public static final int searching_card_email=0x7f0900c2;
    public static final int searching_fee_email=0x7f0900c0;
    public static final int select_answer=0x7f09008b;
    public static final int select_card_email=0x7f0900a8;
    public static final int select_count=0x7f090088;
    public static final int select_fee_email=0x7f0900a7;
    public static final int select_from_album=0x7f09002e;
    public static final int select_from_camera=0x7f09002f;
    public static final int select_invalid=0x7f09008a;
    public static final int select_time=0x7f0900ba;
    public static final int send=0x7f0900fc;
    public static final int send_pdf=0x7f0900f5;
    public static final int send_pdf_hint=0x7f0900f6;
    public static final int send_pdf_tips=0x7f0900fd;
    public static final int send_success=0x7f0900fe;
    public static final int setting=0x7f0900d5;
    public static final int setting_modify_mobile=0x7f0900da;
    public static final int setting_modify_pwd=0x7f0900dc;
    public static final int slogan=0x7f0900d8;
    public static final int start_now=0x7f09007b;
    public static final int start_query=0x7f090018;
    public static final int submit=0x7f090056;
    public static final int test=0x7f0900f9;
    public static final int test_credit_point=0x7f090015;
    public static final int test_warn=0x7f0900fa;
    public static final int tips=0x7f090065;
    public static final int total_month_cost=0x7f0900d4;
    public static final int total_year_cost=0x7f0900d3;
    public static final int unbind_card_tips=0x7f0900af;
    public static final int unbind_fee_tips=0x7f0900ae;
    public static final int unbind_success=0x7f0900ab;
    public static final int update_at=0x7f09006d;
    public static final int update_title=0x7f090066;
    public static final int updating=0x7f090067;
    public static final int ver_code_sent_success=0x7f090097;
    public static final int verify_fail=0x7f09010d;
    public static final int verify_fail_tips=0x7f09010e;
    public static final int verify_now=0x7f0900f1;
    public static final int verify_tips=0x7f0900f0;
    public static final int version=0x7f090090;
    public static final int version_check_err=0x7f09006b;
    public static final int version_is_latest=0x7f09006a;
    public static final int wait=0x7f09000f;
    public static final int wait_tips=0x7f090007;
    public static final int warn=0x7f090030;
    public static final int what_is_credit=0x7f0900d7;
    public static final int xiao_bao=0x7f090103;
    public static final int year=0x7f0900b2;
    public static final int year_total_fee=0x7f0900b8;
    public static final int year_total_ponit=0x7f0900b9;
}
