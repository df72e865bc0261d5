/*
 * Holds steps shared by the report tests. They log in one fixed account and move its query on
 * through the same requests the app sends: answering the questions (13) and fetching the report
 * with the issued code (15). shown turns a view tree into one string of visible texts, each ended
 * by "|". It lays out list views first, so assertions can match what the rows display.
 */
package com.elnovik.credit.activity;

import static com.elnovik.credit.ServerTestSupport.call;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.net.model.ReportDetailResponse;

import server.CreditServer;

/**
 * Shared steps of the report tests: log in as their account and bring its query to a wanted
 * status through the same requests the app sends.
 */
public final class ReportSteps {
	/**
	 * The single account the report tests use; its query code is read from CreditServer by this
	 * name.
	 */
	static final String USER = "u_query";
	/** The right answers (of its person, 张伟), as CouponEncoder writes them. */
	public static final String RIGHT = "[{\"question_id\":\"q1\",\"answer\":1},{\"question_id\":\"q2\",\"answer\":2},"
			+ "{\"question_id\":\"q3\",\"answer\":3}]";

	/** Logs in the report tests' account. */
	static void login() {
		ServerTestSupport.login(USER, "abc12345");
	}

	/** Status 1 (right answers) or 3 (wrong ones); returns the query code issued. */
	static String answer(boolean right) {
		// Wrong answers are RIGHT with the third answer changed from 3 to 4, the other two left
		// right.
		call(13, "answer", right ? RIGHT : RIGHT.replace("\"answer\":3", "\"answer\":4"));
		return CreditServer.queryCode(USER);
	}

	/** A new report of the account, fetched with its query code; leaves status 0. */
	static ReportDetailResponse newReport() {
		// Answers rightly first to get a query code, then fetches the report with that code.
		return (ReportDetailResponse) call(15, "code", answer(true));
	}

	/** The texts on screen under view, rows of lists laid out; each text followed by "|". */
	static String shown(View view) {
		if (view instanceof AbsListView) {
			// A list creates rows only when laid out; a fixed 480 by 8000 size gives room for
			// every row of a short list.
			view.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY));
			view.layout(0, 0, 480, 8000);
		}
		// A view that is not visible adds nothing, and neither do its children.
		if (view.getVisibility() != View.VISIBLE)
			return "";
		// Any TextView, including buttons and edit fields, gives its own text and its children are
		// not visited.
		if (view instanceof TextView)
			return ((TextView) view).getText() + "|";
		StringBuilder texts = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.append(shown(((ViewGroup) view).getChildAt(i)));
		return texts.toString();
	}
}
