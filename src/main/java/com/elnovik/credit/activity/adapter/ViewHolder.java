/*
 * Caches the four views of one CategoryAdapter row so a recycled row can be rebound without
 * repeated findViewById lookups.
 */
package com.elnovik.credit.activity.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.credit.view.GridViewInScrollView;

final class ViewHolder {

	TextView titleView;

	ImageView iconView;

	RelativeLayout rootLayout;

	GridViewInScrollView gridView;
}
