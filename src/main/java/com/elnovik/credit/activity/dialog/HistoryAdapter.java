/*
 * Renders each stored email string as a history row, split across two text views.
 */
package com.elnovik.credit.activity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.BaseImageAdapter;
import com.elnovik.credit.util.StringUtil;

import java.util.ArrayList;

final class HistoryAdapter extends BaseImageAdapter<String> {

	final SearchDialog dialog;

	public HistoryAdapter(SearchDialog dialog, Context context, ArrayList<String> list) {
		super(context, list);
		this.dialog = dialog;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		convertView = LayoutInflater.from(this.context).inflate(R.layout.item_history, parent, false);
		TextView prefix = (TextView)convertView.findViewById(R.id.tvPrefix);
		TextView suffix = (TextView)convertView.findViewById(R.id.tvSuffix);
		String email = this.items.get(position);
		prefix.setText(StringUtil.getPrefix(email));
		// The second view gets the string from the index equal to the prefix's length: with a
		// 4-character prefix of a 12-character entry, substring(4) shows the last 8 characters,
		// and a prefix longer than the entry would throw.
		suffix.setText(email.substring(StringUtil.getPrefix(email).length()));
		return convertView;
	}
}
