/*
 * Supplies rows for the login history dropdown. Each row shows one stored account string from the
 * items list inherited from BaseImageAdapter.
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

final class LoginAccountAdapter extends BaseImageAdapter<String> {

	final LoginActivity activity;
	
	public LoginAccountAdapter(LoginActivity activity, Context context, ArrayList<String> list) {
		super(context, list);
		this.activity = activity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call without reusing convertView; false leaves attaching the
		// row to the list.
		View view = LayoutInflater.from(context).inflate(R.layout.login_account_item, parent, false);
		
		TextView accountText = (TextView) view.findViewById(2131099743);
		// Shows the account string at this position, which must lie within items.
		accountText.setText(items.get(position));
		
		return view;
	}
}
