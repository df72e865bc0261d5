/*
 * Caches the twelve views of one PaymentItemAdapter card, so they are looked up only once for each
 * inflated row.
 */
package com.elnovik.credit.activity.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class PaymentItemHolder {

    PaymentItemHolder() {
    }

    /**
     * Its background drawable is recolored for each bill.
     */
    RelativeLayout container;
    ImageView icon;
    TextView titleView;
    TextView priceView;
    TextView usdPriceView;
    TextView tagView;
    TextView balanceView;
    TextView usdBalanceView;
    TextView feeView;
    LinearLayout feeLayout;
    TextView dateView;
    ImageView logoView;

}
