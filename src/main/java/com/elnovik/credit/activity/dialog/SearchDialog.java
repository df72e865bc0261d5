/*
 * Centered email search dialog whose input can drop down a list of saved emails from EmailDao. The
 * history is loaded at construction and again each time the list is toggled. This package's touch,
 * focus and item listeners share inputView, listView, histories and expanded to open and close the
 * list.
 */
package com.elnovik.credit.activity.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elnovik.credit.R;
import com.elnovik.credit.listener.DialogClickListener;
import com.elnovik.credit.storage.EmailDao;

import java.util.ArrayList;

public final class SearchDialog extends CenterDialogBase {

	private RelativeLayout searchContainer;

	EditText inputView;

	ListView listView;

	HistoryAdapter historyAdapter;

	EmailDao history = new EmailDao();

	ArrayList<String> histories;

	/**
	 * True while the history list is shown; the listeners read it to decide whether to open or to
	 * close.
	 */
	boolean expanded = false;

	public SearchDialog(final Context context, DialogClickListener listener) {
		super(context, listener);

		// 查询历史
		histories = history.listEmails();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.dialog_search;
	}

	@Override
	protected final void initViews()
	{
		this.dialog.setCanceledOnTouchOutside(true);
		this.searchContainer = (RelativeLayout) findView(R.id.rlSearchContainer);
		this.searchContainer.setOnTouchListener(new SearchTouchListener(this));
		this.inputView = (EditText) findView(R.id.tvEmail);

		// Prefills the input with the first stored entry and puts the caret at its end, so a
		// 12-character entry gets selection 12.
		if (histories.size() > 0)
		{
			String email = histories.get(0);
			inputView.setText(email);
			inputView.setSelection(email.length());
		}

		this.inputView.setOnFocusChangeListener(new SearchFocusListener(this));
		this.listView = (ListView) findView(R.id.lvHistory);
		// Brought to the front so the dropped list overlays its sibling views.
		this.listView.bringToFront();
		this.listView.setOnItemClickListener(new SearchItemClickListener(this));
		this.inputView.setOnTouchListener(new SearchEditTouchListener(this));
		this.findView(R.id.ivSearch).setOnClickListener(new SearchConfirmListener(this));
	}
}
