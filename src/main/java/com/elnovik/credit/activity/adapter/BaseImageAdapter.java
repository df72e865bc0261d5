/*
 * Base for flat list adapters whose rows are the elements of a list of T. Subclasses write only
 * getView. Count, item lookup and ids come from list positions. loadImage sends images through a
 * shared image loader, with a fade-in on first load while loadImages is true, and the base also
 * offers helpers for resources and starting activities through the stored context.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * General base adapter for image view support
 */
public abstract class BaseImageAdapter<T> extends BaseAdapter {

	protected Context			 			    context;
	protected LayoutInflater    			inflater;
	protected ArrayList<T> 					items;

	/**
	 * Initialize the shared global objects : imageLoader, loadingListener,
	 * displayOptions
	 */
	protected ImageLoader 			 	imageLoader     = ImageLoader.getInstance();
	/**
	 * ListFadeInListener keeps its own static list of URIs already shown, separate from the one
	 * used by the expandable adapters.
	 */
	protected ImageLoadingListener                     loadingListener = new ListFadeInListener();
	protected DisplayImageOptions		     	displayOptions;
	protected boolean		    loadImages      = true;

	public BaseImageAdapter(Context context, ArrayList<T> items) {
		this.context  	  = context;
		this.inflater 	  = LayoutInflater.from(context);
		this.items    	  = items;
		// resetViewBeforeLoading clears a recycled ImageView before its new image arrives, so a
		// reused row does not briefly show the previous row's picture.
		this.displayOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading().cacheInMemory().cacheOnDisc().cacheInMemory(true).cacheOnDisk(true).build();
	}

	protected final Resources getResources() {
		return this.context.getResources();
	}

	protected final void startActivity(Intent intent) {
		this.context.startActivity(intent);
	}

	/**
	 * When loadImages is true the listener is passed, so each URI fades in the first time it is
	 * loaded; when it is false the image appears with no animation.
	 */
	protected final void loadImage(ImageView imageView, String uri) {
		if(this.loadImages) {
			this.imageLoader.displayImage(uri, imageView, this.displayOptions, this.loadingListener);
		} else {
			this.imageLoader.displayImage(uri, imageView, this.displayOptions);
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return (this.items != null) ? this.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A null list gives null; a position outside the list throws IndexOutOfBoundsException.
		return this.items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is its position, so ids follow the index and not the item.
		return position;
	}

}
