// Stand-in for the StickyListHeaders library's ListView (same name and package as the code uses):
// a ListView that keeps the header of the top row's section pinned at its top.
package com.emilsjolander.components.stickylistheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class StickyListHeadersListView extends ListView {

	private StickyListHeadersAdapter stickyAdapter;
	private boolean areHeadersSticky;
	private boolean drawingListUnderStickyHeader = true;
	/** The top padding set from the layout; the header's height is added to it when needed. */
	private final int listPaddingTop;

	private View header;
	private long headerId;

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listPaddingTop = getPaddingTop();
	}

	/** setAreHeadersSticky(true): the header of the top row's section is drawn pinned at the top. */
	public void a() {
		areHeadersSticky = true;
		invalidate();
	}

	/**
	 * setDrawingListUnderStickyHeader(false): the rows start below the pinned header instead of
	 * passing under it.
	 */
	public void b() {
		drawingListUnderStickyHeader = false;
		invalidate();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		stickyAdapter = adapter instanceof StickyListHeadersAdapter ? (StickyListHeadersAdapter) adapter : null;
		header = null;
		super.setAdapter(adapter);
	}

	/**
	 * Only the header of the top row's section is drawn, pinned at the top, and it stays in place
	 * until that row's section changes. The library differs in two ways: it shows each section's
	 * header above that section's first row inside the list, and it slides the pinned header up
	 * and off as the next section's header reaches it.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int position = getFirstVisiblePosition() - getHeaderViewsCount();
		if (!areHeadersSticky || stickyAdapter == null || getChildCount() == 0
				|| position < 0 || position >= stickyAdapter.getCount()) {
			return;
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		long id = stickyAdapter.getHeaderId(position);
		if (header == null || id != headerId || header.getWidth() != width) {
			header = stickyAdapter.getHeaderView(position, header, this);
			headerId = id;
			ViewGroup.LayoutParams params = header.getLayoutParams();
			int heightSpec = params != null && params.height > 0
					? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
			header.layout(0, 0, width, header.getMeasuredHeight());
		}
		if (!drawingListUnderStickyHeader && getPaddingTop() != listPaddingTop + header.getHeight()) {
			// Relays the rows out below the header; the next frame draws them there.
			setPadding(getPaddingLeft(), listPaddingTop + header.getHeight(), getPaddingRight(), getPaddingBottom());
		}
		canvas.save();
		canvas.translate(getPaddingLeft(), listPaddingTop);
		header.draw(canvas);
		canvas.restore();
	}
}
