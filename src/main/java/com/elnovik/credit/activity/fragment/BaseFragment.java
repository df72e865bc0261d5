/*
 * Base for the app's fragments. It inflates the layout given by getLayoutId and lets subclasses
 * bind views in initViews through findView. Each fragment gets a CreditApi presenter that reports
 * back through onResult. onCreate must run before any request, dialog or image load, because it
 * sets context, presenter and imageOptions. Subclasses that override onResult call super first, so
 * a session error starts LoginActivity before their own handling. The class also keeps one lazily
 * created loading dialog and loads images with caching off.
 */
package com.elnovik.credit.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.credit.activity.LoginActivity;
import com.elnovik.credit.activity.dialog.LoadingDialog;
import com.elnovik.credit.listener.ResultListener;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.api.CreditApi;
import com.elnovik.credit.util.LoginHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public abstract class BaseFragment extends Fragment implements ResultListener {

	protected boolean started = false;

	protected boolean dataLoaded = false;

	protected boolean enabled = true;

	protected Context context;

	protected CreditApi presenter;

	private View rootView;

	protected ImageLoader imageLoader;

	protected DisplayImageOptions imageOptions;

	protected ImageLoadingListener displayListener = new FirstLoadFadeListener();

	private LoadingDialog loadingDialog;

	public BaseFragment() {
		imageLoader = ImageLoader.getInstance();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		presenter = new CreditApi(this);
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(getLayoutId(), container, false);
		// initViews runs after rootView is assigned, so findView works inside it; calling findView
		// earlier would dereference a null rootView.
		initViews(inflater);
		return rootView;
	}

	protected abstract int getLayoutId();

	protected abstract void initViews(LayoutInflater inflater);

	protected final View findView(int id) {
		return rootView.findViewById(id);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only a change to visible calls onFragmentVisible; the hint can arrive before
		// onCreateView, so implementations should not assume views exist.
		if (isVisibleToUser) {
			onFragmentVisible();
		}
	}

	protected abstract void onFragmentVisible();

	protected final void showLoading() {
		showLoadingDialog(-1);
	}

	protected final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * The dialog is built once, with the first messageId it receives, and then reused; a later
	 * call with another id still shows the first message, and showLoading passes -1.
	 */
	protected final void showLoadingDialog(int messageId) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context, messageId);
		}
		loadingDialog.show();
	}

	protected final void loadImage(ImageView imageView, FrameLayout container, TextView captionView, String url) {
		// Memory and disk caching are both off, so repeated loads of the same URL, such as the
		// captcha reloads, fetch a new image instead of a cached one.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).build();
		imageLoader.loadImage(url, options, new FragmentImageLoadListener(this, container, imageView, captionView));
	}

	@Override
	public void onResult(int tag, BaseResponse response) {
		// 100001: the session is no longer valid, ask the user to log in again
		if (response.error == 100001) {
			LoginHelper.setLoggedIn(false);
			// The subclass's own handling still runs after this returns, because this method only
			// starts the login screen with code set to true.
			Intent intent = new Intent(context, LoginActivity.class);
			intent.putExtra("code", true);
			startActivity(intent);
		}
	}

	protected final void finishActivity() {
		// getActivity() is null once the fragment is detached, so this works only while attached.
		getActivity().finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		com.e.a.b.b(this.getClass().getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		com.e.a.b.a(this.getClass().getSimpleName());
	}
}
