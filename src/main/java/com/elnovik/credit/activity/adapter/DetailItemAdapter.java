/*
 * Lists FeeItem entries, with each row showing the monthly, package, extra and value-added fees
 * formatted through string resources, and a time value split into two parts. Rows are recycled
 * through a DetailItemHolder stored as the view's tag.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.net.model.FeeItem;

import java.util.ArrayList;

public final class DetailItemAdapter extends BaseImageAdapter<FeeItem> {

    public DetailItemAdapter(Context context, ArrayList<FeeItem> items) {
        super(context, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DetailItemHolder holder = null;

        // Views are looked up only when a row is first inflated; a recycled row reuses the holder
        // from its tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_expense_monthly_detail, parent, false);
            holder = new DetailItemHolder();
            holder.monthlyFeeView     = (TextView) convertView.findViewById(R.id.item_monthly_fee);
            holder.packageFeeView   = (TextView) convertView.findViewById(R.id.item_amount);
            holder.extraFeeView     = (TextView) convertView.findViewById(R.id.item_date);
            holder.valueAddedFeeView   = (TextView) convertView.findViewById(R.id.item_state);
            holder.yearView     = (TextView) convertView.findViewById(R.id.item_year);
            holder.dayView      = (TextView) convertView.findViewById(R.id.date);
            convertView.setTag(holder);
        } else {
            holder = (DetailItemHolder) convertView.getTag();
        }

        FeeItem item = super.items.get(position);
        // Each fee value goes into a format string resource, so the label text and layout come
        // from resources and not from code.
        holder.monthlyFeeView.setText(super.getResources().getString(R.string.expense_monthly_fee, item.monthFee));
        holder.packageFeeView.setText(super.getResources().getString(R.string.expense_product_fee, item.packageFee));
        holder.extraFeeView.setText(super.getResources().getString(R.string.expense_extra_fee, item.extraFee));
        holder.valueAddedFeeView.setText(super.getResources().getString(R.string.expense_value_added_fee, item.valueAddedFee));
        // time is split on "-". For a value "A-B", the year line shows A and the day view shows B.
        // A time with no "-" throws ArrayIndexOutOfBoundsException when the second part is read.
        holder.yearView.setText(super.getResources().getString(R.string.expense_monthly_year, item.time.split("-")[0]));
        holder.dayView.setText(item.time.split("-")[1]);

        return convertView;
    }
}
