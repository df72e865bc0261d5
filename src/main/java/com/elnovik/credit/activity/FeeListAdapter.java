/*
 * Supplies rows for the list of email bills. Each row shows only the time of the FeeItem at its
 * position, drawn from the items list inherited from BaseImageAdapter.
 */
package com.elnovik.credit.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.BaseImageAdapter;
import com.elnovik.credit.net.model.FeeItem;

import java.util.ArrayList;

/**
 * 邮箱账单列表适配器
 */
final class FeeListAdapter extends BaseImageAdapter<FeeItem> {
	
	final FeeActivity activity;

	public FeeListAdapter(FeeActivity activity, Context context, ArrayList<FeeItem> list) {
		super(context, list);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on every call rather than reusing convertView, and passes false so
		// that the list, not the inflater, attaches it to parent.
		View view = LayoutInflater.from(context).inflate(R.layout.fragment_fee_list_item, parent, false);
		
		// 账单日期
		TextView dateText = (TextView) view.findViewById(2131099743);
		// The position must lie within items; the row shows only the time field of that FeeItem.
		dateText.setText(items.get(position).time);
		
		return view;
	}
}
