/*
 * Callback with one method that receives the View behind a click.
 */
package com.elnovik.credit.listener;

import android.view.View;

public interface DialogClickListener {
    void onDialogClick(View view);
}
