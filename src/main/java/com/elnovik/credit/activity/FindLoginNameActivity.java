/*
 * Collects the name, id and captcha inputs and shows the reply to request type 5: a tip dialog on
 * success, or a cleared captcha with a fresh image and a toast on failure. The captcha image loads
 * on creation and again through the container's click listener. The inputs are package-private, so
 * other classes in this package, such as the submit listener, can reach them.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.dialog.TipDialog;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.util.ApiUrls;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

public class FindLoginNameActivity extends BaseActivity {

	EditText nameInput;
	EditText idInput;
	EditText captchaInput;
	FrameLayout captchaContainer;
	ImageView captchaImage;
	TextView captchaText;
	private Button submitButton;

	@Override
	public final void onResult(int requestType, BaseResponse response) {
		super.onResult(requestType, response);
		switch (requestType) {
		case 5:
			if (response.code == 0) {
				TipDialog tipDialog = new TipDialog(context, new FindLoginNameDialogListener(FindLoginNameActivity.this));
				// Falls back to the local success string whenever StringUtil.isEmpty reports msg
				// as empty.
				String msg;
				if (!StringUtil.isEmpty(response.msg)) {
					msg = response.msg;
				} else {
					msg = getString(R.string.find_login_name_success);
				}
				tipDialog.showTip(msg);
				tipDialog.show();
			} else {
				// A failed reply clears the typed captcha and fetches a new image from the same
				// URL, so the user answers a fresh one.
				captchaInput.setText("");
				loadImageWithLayout(captchaImage, captchaContainer, captchaText,
						ApiUrls.getCodeImgUrl());
				ToastUtil.showToast(response.msg);
			}
			// Runs for both outcomes.
			hideLoading();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_login_name);
		View closeButton = findViewById(R.id.main_title_close);
		closeButton
				.setOnClickListener(new FindLoginNameCloseClick(this));
		TextView titleText = (TextView) this.findViewById(R.id.main_title2);
		titleText.setText(R.string.find_login_name_title);

		nameInput = (EditText) findViewById(R.id.forget_name);
		idInput = (EditText) findViewById(R.id.forget_id);
		captchaInput = (EditText) findViewById(R.id.forget_captcha_input);
		captchaImage = (ImageView) findViewById(R.id.forget_captcha_img);
		captchaText = (TextView) findViewById(R.id.forget_captcha_loading);
		captchaContainer = (FrameLayout) findViewById(R.id.forget_captcha_container);
		captchaContainer
				.setOnClickListener(new FindLoginNameCaptchaClick(this));
		// Loaded once here; later reloads come from the container click and from failed replies.
		loadImageWithLayout(captchaImage, captchaContainer, captchaText,
				ApiUrls.getCodeImgUrl());
		submitButton = (Button) findViewById(R.id.forget_submit);
		submitButton
				.setOnClickListener(new FindLoginNameSubmitClick(this));
	}
}
