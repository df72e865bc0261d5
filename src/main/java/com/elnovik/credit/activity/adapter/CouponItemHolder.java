/*
 * Caches the views of one CouponListAdapter question row, so findViewById runs only when the row
 * is first inflated. It holds the question number and text, five option slots (layout, icon, text)
 * and a submit button.
 */
package com.elnovik.credit.activity.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CouponItemHolder {

    CouponItemHolder() {
    }

    TextView indexView;
    TextView nameView;
    /**
     * CouponListAdapter puts the five slots into arrays in this order, so slot n sits at array
     * index n-1.
     */
    LinearLayout option1Layout;
    ImageView option1Icon;
    TextView option1Text;
    LinearLayout option2Layout;
    ImageView option2Icon;
    TextView option2Text;
    LinearLayout option3Layout;
    ImageView option3Icon;
    TextView option3Text;
    LinearLayout option4Layout;
    ImageView option4Icon;
    TextView option4Text;
    LinearLayout option5Layout;
    ImageView option5Icon;
    TextView option5Text;
    /**
     * Shown only on the last question's row.
     */
    Button    submitButton;

}
