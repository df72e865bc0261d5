/*
 * Lists BillItem cards. Each card gets a background and title color taken from hex strings, the
 * bank icon and watermark loaded through the base loadImage, amounts in yuan with optional
 * US-dollar lines, an optional remaining-quota line, and the month taken from the bill's month
 * field. Rows are recycled through a PaymentItemHolder tag, so every optional view is set to
 * visible or gone on each bind.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.net.model.BillItem;
import com.elnovik.credit.util.DeviceUtil;
import com.elnovik.credit.util.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public final class PaymentItemAdapter extends BaseImageAdapter<BillItem> {

    public PaymentItemAdapter(Context context, ArrayList<BillItem> items) {
        super(context, items);
        // This replaces the base display options with rounded corners of 10 dp, converted to
        // pixels, and caching in memory and on disk. The base's resetViewBeforeLoading therefore
        // does not apply in this adapter.
        super.displayOptions = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(DeviceUtil.dpToPx(10.0F))).cacheInMemory(true).cacheOnDisk(true).build();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PaymentItemHolder holder = null;

        if (null == convertView) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_payment_card_detail, parent, false);
            holder = new PaymentItemHolder();
            holder.container   = (RelativeLayout) convertView.findViewById(R.id.item_name);
            holder.icon        = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.titleView   = (TextView) convertView.findViewById(R.id.item_title);
            holder.priceView   = (TextView) convertView.findViewById(R.id.item_week_price);
            holder.usdPriceView= (TextView) convertView.findViewById(R.id.item_usweek_price);
            holder.tagView     = (TextView) convertView.findViewById(R.id.item_tag);
            holder.balanceView = (TextView) convertView.findViewById(R.id.balance);
            holder.usdBalanceView = (TextView) convertView.findViewById(R.id.usbalance);
            holder.feeView     = (TextView) convertView.findViewById(R.id.remained_fee);
            holder.feeLayout   = (LinearLayout) convertView.findViewById(R.id.remained_fee_layout);
            holder.dateView    = (TextView) convertView.findViewById(R.id.date);
            holder.logoView    = (ImageView) convertView.findViewById(R.id.icon_bank);
            convertView.setTag(holder);
        } else {
            holder = (PaymentItemHolder) convertView.getTag();
        }

        BillItem item = super.items.get(position);
        // The container's background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) holder.container.getBackground();
        // The color string is parsed as hex RGB and given full alpha. For example, "336699"
        // becomes 0xFF336699. A leading '#' or any other non-hex character throws
        // NumberFormatException.
        drawable.setColor(0xff000000 | Integer.parseInt(item.titleBgColor, 16));

        super.loadImage(holder.icon, item.bankIcon);
        holder.titleView.setText(item.cardId);
        // The title color uses the same hex-to-opaque conversion as the background.
        holder.titleView.setTextColor(0xff000000 | Integer.parseInt(item.titleTextColor, 16));

        holder.priceView.setText(item.monthCost + "元");
        holder.priceView.setTextColor(item.getContentColor());

        // The US-dollar monthly cost is shown only when it is non-empty. The else branch hides it
        // so a recycled card does not keep the previous bill's value.
        if (!StringUtil.isEmpty(item.usMonthCost)) {
            holder.usdPriceView.setText(item.usMonthCost + "美元");
            holder.usdPriceView.setTextColor(item.getContentColor());
            holder.usdPriceView.setVisibility(View.VISIBLE);
        } else {
            holder.usdPriceView.setVisibility(View.GONE);
        }

        holder.tagView.setText(item.repayDate);
        holder.tagView.setTextColor(item.getContentColor());

        holder.balanceView.setText(item.minRepay + "元");

        // Same show-or-hide rule for the US-dollar minimum repayment.
        if (!StringUtil.isEmpty(item.usMinRepay)) {
            holder.usdBalanceView.setText(item.usMinRepay + "美元");
            holder.usdBalanceView.setVisibility(View.VISIBLE);
        } else {
            holder.usdBalanceView.setVisibility(View.GONE);
        }

        // The whole remaining-quota layout is hidden, not just its text, when there is no quota.
        if (!StringUtil.isEmpty(item.remainQuota)) {
            holder.feeLayout.setVisibility(View.VISIBLE);
            holder.feeView.setText(item.remainQuota + "元");
        } else {
            holder.feeLayout.setVisibility(View.GONE);
        }

        super.loadImage(holder.logoView, item.bankWatermark);
        // The second "-" part of month is parsed as an int, so a leading zero drops out. For
        // example, "x-05" shows as "5月". A value with no "-" or a non-numeric second part throws.
        holder.dateView.setText(Integer.parseInt(item.month.split("-")[1]) + "月");

        return convertView;
    }
}
