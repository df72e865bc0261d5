/*
 * Callback with one method receiving the View that was clicked.
 */
package com.elnovik.credit.listener;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view);
}
