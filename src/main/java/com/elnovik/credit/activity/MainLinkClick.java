/*
 * Opens a banner link in WebActivity when clicked, passing the banner's url and title as extras.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnovik.credit.net.model.BannerItem;

final class MainLinkClick implements OnClickListener {

	final MainActivity activity;
	
	private final BannerItem link;
	
	MainLinkClick(MainActivity activity, BannerItem link) {
		this.activity = activity;
		this.link = link;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context, WebActivity.class);
		intent.putExtra("url", this.link.url);
		intent.putExtra("title", this.link.title);
		// Request code 3 sets banner results apart from capture (1) and settings (2) on the main
		// screen.
		activity.startActivityForResult(intent, 3);
	}
}
