package com.elnovik.credit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.d.a.b.d_2;
import com.d.a.b.e_2;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.api.CreditApi;
import com.elnovik.credit.listener.ResultListener;
import com.elnovik.credit.util.LoginHelper;

/**
 * Same login handling as BaseActivity, but with no loading dialog and fewer image option settings.
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements
		ResultListener {

	/** 网络请求封装工具 */
	protected CreditApi presenter;

	/**
	 * 获取Activity上下文，封装Activity常用方法和变量
	 */
	protected Context context;
	protected com.d.a.b.f imageLoader = com.d.a.b.f.a();
	protected com.d.a.b.a.d imageListener = new ImageFadeInOnceListener((byte) 0);
	protected d_2 imageOptions;
	protected boolean useCache;
	
	public BaseFragmentActivity() {
		useCache =true;
	}

	@Override
	public void onResult(int resultCode, BaseResponse reponse) {
		// 100001：登录状态失效，重新登录
		if(reponse.error == 100001){
			LoginHelper.setLoggedIn(false);
			Intent intent = new Intent(context, LoginActivity.class);
			intent.putExtra("code", true);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		presenter = new CreditApi(this);
		imageOptions = new e_2().a(true).b(true).d();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Unlike BaseActivity, no page name is passed here, only the activity.
		com.e.a.b.a(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.e.a.b.b(this);
	}
}
