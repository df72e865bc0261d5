/*
 * Shows the three bundled images from the assets 'intro/' folder as ViewPager pages, with one
 * radio button per page as a position dot. onCreate first records whether this is a first launch
 * and saves the current version code as 'introduce_version', the value InitActivity compares
 * against. It then builds the pages and dots in initViews. Page changes and the enter button are
 * handled by IntroPageChangeListener and IntroEnterClick, each of which is given this activity.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.ViewsAdapter;
import com.elnovik.credit.util.AppVersion;
import com.elnovik.credit.util.BitmapUtil;
import com.elnovik.credit.util.PrefsUtil;

import java.util.ArrayList;

public class IntroActivity extends BaseActivity{
	private ViewPager viewPager;
	private ArrayList<View> pageViews;
	/**
	 * Filled in onCreate in the same order as introImages, so imagePaths.get(i) is the asset path
	 * for page i, for example 'intro/intro_1.png' for page 0.
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();
	RadioGroup radioGroup;	// 用来放导航点
	private ViewsAdapter viewsAdapter;

	private RadioButton[] indicators;	// 导航点图标
	
	static final String[] introImages = new String[] {
		"intro_1.png",
		"intro_2.png",
		"intro_3.png",
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro_activity);

		
		for (int i = 0; i < introImages.length; i++) {
			imagePaths.add("intro/" + introImages[i]);
		}
		// Read before the new version is written, so 0 here means no intro was ever shown, which
		// is treated as a first-ever launch.
		int versionCode = PrefsUtil.getInt("credit", "introduce_version", 0);

		// The 'new' flag is later read by MainActivity and set back to false by LoginActivity
		// after a successful login.
		PrefsUtil.putBoolean("new", (versionCode == 0));
		// 保存当前版本号
		PrefsUtil.putInt("introduce_version", AppVersion.getVersionCode());

		// Must be allocated before initViews, which writes one button per page into it.
		indicators = new RadioButton[introImages.length];

		initViews();
	}

	private void initViews() {
		pageViews = new ArrayList<View>();

		LayoutInflater inflater = LayoutInflater.from(context);

		// 循环添加欢迎图片
		for (int i = 0; i < introImages.length; i++) {
			View view = inflater.inflate(R.layout.intro_pager_item, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.image_intro);
			imageView.setImageBitmap(BitmapUtil.loadAssetBitmap(imagePaths.get(i)));
			ImageButton enterButton = (ImageButton) view.findViewById(R.id.button_enter);
			// Every page gets its own listener and button, but the visibility rule below leaves
			// the button showing only on page index 2, the last of 3.
			enterButton.setOnClickListener(new IntroEnterClick(this));

			// 只在最后一张欢迎图片中显示 开始体验 按钮
			enterButton.setVisibility(i == introImages.length - 1 ? View.VISIBLE : View.GONE);
			pageViews.add(view);
		}

		viewPager = (ViewPager) findViewById(R.id.intro_view_pager);
		viewsAdapter = new ViewsAdapter(pageViews);
		viewPager.setAdapter(viewsAdapter);
		viewPager.setOnPageChangeListener(new IntroPageChangeListener(this));

		radioGroup = (RadioGroup) findViewById(R.id.group_view_pager);
		RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < introImages.length; i++) {
			LinearLayout view = (LinearLayout) inflater.inflate(R.layout.intro_view_pager_dot, null);
			RadioButton button = (RadioButton) view.findViewById(R.id.button);
			// The dot is detached from its inflated wrapper because a view can have only one
			// parent; otherwise adding it to radioGroup would throw.
			view.removeAllViews();
			indicators[i] = button;
			// Each dot's id equals its page index, 0 to 2.
			indicators[i].setId(i);
			radioGroup.addView(indicators[i], lp);
		}

		// 默认选中第一个indicator
		radioGroup.getChildAt(0).setBackgroundResource(R.drawable.welcome_dot_hover);
	}

	/**
	 * Back is ignored, so the intro can only be left through the enter button on the last page.
	 */
	@Override
	public void onBackPressed() {
	}
}
