/*
 * Lists EmailItem accounts, with each row split into a leading part, the rest of the account, and
 * a flag view shown only for invalid items.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.net.model.EmailItem;
import com.elnovik.credit.util.StringUtil;

import java.util.ArrayList;

public final class AmountItemAdapter extends BaseImageAdapter<EmailItem> {

    public AmountItemAdapter(Context context, ArrayList<EmailItem> items) {
        super(context, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so no state from
        // one row's views carries over to another.
        convertView = LayoutInflater.from(this.context).inflate(R.layout.select_item_email, parent, false);
        TextView prefixView = (TextView) convertView.findViewById(R.id.link_account_prefix);
        TextView suffixView = (TextView) convertView.findViewById(R.id.link_account_suffix);
        TextView flagView   = (TextView) convertView.findViewById(R.id.link_account_break);

        EmailItem item = super.items.get(position);
        prefixView.setText(StringUtil.getPrefix(item.emailAccount));

        // The suffix is the account with its first prefix.length() characters dropped, so the two
        // views together show the whole account only when getPrefix returns a leading part no
        // longer than the account.
        String prefix = StringUtil.getPrefix(item.emailAccount);
        suffixView.setText(item.emailAccount.substring(prefix.length()));
        // Both branches are needed because the row's visibility is set on every bind.
        flagView.setVisibility(item.isInvalid() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
