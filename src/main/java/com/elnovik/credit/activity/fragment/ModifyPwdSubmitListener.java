/*
 * Validates the current, new and confirm passwords in order, toasting and returning at the first
 * failure; when all pass it shows loading and sends request 9 with the three values under oripwd,
 * newpwd and cfmpwd.
 */
package com.elnovik.credit.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

/**
 * Reviews and submits password.
 */
final class ModifyPwdSubmitListener implements View.OnClickListener {

    final ModifyPwdFragment fragment;

    ModifyPwdSubmitListener(ModifyPwdFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // The current password only has to be non-empty; the rule check applies to the new one
        // alone.
        String currentPassword = this.fragment.currentPwdInput.getText().toString();
        if (StringUtil.isEmpty(currentPassword)) {
            ToastUtil.show(2131296324);
            return;
        }

        String newPassword = this.fragment.newPwdInput.getText().toString();
        if (StringUtil.isEmpty(newPassword)) {
            ToastUtil.show(2131296325);
            return;
        }
        if (!StringUtil.isValidPassword(newPassword)) {
            ToastUtil.show(2131296311);
            return;
        }

        String confirmPassword = this.fragment.confirmPwdInput.getText().toString();
        if (StringUtil.isEmpty(confirmPassword)) {
            ToastUtil.show(2131296312);
            return;
        }
        // Matching the confirmation to an already-valid new password means it meets the rules
        // without a check of its own.
        if (!newPassword.equals(confirmPassword)) {
            ToastUtil.show(2131296313);
            return;
        }

        this.fragment.showLoading();

        Bundle bundle = new Bundle();
        bundle.putString("oripwd", currentPassword);
        bundle.putString("newpwd", newPassword);
        bundle.putString("cfmpwd", confirmPassword);
        this.fragment.presenter.request(9, bundle);
    }
}
