/*
 * Shows DetailItem groups in an expandable list. Each group row shows detailName and detailCount,
 * and its children are the entries of its contentList, numbered from 1. Group count and group
 * lookup come from the base class, while child count and lookup here treat a null or empty list of
 * items, or of content, as having no children. Group and child rows are recycled through
 * GroupRowHolder and ChildRowHolder tags.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.net.model.DetailItem;

import java.util.ArrayList;

public final class GroupedListAdapter extends BaseExpandableImageAdapter<DetailItem> {

    public GroupedListAdapter(Context context, ArrayList<DetailItem> items) {
        super(context, items);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // A null or empty group list gives null instead of failing on get().
        if (null == super.items || super.items.size() <= 0) {
            return null;
        }

        // A group with no content list, or an empty one, has no children, so null is returned.
        if (null == super.items.get(groupPosition).contentList || super.items.get(groupPosition).contentList.size() <= 0) {
            return null;
        }

        // A childPosition outside the content list throws IndexOutOfBoundsException.
        return super.items.get(groupPosition).contentList.get(childPosition);
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildRowHolder holder = null;

        if (null == convertView) {
            convertView = LayoutInflater.from(super.context).inflate(R.layout.list_base_info_detail, parent, false);
            holder = new ChildRowHolder();
            holder.indexView = (TextView) convertView.findViewById(R.id.question_index);
            holder.titleView = (TextView) convertView.findViewById(R.id.entry_tip);
            convertView.setTag(holder);
        } else {
            holder = (ChildRowHolder) convertView.getTag();
        }

        // The child number is 1-based, so the first entry shows as 1.
        holder.indexView.setText(String.valueOf(childPosition + 1));
        // This reads contentList directly; it relies on getChildrenCount returning 0 for a null
        // list, so the list never asks for a child of such a group.
        holder.titleView.setText(super.items.get(groupPosition).contentList.get(childPosition).content);
        convertView.setClickable(true);

        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Returns 0 instead of failing when there are no groups.
        if (null == super.items || super.items.size() <= 0) {
            return 0;
        }

        // Returns 0 for a null or empty content list, which keeps getChildView and getChild from
        // being called for that group.
        if (null == super.items.get(groupPosition).contentList || super.items.get(groupPosition).contentList.size() <= 0) {
            return 0;
        }

        return super.items.get(groupPosition).contentList.size();
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupRowHolder holder = null;

        if (null == convertView) {
            convertView = LayoutInflater.from(super.context).inflate(R.layout.list_base_info, parent, false);
            holder = new GroupRowHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.group_name);
            holder.countView = (TextView) convertView.findViewById(R.id.entry_count);
            convertView.setTag(holder);
        } else {
            holder = (GroupRowHolder) convertView.getTag();
        }

        holder.titleView.setText(super.items.get(groupPosition).detailName);
        // The count shown comes from detailCount, not from the size of contentList, so the two can
        // differ.
        holder.countView.setText(String.valueOf(super.items.get(groupPosition).detailCount));
        convertView.setClickable(true);
        return convertView;
    }
}
