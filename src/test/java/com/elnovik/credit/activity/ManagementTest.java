/*
 * Opens account management after a ServerTestSupport.login and checks that its pager and both rows
 * of radio tabs always show the same page, however the page is changed. Each page is recognised by
 * the toast its submit button gives on an empty form.
 */
package com.elnovik.credit.activity;

import static com.elnovik.credit.ServerTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import org.junit.Test;

import com.elnovik.credit.R;

/** Account management, its password and mobile tabs kept in step with the pages. */
public class ManagementTest extends AccountSteps {

	private static void assertTab(ManagementActivity screen, int page) {
		assertEquals(page, ((ViewPager) screen.findViewById(R.id.pager_content)).getCurrentItem());
		// Page 0 is the password form and page 1 the mobile form; both tab rows must show the one
		// checked.
		assertTrue(((RadioButton) screen.findViewById(page == 0 ? R.id.tab_modify_pwd : R.id.tab_modify_mobiles)).isChecked());
		assertTrue(((RadioButton) screen.findViewById(page == 0 ? R.id.button_modify_pwd : R.id.button_modify_mobiles)).isChecked());
	}

	@Test
	public void switchesBetweenItsTwoTabs() {
		login("zhangwei01", "abc12345");
		ManagementActivity screen = open(ManagementActivity.class);
		screen.findViewById(R.id.button_modify_mobiles).performClick();
		assertTab(screen, 1);
		// The empty-mobile toast proves the mobile form is the page shown.
		assertToast(R.string.input_mobile, page(screen, 1), R.id.bt_submit);
		screen.findViewById(R.id.button_modify_pwd).performClick();
		assertTab(screen, 0);
		assertToast(R.string.input_original_password, page(screen, 0), R.id.bt_submit);

		// A swipe moves both rows of tabs.
		((ViewPager) screen.findViewById(R.id.pager_content)).setCurrentItem(1);
		assertTab(screen, 1);
		screen.findViewById(R.id.button_back).performClick();
		assertTrue(screen.isFinishing());
	}
}
