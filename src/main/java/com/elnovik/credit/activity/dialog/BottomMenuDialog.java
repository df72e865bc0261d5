/*
 * Bottom menu with two action rows and a cancel row, each given its own click listener bound to
 * this dialog.
 */
package com.elnovik.credit.activity.dialog;

import android.content.Context;

import com.elnovik.credit.R;
import com.elnovik.credit.listener.DialogClickListener;

public final class BottomMenuDialog extends BottomDialogBase {

    public BottomMenuDialog(final Context context, DialogClickListener listener) {
        super(context, listener);
    }

    @Override
    protected final void initView() {
        // Both action rows pass the tapped view on, so the caller tells them apart by its id.
        findView(R.id.tvFirst).setOnClickListener(new BottomMenuFirstListener(this));
        findView(R.id.tvSecond).setOnClickListener(new BottomMenuSecondListener(this));
        findView(R.id.tvCancel).setOnClickListener(new BottomMenuDismissListener(this));
    }
}
