/*
 * Fragment-activity counterpart of BaseActivity: onCreate sets context, the CreditApi presenter
 * and cached image options, and onResult sends the user to LoginActivity on error 100001. It has
 * no loading dialog, uses ImageFadeInOnceListener as its image listener, and its options do not
 * reset the view before loading.
 */
package com.elnovik.credit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.api.CreditApi;
import com.elnovik.credit.listener.ResultListener;
import com.elnovik.credit.util.LoginHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public abstract class BaseFragmentActivity extends FragmentActivity implements
		ResultListener {

	/** 网络请求封装工具 */
	protected CreditApi presenter;

	/**
	 * 获取Activity上下文，封装Activity常用方法和变量
	 */
	protected Context context;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected ImageLoadingListener imageListener = new ImageFadeInOnceListener();
	protected DisplayImageOptions imageOptions;
	protected boolean useCache;
	
	public BaseFragmentActivity() {
		useCache =true;
	}

	@Override
	public void onResult(int requestCode, BaseResponse response) {
		// 100001：登录状态失效，重新登录
		if(response.error == 100001){
			LoginHelper.setLoggedIn(false);
			Intent intent = new Intent(context, LoginActivity.class);
			intent.putExtra("code", true);
			// Login state is cleared before the login screen opens, and this activity stays
			// running beneath it.
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// presenter and context are null until this runs, so subclasses must call super.onCreate
		// before issuing requests.
		presenter = new CreditApi(this);
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}
	@Override
	protected void onPause() {
		super.onPause();
		com.e.a.b.a(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.e.a.b.b(this);
	}
}
