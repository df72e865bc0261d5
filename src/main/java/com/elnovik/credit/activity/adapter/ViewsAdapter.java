/*
 * Pages a fixed list of prebuilt views. When a page is created, its view is added to the ViewPager
 * and returned as the page's key, so isViewFromObject is an identity check. Destroying a page
 * removes that same view again.
 */
package com.elnovik.credit.activity.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ViewsAdapter extends PagerAdapter {

    /**
     * The empty initial list is always replaced by the caller's list, which is kept by reference.
     */
    private ArrayList<View> views = new ArrayList<View>();

    public ViewsAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = views.get(position);
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Reference equality is enough, because instantiateItem returns the page view itself.
        return view == object;
    }

}
