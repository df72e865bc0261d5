package com.elnovik.credit;

/**
 * Attribute IDs with prefix 0x7f01. R$styleable.RoundProgressBar holds these same eight values in
 * ascending order, so a value changed here has to change there too.
 */
public final class R$attr {
    public static final int max=0x7f010005;
    public static final int roundColor=0x7f010000;
    public static final int roundProgressColor=0x7f010001;
    public static final int roundWidth=0x7f010002;
    public static final int style=0x7f010007;
    public static final int textColor=0x7f010003;
    public static final int textIsDisplayable=0x7f010006;
    public static final int textSize=0x7f010004;
}
