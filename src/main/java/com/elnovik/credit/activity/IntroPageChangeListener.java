/*
 * Tracks the intro pager and keeps the indicator row in radioGroup in step with the selected page.
 * It also records the drag state, the last scroll offset and the current page for the scroll
 * callback.
 */
package com.elnovik.credit.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.elnovik.credit.R;

final class IntroPageChangeListener implements OnPageChangeListener {

	final IntroActivity activity;
	
	/**
	 * True only while the pager reports SCROLL_STATE_DRAGGING; every other state clears it.
	 */
	private boolean dragging;
	/**
	 * The pixel offset from the previous scroll callback. It starts at -1, so the very first
	 * callback cannot count as a zero offset.
	 */
	private int lastOffsetPixels;
	private int currentPage;
	
	IntroPageChangeListener(IntroActivity activity) {
		this.activity = activity;
		dragging = false;
		lastOffsetPixels = -1;
		currentPage = 0;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		this.dragging = (ViewPager.SCROLL_STATE_DRAGGING == state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if ((this.dragging) && (0 == this.lastOffsetPixels) && (0 == positionOffsetPixels) && (this.currentPage == (IntroActivity.introImages.length - 1))) {
			// 在最后一页继续拖动时暂不处理
		}
		// Saved after the check, so the next callback compares against this frame's offset.
		this.lastOffsetPixels = positionOffsetPixels;
	}

	@Override
	public void onPageSelected(int position) {
		if (null != activity.radioGroup) {
			// The index wraps modulo the image count. With 3 images, position 4 selects indicator
			// 1.
			View checkedRdo = activity.radioGroup.getChildAt(position % IntroActivity.introImages.length);
			checkedRdo.setBackgroundResource(R.drawable.guide_img_sel);
			// Every other indicator is reset to guide_img, so only one shows the selected
			// drawable.
			for (int i = 0; i < IntroActivity.introImages.length; i++) {
				if (i != position % IntroActivity.introImages.length) {
					activity.radioGroup.getChildAt(i).setBackgroundResource(R.drawable.guide_img);
				}
			}
		}
		
		// Stored last, so the scroll check sees the page index most recently selected.
		this.currentPage = position;
	}
}
