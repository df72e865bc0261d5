/*
 * Builds three simple screens through their whole lifecycle with setup() and checks what each one
 * shows. It also checks that each screen's close control finishes it. On the about screen, the
 * channel toast must appear only on a long press. On the protocol screen, the title is checked.
 * The HTML screen must hand its "data" extra to its WebView unchanged, with an HTML mime type and
 * UTF-8 charset.
 */
package com.elnovik.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import com.elnovik.credit.R;

/** The about page, the protocol page and the HTML page. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	@Test
	public void aboutShowsVersionAndChannelOnLongPress() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("关于征信宝", text(about.findViewById(R.id.title_text)));
		assertEquals("版本号：1.0", text(about.findViewById(R.id.about_app_text)));
		about.findViewById(R.id.about_credit).performClick();
		// A plain click must leave no toast at all, so the toast checked after the long press can
		// only come from the long press.
		assertNull(ShadowToast.getTextOfLatestToast());
		about.findViewById(R.id.about_credit).performLongClick();
		assertEquals("渠道号：official", ShadowToast.getTextOfLatestToast());
		about.findViewById(R.id.pagefinish).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void protocolShowsItsTitle() {
		ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
		assertEquals("账单授权协议", text(protocol.findViewById(R.id.view_title)));
		protocol.findViewById(R.id.view_back).performClick();
		assertTrue(protocol.isFinishing());
	}

	@Test
	public void htmlPageShowsTheGivenHtml() {
		Intent intent = new Intent().putExtra("data", "<p>每月按时还款</p>");
		HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
		// The shadow records the arguments of the last loadData call instead of rendering them, so
		// the test reads data and mime type back from it.
		ShadowWebView.LoadData loaded = shadowOf((WebView) html.findViewById(R.id.html_webview)).getLastLoadData();
		assertEquals("<p>每月按时还款</p>", loaded.data);
		assertEquals("text/html; charset=UTF-8", loaded.mimeType);
		html.findViewById(R.id.main_title_close).performClick();
		assertTrue(html.isFinishing());
	}

	/**
	 * The cast is unchecked, so passing the id of a view that is not a TextView throws
	 * ClassCastException.
	 */
	private static String text(android.view.View view) {
		return ((TextView) view).getText().toString();
	}
}
