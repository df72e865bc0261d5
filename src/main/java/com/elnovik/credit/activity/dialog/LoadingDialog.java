/*
 * Non-cancelable loading dialog: the constructor loads the animation, builds a wrap-content Dialog
 * from dialog_loading and sets the message, and show() restarts the icon animation each time
 * before displaying.
 */
package com.elnovik.credit.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.credit.R;

public final class LoadingDialog {
	private Dialog dialog;
	private ImageView iconView;
	private Context context;
	private Animation animation;

	public LoadingDialog(Context context, int messageId) {
		this.context = context;
		this.animation = AnimationUtils.loadAnimation(this.context, R.anim.loading);
		this.dialog = new Dialog(this.context, R.style.dialog_loading);
		// With cancelable off, back and outside taps do not close it; only dismiss() or the key
		// listener can.
		this.dialog.setCancelable(false);
		this.dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		this.dialog.setOnKeyListener(new LoadingKeyListener(this));
		View loading = View.inflate(this.context, R.layout.dialog_loading, null);
		this.iconView = (ImageView)loading.findViewById(R.id.loadingIcon);
		TextView messageView = (TextView)loading.findViewById(R.id.tvMessage);
		// -1 means no message id, so the layout's own text stays in place.
		if(messageId != -1) {
			messageView.setText(messageId);
		}

		this.dialog.setContentView(loading);
	}

	public final void show() {
		if(this.dialog != null) {
			this.iconView.startAnimation(this.animation);
			this.dialog.show();
		}

	}

	public final void dismiss() {
		if(this.dialog != null) {
			this.dialog.dismiss();
		}

	}
}
