/*
 * Handles a tap on one option slot of a question row: it records the option's value as that
 * question's answer in the adapter's selections, then refreshes the list so the icons redraw.
 */
package com.elnovik.credit.activity.adapter;

import android.view.View;

import com.elnovik.credit.net.model.OptionItem;

import java.util.ArrayList;

final class CouponOptionClickListener implements View.OnClickListener {

    private final int 			  position;
    private final ArrayList<OptionItem> options;
    /**
     * Kept so the click can write into the adapter's selections and trigger a redraw.
     */
    final CouponListAdapter       adapter;

    CouponOptionClickListener(CouponListAdapter adapter, int position, ArrayList<OptionItem> answers) {
        this.adapter = adapter;
        this.position = position;
        this.options = answers;
    }

    @Override
    public void onClick(View v) {
        // The tag is the option index set by CouponListAdapter.getView; if the view had no Integer
        // tag, this cast would fail.
        int index = (Integer) v.getTag();
        // The value is stored, not the index. For example, a tap on slot 0 whose option has value
        // 3 stores 3 as the answer.
        adapter.selections.get(position).answer = options.get(index).value;
        // Rebinding all rows is what moves the selected icon to the tapped option.
        adapter.notifyDataSetChanged();
    }
}
