package com.elnovik.credit;

/**
 * Array resource IDs with prefix 0x7f0a. Declaration order is by name, not by value: menu_list is
 * entry 0, report_menu_list entry 1 and analysis entry 2.
 */
public final class R$array {
    public static final int analysis=0x7f0a0002;
    public static final int menu_list=0x7f0a0000;
    public static final int report_menu_list=0x7f0a0001;
    public static final int scan_menu_list=0x7f0a0003;
}
