/*
 * Base for centered dialogs that are rebuilt on every show(). Each call makes a new Dialog, sizes
 * it to 85% of the screen width, inflates the subclass's layout, runs initViews to wire it, then
 * shows it. dismiss acts on the most recent Dialog and does nothing before the first show().
 */
package com.elnovik.credit.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.elnovik.credit.R;
import com.elnovik.credit.listener.DialogClickListener;
import com.elnovik.credit.util.DeviceUtil;

/**
 * 居中dialog
 */
public abstract class CenterDialogBase
{
	protected Context context;
	protected Dialog dialog;
	protected DialogClickListener listener;

	/** 内容 */
	private View contentView;

	public CenterDialogBase(final Context context, DialogClickListener listener) {
		this.context = context;
		this.listener = listener;
	}

	protected abstract void initViews();

	protected abstract int getLayoutId();

	/**
	 * 获得子页面
	 */
	protected final View findView(int id)
	{
		// contentView is set only in show(), so findView works from initViews onward; an earlier
		// call dereferences null.
		return this.contentView.findViewById(id);
	}

	/**
	 * 显示
	 */
	public final void show()
	{
		this.dialog = new Dialog(this.context, R.style.dialog_bottom_transparent);

		Window win = this.dialog.getWindow();
		win.setGravity(Gravity.CENTER);
		// With a 1080-pixel screen width, 1080 * 0.85 = 918.0, which the cast turns into 918
		// pixels.
		win.setLayout((int) (DeviceUtil.getScreenWidth() * 0.85), LayoutParams.WRAP_CONTENT);

		this.contentView = View.inflate(this.context, getLayoutId(), null);
		this.initViews();
		this.dialog.setContentView(this.contentView);

		if(this.dialog != null) {
			this.dialog.show();
		}
	}

	/**
	 * 隐藏
	 */
	public final void dismiss() {
		if(this.dialog != null) {
			this.dialog.dismiss();
		}
	}
}
