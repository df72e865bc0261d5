/*
 * Opens the about-detail screen for a tapped list row. It copies that row's title and text from
 * the activity's items list into the "title" and "content" extras.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AboutCreditItemClickListener implements AdapterView.OnItemClickListener {

    final AboutCreditActivity activity;

    AboutCreditItemClickListener(AboutCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(activity.context, AboutDetailActivity.class);
        // The position indexes activity.items directly, so the list must be shown in the same
        // order as that list.
        intent.putExtra("title", activity.items.get(position).title);
        intent.putExtra("content", activity.items.get(position).text);
        activity.startActivity(intent);
    }
}
