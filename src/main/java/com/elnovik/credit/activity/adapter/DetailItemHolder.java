/*
 * Caches the six text views of one DetailItemAdapter row, so they are looked up only once for each
 * inflated row.
 */
package com.elnovik.credit.activity.adapter;

import android.widget.TextView;

final class DetailItemHolder {

    DetailItemHolder() {
    }

    TextView monthlyFeeView;
    TextView packageFeeView;
    TextView extraFeeView;
    TextView valueAddedFeeView;
    TextView yearView;
    TextView dayView;

}
