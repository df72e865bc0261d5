/*
 * Centered password dialog from dialog_password with a password field and a second field whose
 * visibility callers set after a delay; submit and cancel are wired in initViews on every show().
 */
package com.elnovik.credit.activity.dialog;

import android.content.Context;
import android.os.Handler;
import android.widget.EditText;

import com.elnovik.credit.R;
import com.elnovik.credit.listener.DialogClickListener;

public final class PasswordDialog extends CenterDialogBase {

	/**
	 * Both fields are set only by initViews and read by this package's confirm listener and
	 * visibility runnable.
	 */
	EditText confirmView;
	EditText pwdView;

	public PasswordDialog(final Context context, DialogClickListener listener) {
		super(context, listener);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.dialog_password;
	}

	@Override
	protected final void initViews() {
		this.pwdView = (EditText) this.findView(R.id.tvPwd);
		this.confirmView = (EditText) this.findView(R.id.tvConfirmPwd);
		this.findView(R.id.tvCancel).setOnClickListener(new PasswordDismissListener(this));
		this.findView(R.id.tvSubmit).setOnClickListener(new PasswordConfirmListener(this));
	}

	public final void setConfirmFieldVisible(boolean visible) {
		// new Handler() binds to the calling thread's looper; after 200 ms the runnable sets
		// visibility, and if show() has not yet run initViews the field is null and the call has
		// no effect.
		new Handler().postDelayed(new PasswordVisibilityRunnable(this, visible), 200L);
	}

	/**
	 * A QQ mailbox also needs its independent password, so the second field shows for it.
	 */
	public final void setQqMail(boolean qqMail) {
		setConfirmFieldVisible(qqMail);
	}
}
