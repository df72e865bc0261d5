/*
 * Finishes the owning ModifyMobileActivity when its attached view is clicked, closing that screen.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class ModifyMobileCloseClick implements View.OnClickListener {

    final ModifyMobileActivity activity;

    ModifyMobileCloseClick(ModifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
