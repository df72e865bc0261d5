/*
 * Loads a list of items through request 20 into a ListView and moves a LoadingBar through its
 * success, empty and failure states. onCreate binds the views and listeners first and only then
 * issues the request, because onResult writes to listView and loadingBar. The reload listener on
 * the bar lets the user retry.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.adapter.TextItemAdapter;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.ItemListResponse;
import com.elnovik.credit.net.model.NoticeItem;
import com.elnovik.credit.view.LoadingBar;
import com.elnovik.credit.view.LoadingState;

import java.util.ArrayList;

public class AboutCreditActivity extends BaseActivity{
	private ListView listView;
	private LoadingBar loadingBar;
	ArrayList<NoticeItem> items;
	@Override
	public final void onResult(int requestCode, BaseResponse response) {
		// The base handler runs first, so an expired login (error 100001) opens the login screen
		// before this screen updates its views.
		super.onResult(requestCode, response);

		switch (requestCode) {
		case 20:	
			if (response.code == 0) {	
					items  = ((ItemListResponse) response).items;
					// A null or empty list counts as EMPTY, not FAIL; only a nonzero response code
					// shows FAIL.
					if(items!=null&&items.size()>0){
						TextItemAdapter adapter =new TextItemAdapter(context, items);
						listView.setAdapter(adapter);
						loadingBar.setState(LoadingState.SUCCESS);
					}else{
						
						loadingBar.setState(LoadingState.EMPTY);
					}
			} else {
				loadingBar.setState(LoadingState.FAIL);
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_credit);
		
		View backView = findViewById(R.id.pagefinish);
		backView.setOnClickListener(new AboutCreditCloseClick(this));
		TextView titleView=(TextView) findViewById(R.id.title_text);
		titleView.setText(R.string.credit);
		
		listView = (ListView) findViewById(R.id.lst);
		listView.setOnItemClickListener(new AboutCreditItemClickListener(this));
		loadingBar = (LoadingBar) findViewById(R.id.loadingbar);
		loadingBar.setReloadClickListener(new AboutCreditRequestClick(this));
		
		presenter.request(20);
	}
}
