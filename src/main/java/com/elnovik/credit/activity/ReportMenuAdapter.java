/*
 * Supplies the rows of the report popup menu. Each position inflates list_item_popup_menu and sets
 * its menu_item text to that position's string from the inherited items list. The row order here
 * is the order ReportMenuItemClickListener maps to actions.
 */
package com.elnovik.credit.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.BaseImageAdapter;

import java.util.ArrayList;

final class ReportMenuAdapter extends BaseImageAdapter<String> {

    final ReportActivity activity;

    public ReportMenuAdapter(ReportActivity activity, Context context, ArrayList<String> list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh row view rather than recycling
        // one.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_popup_menu, parent,
                false);
        TextView menu = (TextView) view.findViewById(R.id.menu_item);
        menu.setText(items.get(position));
        return view;
    }
}
