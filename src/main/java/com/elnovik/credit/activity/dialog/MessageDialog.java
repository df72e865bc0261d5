/*
 * Centered message dialog built from dialog_message with submit and cancel buttons; its text comes
 * from messageResId, which initViews reads on every show().
 */
package com.elnovik.credit.activity.dialog;

import android.content.Context;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.listener.DialogClickListener;

public final class MessageDialog extends CenterDialogBase {
    /**
     * Zero until setMessageResId or reset runs; initViews passes it to setText, so one of them
     * must be called before show().
     */
    private int messageResId;

    public MessageDialog(final Context context, DialogClickListener listener) {
        super(context, listener);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    protected final void initViews() {
        ((TextView) this.findView(R.id.tvMessage)).setText(this.messageResId);
        this.findView(R.id.tvSubmit).setOnClickListener(new MessageClickListener(this));
        this.findView(R.id.tvCancel).setOnClickListener(new MessageDismissListener(this));
    }

    public final void setMessageResId() {
        // Always sets the same fixed string resource, whatever state the dialog is in.
        this.messageResId = R.string.snapchat_doing;
    }

    /**
     * Called before each show(): sets the message again. The input is new anyway, because show()
     * inflates a fresh layout.
     */
    public final void reset() {
        setMessageResId();
    }
}
