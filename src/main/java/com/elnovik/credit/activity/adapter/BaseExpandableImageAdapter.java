/*
 * Base for expandable list adapters whose groups are the elements of a list of T. Subclasses
 * supply the child count, child lookup and the group and child views. Group count, group lookup
 * and all ids come from list positions. It also holds the image loader, display options and a
 * fade-in listener for subclasses that show images.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * General base adapter for image view support
 */
public abstract class BaseExpandableImageAdapter<T> extends BaseExpandableListAdapter {

	/**
	 * The context is used to inflate rows and resolve resources; items is the caller's list, kept
	 * by reference rather than copied.
	 */
	protected Context			 			    context;
	protected LayoutInflater    			inflater;
	protected ArrayList<T> 					items;

	/**
	 * Initialize the shared global objects : imageLoader, loadingListener,
	 * displayOptions
	 */
	protected ImageLoader 		    	imageLoader  = ImageLoader.getInstance();
	/**
	 * The fade-in listener keeps a static list of URIs already shown, so that list is shared by
	 * every instance of this adapter.
	 */
	protected ImageLoadingListener		    	loadingListener = new ExpandableFadeInListener();
	protected DisplayImageOptions		 	displayOptions;
	/**
	 * Flag for subclasses; it starts as true.
	 */
	protected boolean		loadImages   = true;

	public BaseExpandableImageAdapter(Context context, ArrayList<T> items) {
		this.context  	  = context;
		this.inflater 	  = LayoutInflater.from(context);
		this.items    	  = items;
		// Images are cached both in memory and on disk, so a URI that was loaded once is not
		// downloaded again.
		this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The child id is just its position, so children at the same index in different groups
		// share an id.
		return childPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// A null list gives null; a position outside the list throws IndexOutOfBoundsException.
		return this.items == null ? null : items.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// A null list counts as empty, so the list shows no groups instead of failing.
		return (this.items != null) ? this.items.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
