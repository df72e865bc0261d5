/*
 * Builds a full-width dialog pinned to the bottom of the screen from the dialog_menu layout. The
 * constructor creates and configures the Dialog, inflates the content, lets the subclass wire its
 * views through initView and findView, and then sets the content. show and dismiss only forward to
 * that one Dialog, which is reused for every show.
 */
package com.elnovik.credit.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.elnovik.credit.R;
import com.elnovik.credit.listener.DialogClickListener;

/**
 * 底部显示的dialog
 */
public abstract class BottomDialogBase {
    protected DialogClickListener listener;

    /** dialog */
    protected Dialog dialog;
    /** 上下文 */
    private Context context;
    /** 内容 */
    private View contentView;

    /**
     * 构造方法
     */
    public BottomDialogBase(final Context context, DialogClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.dialog = new Dialog(this.context, R.style.dialog_bottom);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);

        Window win = this.dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        // Width fills the screen and height fits the content, so the menu spans edge to edge.
        win.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        this.contentView = View.inflate(this.context, R.layout.dialog_menu, null);
        // initView runs inside this constructor, before any subclass field initializer or
        // constructor body, so a subclass may only reach views through findView here, not its own
        // fields.
        this.initView();
        this.dialog.setContentView(this.contentView);
    }

    /**
     * 该方法中完成对各组件的实例化及相关事件监听
     */
    protected abstract void initView();

    /**
     * 获得子页面
     */
    protected final View findView(int id) {
        return this.contentView.findViewById(id);
    }

    /**
     * 显示
     */
    public final void show() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }

    /**
     * 隐藏
     */
    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
