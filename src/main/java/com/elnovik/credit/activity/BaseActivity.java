/*
 * Base for the app's activities: onCreate sets context, the CreditApi presenter and the default
 * image options, and subclasses must call it before using any of them. onResult handles the shared
 * case of an expired login (error 100001) before subclass code runs, provided overrides call super
 * first. It also offers a lazily created loading dialog and two image-loading helpers built on the
 * shared ImageLoader instance.
 */
package com.elnovik.credit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.credit.activity.dialog.LoadingDialog;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.api.CreditApi;
import com.elnovik.credit.listener.ResultListener;
import com.elnovik.credit.util.LoginHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public abstract class BaseActivity extends Activity implements ResultListener {

	/** 网络请求封装工具 */
	protected CreditApi presenter;

	/**
	 * 获取Activity上下文，封装Activity常用方法和变量
	 */
	protected Context context;
	private LoadingDialog loadingDialog;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected ImageLoadingListener imageListener = new ImageFadeInListener();
	protected DisplayImageOptions imageOptions;
	protected boolean useCache;
	
	public BaseActivity() {
		useCache =true;
	}

	protected final void showLoading() {
		showLoading(-1);
	}

	protected final void showLoading(int resId) {
		// The dialog is built once, with the first resId passed; later calls reuse it whatever
		// resId they pass, and showLoading() passes -1.
		if (loadingDialog == null)
			loadingDialog = new LoadingDialog(context, resId);

		loadingDialog.show();
	}
	@Override
	public void onResult(int requestCode, BaseResponse response) {
		// 100001：登录状态失效，重新登录
		if (response.error == 100001) {
			LoginHelper.setLoggedIn(false);
			Intent intent = new Intent(context, LoginActivity.class);
			intent.putExtra("code", true);
			// The current activity is not finished, so it stays on the back stack beneath the
			// login screen.
			startActivity(intent);
		}
	}
	
	protected final void loadImageWithLayout(ImageView imageView,FrameLayout layout,TextView txt,String url) {
		 // This path skips both caches, and loadImage does not bind to a view itself; the bitmap
		 // reaches the views only through the listener, which is given the layout, image view and
		 // text view.
		 DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).build();
		imageLoader.loadImage(url,
				options,
				new ImageLoadingViewListener(this, layout, imageView, txt));
	}
	
	protected final void loadImage(ImageView imageView,String url) {
		// useCache is true from the constructor; when it is false the call leaves out the fade-in
		// listener.
		if(useCache){
			imageLoader.displayImage(
					url,
					imageView, imageOptions,
					imageListener);
		}else{
			imageLoader.displayImage(
					url,
					imageView, imageOptions);
		}
	}

	protected final void hideLoading() {
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		presenter = new CreditApi(this);
		imageOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading()
				.cacheInMemory().cacheOnDisc()
				.cacheInMemory(true).cacheOnDisk(true)
				.build();
	}
	@Override
	protected void onPause() {
		super.onPause();
		com.e.a.b.b(this.getClass().getSimpleName());
		com.e.a.b.a(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.e.a.b.a(this.getClass().getSimpleName());
		com.e.a.b.b(this);
	}
}
