/*
 * Lists ReportSummary entries, with each row showing a single label built by putting the report's
 * time into a string resource. Rows are recycled through a NoteItemHolder stored as the view's
 * tag.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.net.model.ReportSummary;

import java.util.ArrayList;

public final class NoteItemAdapter extends BaseImageAdapter<ReportSummary> {

    public NoteItemAdapter(Context context, ArrayList<ReportSummary> items) {
        super(context, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        NoteItemHolder holder = null;

        // The label view is looked up only when a new row is inflated.
        if (null == convertView) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_checkup_note, parent, false);
            holder = new NoteItemHolder();
            holder.labelView = (TextView) convertView.findViewById(R.id.label_name);
            convertView.setTag(holder);
        } else {
            holder = (NoteItemHolder) convertView.getTag();
        }

        ReportSummary item = super.items.get(position);
        // reportTime is an argument to the format string checkup_report_note, so the surrounding
        // text comes from resources.
        holder.labelView.setText(super.getResources().getString(R.string.checkup_report_note, item.reportTime));
        return convertView;
    }
}
