/*
 * Both touch hooks return false, so the pager neither takes touches away from its pages nor moves
 * under a finger.
 */
package com.elnovik.credit.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager for step-by-step pages. Swiping is off: the code moves between steps with
 * setCurrentItem.
 */
public class MainViewPager extends ViewPager {

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches go to the page's own views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also leaves touches that reach the pager itself unconsumed, so they go
        // back up to its parent.
        return false;
    }
}
