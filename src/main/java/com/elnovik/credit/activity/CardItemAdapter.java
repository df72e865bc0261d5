/*
 * Adapter for the time options in CardActivity's filter list; each row shows one TimeEntry's time
 * string. The list and context are held by BaseImageAdapter and read through its items and context
 * fields.
 */
package com.elnovik.credit.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.BaseImageAdapter;
import com.elnovik.credit.net.model.TimeEntry;

import java.util.ArrayList;

final class CardItemAdapter extends BaseImageAdapter<TimeEntry> {
  final CardActivity activity;

  public CardItemAdapter(CardActivity activity, Context context, ArrayList<TimeEntry> list) {
    super(context, list);
    this.activity = activity;
  }

  @Override
  public final View getView(int index, View convertView, ViewGroup parent) {
    // convertView is not reused, so each call inflates a fresh act_card_filter_item row; passing
    // parent with false takes its layout params without attaching the row.
    View view = LayoutInflater.from(context).inflate(R.layout.act_card_filter_item, parent, false);
    ((TextView) view.findViewById(R.id.title_tv)).setText(items.get(index).time);
    return view;
  }
}
