/*
 * Lists NoticeItem entries, showing only each item's title in a single label. Rows are recycled
 * through a LabelHolder stored as the view's tag.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.net.model.NoticeItem;

import java.util.ArrayList;

public final class TextItemAdapter extends BaseImageAdapter<NoticeItem> {

    public TextItemAdapter(Context context, ArrayList<NoticeItem> items) {
        super(context, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LabelHolder holder = null;

        // The label is looked up only when a new row is inflated; a recycled row reuses the holder
        // from its tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_item_label, parent, false);
            holder = new LabelHolder();
            holder.label = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (LabelHolder) convertView.getTag();
        }

        NoticeItem item = super.items.get(position);
        // Only the title is shown; the item's other fields are not displayed.
        holder.label.setText(item.title);
        return convertView;
    }
}
