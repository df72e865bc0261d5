/*
 * Caches the index and title views of one GroupedListAdapter child row; it is stored as the row's
 * tag.
 */
package com.elnovik.credit.activity.adapter;

import android.widget.TextView;

final class ChildRowHolder {

    ChildRowHolder() {}

    TextView indexView;
    TextView titleView;
}
