/*
 * Keeps the tab controls in step with the pager: page 0 checks the password tab and tabs[0], and
 * any other page checks the mobile tab and tabs[1].
 */
package com.elnovik.credit.activity;

import android.support.v4.view.ViewPager;

final class ManagementPageChangeListener implements ViewPager.OnPageChangeListener {

    final ManagementActivity activity;

    ManagementPageChangeListener(ManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {

        // Any position other than 0, including 2 or more, falls to the mobile branch.
        if (position == 0) {
            activity.modifyPwdTab.setChecked(true);
            activity.tabs[0].setChecked(true);
        } else {
            activity.modifyMobileTab.setChecked(true);
            activity.tabs[1].setChecked(true);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
