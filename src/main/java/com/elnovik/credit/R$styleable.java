package com.elnovik.credit;

/**
 * Positions into the RoundProgressBar array, not attribute IDs. RoundProgressBar_max is 5, and
 * RoundProgressBar[5] is 0x7f010005, equal to R$attr.max.
 */
public final class R$styleable {
    /**
     * Constants are declared by name, so max (5) comes before roundColor (0); the value, not the
     * line, decides the slot.
     */
    public static final int RoundProgressBar_max=5;
    public static final int RoundProgressBar_roundColor=0;
    public static final int RoundProgressBar_roundProgressColor=1;
    public static final int RoundProgressBar_roundWidth=2;
    public static final int RoundProgressBar_style=7;
    public static final int RoundProgressBar_textColor=3;
    public static final int RoundProgressBar_textIsDisplayable=6;
    public static final int RoundProgressBar_textSize=4;
    /**
     * Holds the eight R$attr values in ascending order; obtainStyledAttributes returns its values
     * at these same positions, so roundColor (0x7f010000) is read at 0 and style (0x7f010007) at
     * 7. Keep the array sorted and the index constants matched to it, or each index reads a
     * different attribute.
     */
    public static final int[] RoundProgressBar={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
    };
}
