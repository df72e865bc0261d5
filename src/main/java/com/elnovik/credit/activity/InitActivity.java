/*
 * Launch screen. onCreate runs three setup calls, animates the login/register block into view and
 * shows the version name. After 1.2 seconds a posted runnable leads on to the next screen. The
 * next screen is chosen by comparing the installed version code with the 'introduce_version' value
 * in the 'credit' preferences, the key IntroActivity writes when it shows, so the intro appears
 * again only after a newer version is installed. loadConfig is a separate static helper that fills
 * the static server address fields of ApiUrls from a bundled properties file.
 */
package com.elnovik.credit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.util.ApiUrls;
import com.elnovik.credit.util.AppVersion;
import com.elnovik.credit.util.PrefsUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 打开应用程序出现的Activity
 */
public class InitActivity extends BaseActivity {
	private Handler handler = new Handler();

	// 当前版本号高于已展示引导页的版本号时进入引导页，否则进入主界面
	static void startNextActivity(InitActivity activity) {
		int versionCode = AppVersion.getVersionCode();
		// A value that was never stored reads as 0, so a fresh install always counts as older than
		// any positive version code.
		int introVersion = PrefsUtil.getInt("credit", "introduce_version", 0);
		Intent intent = new Intent();
		// Example: with a version code of 5 and a stored 0 the intro opens. Once 5 is stored, 5 >
		// 5 is false and the main screen opens.
		if (versionCode > introVersion) {
			intent.setClass(activity.context, IntroActivity.class);
		} else {
			intent.setClass(activity.context, MainActivity.class);
		}
		activity.startActivity(intent);
		// Finishing removes the launch screen from the back stack, so Back on the next screen does
		// not return here.
		activity.finish();
	}

	// 跳转；服务器地址已在进程启动时由 MainApplication 读取
	final void openNextScreen() {
		startNextActivity(this);
	}

	/**
	 * 把 assets/config.properties 中的服务器地址填入 ApiUrls
	 */
	public static void loadConfig(Context context) {
		Properties config = new Properties();
		try {
			// If opening or loading fails, the exception is only printed. The lookups below then
			// run on an empty Properties, so every ApiUrls field becomes null, as does any single
			// key missing from the file.
			InputStream in = context.getAssets().open("config.properties");
			config.load(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		ApiUrls.apiBaseUrl = config.getProperty("apiBaseUrl");
		ApiUrls.codeImgUrlBase = config.getProperty("codeImgUrlBase");
		ApiUrls.reportUrl = config.getProperty("reportUrl");
		ApiUrls.pdfUrl = config.getProperty("pdfUrl");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.init_activity);

		com.e.a.b.a();
		com.e.a.b.c(this);
		com.e.a.a_2.a();

        LinearLayout layout_login_register = (LinearLayout) findViewById(R.id.layout_login_register);
        Animation ani = AnimationUtils.loadAnimation(context, R.anim.anim_login_btn);
        layout_login_register.startAnimation(ani);
        layout_login_register.setVisibility(View.VISIBLE);

		// 显示版本号
		TextView versionText = (TextView) findViewById(R.id.text_version);
		versionText.setText(getString(R.string.release_init_version, AppVersion.getVersionName()));

		// 1.2秒后跳转
		handler.postDelayed(new InitRunnable(this), 1200L);
	}

	/**
	 * Overridden without calling super, so the Back key does nothing on the launch screen.
	 */
	@Override
	public void onBackPressed() {
	}
}
