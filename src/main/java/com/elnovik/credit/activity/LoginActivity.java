/*
 * Login form with account and password fields, an optional captcha block, and a drop-down of
 * previously used account names read from LoginNameDao. Two intent extras shape the screen: 'new'
 * swaps the back button for a first-use button, and 'code' shows the captcha and loads its image.
 * Click, touch, focus and text listeners are separate classes handed this activity, and they work
 * on its package-visible fields such as historyList and showingHistory. The login reply arrives in
 * onResult as type 1 and either saves the session and finishes with RESULT_OK, or resets the
 * captcha and shows a toast.
 */
package com.elnovik.credit.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.UserInfoResponse;
import com.elnovik.credit.storage.LoginNameDao;
import com.elnovik.credit.util.ApiUrls;
import com.elnovik.credit.util.DeviceUtil;
import com.elnovik.credit.util.LoginHelper;
import com.elnovik.credit.util.PrefsUtil;
import com.elnovik.credit.util.ToastUtil;
import com.elnovik.credit.view.ListViewForScrollView;

import java.util.ArrayList;

@SuppressLint("ClickableViewAccessibility")
public class LoginActivity extends BaseActivity {
	EditText accountEdit;
	EditText passwordEdit;
	ListViewForScrollView historyList;
	LoginAccountAdapter historyAdapter;

	EditText captchaEdit;	// 验证码图形附近的输入框

	/**
	 * One DAO for the activity, used both to list stored account names and to save the credentials
	 * after a successful login.
	 */
	LoginNameDao accountStore = new LoginNameDao();

	private Button loginButton;
	private Button registerButton;
	
	private RelativeLayout captchaLayout;
	ImageView captchaImage;
    TextView captchaText;
    FrameLayout captchaContainer;
    
	private boolean isNewUser = false;
	/**
	 * Set from the 'code' extra in onCreate. It also decides whether a failed login reloads the
	 * captcha image.
	 */
	boolean hasCaptcha = false;	// 是否显示与验证码相关的UI

	boolean showingHistory = false;	// 是否正在显示历史记录的ListView
	ArrayList<String> historyAccounts;	// 保存用户历史登录账号

	// 显示或隐藏历史登录账号列表
	void toggleHistoryDisplay(boolean show) {
		// The stored names are read again on every call, so names saved since onCreate also
		// appear. With no stored names nothing changes: showingHistory keeps its old value and the
		// list stays as it was.
		historyAccounts = accountStore.listLoginNames();
		if (historyAccounts != null && !historyAccounts.isEmpty()) {
			showingHistory = show;
			if (show) {
				Animation animation = AnimationUtils.loadAnimation(this, 2130968576);
				historyList.setVisibility(View.VISIBLE);
				// A fresh adapter is built each time the list is shown, so it always reflects the
				// list just read.
				historyAdapter = new LoginAccountAdapter(this, context, historyAccounts);
				historyList.setAdapter(historyAdapter);
				historyList.startAnimation(animation);
			} else {
				Animation animation = AnimationUtils.loadAnimation(this, 2130968577);
				historyList.startAnimation(animation);
				historyList.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void onResult(int type, BaseResponse response) {
		super.onResult(type, response);
		switch (type) {
		case 1:	// 登录网络请求
			if (response.code == 0) {
				PrefsUtil.putBoolean("new", false);
				LoginHelper.setLoggedIn(true);
				LoginHelper.setAutoLogin(true);

				// 将用户信息保存起来
				UserInfoResponse info = (UserInfoResponse) response;
				LoginHelper.applyUserInfo(info);

				// Account and password are taken from the fields at the moment the reply arrives,
				// then saved together through the DAO.
				String username = accountEdit.getText().toString();
				String password = passwordEdit.getText().toString();
				accountStore.saveLogin(username, password);

				LoginHelper.setPassword(password);

				// The caller receives RESULT_OK in its onActivityResult; finishing returns to it.
				this.setResult(Activity.RESULT_OK);
				this.finish();
			} else {
				// The captcha field is cleared on every failure, even when the captcha block is
				// hidden.
				captchaEdit.setText("");
				// 更新验证码图片
				if (hasCaptcha) {
					loadImageWithLayout(captchaImage, captchaContainer, captchaText, ApiUrls.getCodeImgUrl());
				}

				// 在用户离线的时候，该方法也会被调用，这时应当提示用户
				if (DeviceUtil.isNetworkAvailable()) {
					ToastUtil.showToast(R.string.login_fail);
				} else {
					ToastUtil.showToast(R.string.alert_network_disabled);
				}
			}
			hideLoading();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);

		// Loaded once here to prefill the account field; toggleHistoryDisplay reads the list again
		// later.
		historyAccounts = accountStore.listLoginNames();

		// 如果是新用户，显示“首次使用”；否则显示取消按钮
		isNewUser = getIntent().getBooleanExtra("new", false);
		hasCaptcha = getIntent().getBooleanExtra("code", false);//标示某些情况下需要显示验证码功能
		
		findViewById(R.id.root_layout).setOnTouchListener(new LoginTouchListener(this));
		findViewById(R.id.button_back).setOnClickListener(new LoginCloseClick(this));
		// The back button and the first-use button are always in opposite states, so a new user
		// sees only the first-use button.
		findViewById(R.id.button_back).setVisibility(isNewUser ? View.GONE : View.VISIBLE);

		TextView titleText = (TextView) findViewById(R.id.text_title);
		titleText.setText(R.string.nav_user_info);

		// 设置右上角的“首次使用”按钮
		TextView usageButton = (TextView) findViewById(R.id.button_usage);
		usageButton.setText(R.string.label_first_usage);
		usageButton.setVisibility(isNewUser ? View.VISIBLE : View.GONE);
		// The first-use button is wired to LoginBackClick, while the back button above uses
		// LoginCloseClick.
		usageButton.setOnClickListener(new LoginBackClick(this));

		accountEdit = (EditText) findViewById(R.id.edit_account);
		// 如果之前已保存登录账号，则默认显示最后一个登录账号
		if (historyAccounts.size() > 0) {
			String lastAccount = historyAccounts.get(0);
			accountEdit.setText(lastAccount);
			// Example: a stored name of 8 characters puts the cursor at position 8, after the last
			// character.
			accountEdit.setSelection(lastAccount.length());	// 将光标移至用户名末尾
		}
		accountEdit.setOnFocusChangeListener(new LoginFocusChangeListener(this));

		historyList = (ListViewForScrollView) findViewById(R.id.list_history);
		// 将历史账号列表置于最上层
		historyList.bringToFront();
		historyList.setOnItemClickListener(new LoginAccountItemClickListener(this));

		// The account field now has three listeners: focus changes, touches and text edits, each
		// as its own class.
		accountEdit.setOnTouchListener(new LoginPasswordTouchListener(this));
		accountEdit.addTextChangedListener(new LoginTextWatcher(this));

		passwordEdit = (EditText) findViewById(R.id.edit_password);

		// 如果有验证码，则显示相关组件，并加载图片。否则隐藏之。
		captchaLayout = (RelativeLayout) findViewById(R.id.layout_captcha);
		// Visibility is set from hasCaptcha before the inner views are looked up; those views are
		// still found and wired when the block is hidden.
		captchaLayout.setVisibility(hasCaptcha ? View.VISIBLE : View.GONE);

		captchaEdit = (EditText) findViewById(R.id.edit_captcha);
		captchaImage = (ImageView) findViewById(R.id.image_captcha);
	    captchaText = (TextView) findViewById(R.id.view_captcha_text);
	    captchaContainer = (FrameLayout) findViewById(R.id.layout_view_container);
	    // The container's click listener is attached even when the captcha is hidden, and only
	    // becomes reachable when hasCaptcha is true.
	    captchaContainer.setOnClickListener(new LoginCaptchaClick(this));
		if (hasCaptcha) {
			// Same call and arguments as the failed-login path in onResult: image view, container,
			// text view and the captcha URL from ApiUrls.
			loadImageWithLayout(captchaImage, captchaContainer, captchaText, ApiUrls.getCodeImgUrl());
		}

		findViewById(R.id.button_forget_account).setOnClickListener(
				new LoginFindLoginNameClick(this));	// 忘记用户名按钮
		findViewById(R.id.button_forget_password).setOnClickListener(
				new LoginFindPwdClick(this));	// 忘记密码按钮
		loginButton = (Button) findViewById(R.id.button_login);
		loginButton.setOnClickListener(new LoginSubmitClick(this));

		registerButton = (Button) findViewById(R.id.button_register);
		registerButton.setOnClickListener(new LoginRegisterClick(this));
	}
}
