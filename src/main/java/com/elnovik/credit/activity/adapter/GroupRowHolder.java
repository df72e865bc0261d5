/*
 * Caches the title and count views of one GroupedListAdapter group row, stored as the row's tag.
 */
package com.elnovik.credit.activity.adapter;

import android.widget.TextView;

final class GroupRowHolder {

    GroupRowHolder() {
    }

    TextView titleView;
    TextView countView;
}
