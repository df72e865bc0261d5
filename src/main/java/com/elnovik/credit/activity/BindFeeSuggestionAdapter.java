/*
 * Supplies the rows of the bind-fee suggestion list, drawing each SpannableString from the
 * inherited items list into a single-text row.
 */
package com.elnovik.credit.activity;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.BaseImageAdapter;

import java.util.ArrayList;

final class BindFeeSuggestionAdapter extends
        BaseImageAdapter<SpannableString> {
    final BindFeeActivity activity;

    public BindFeeSuggestionAdapter(BindFeeActivity activity, Context context,
                                    ArrayList<SpannableString> list) {
        super(context, list);
        this.activity = activity;
    }

    /**
     * The SpannableString itself is set on the TextView, so any spans it carries appear in the
     * row. The position must be a valid index into items.
     */
    public final View getView(int position, View convertView,
                               ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused.
        convertView = LayoutInflater.from(this.context).inflate(
                R.layout.area_suggestion_item, parent, false);
        ((TextView) convertView.findViewById(R.id.area_suggestion_item_text))
                .setText(this.items.get(position));
        return convertView;
    }
}
