/*
 * Offers two address suggestions while the email field holds a phone number: one with "@139.com"
 * appended and one with "@189.cn". Otherwise it hides the suggestion list.
 */
package com.elnovik.credit.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.elnovik.credit.util.SpanUtil;
import com.elnovik.credit.util.StringUtil;

final class BindFeeEmailTextWatcher implements TextWatcher {
    final BindFeeActivity activity;

    BindFeeEmailTextWatcher(BindFeeActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable s) {
        String email = this.activity.emailEdit.getText().toString();
        if ((email == null) || (email.isEmpty())
                || (!StringUtil.isPhoneNumber(email))) {
            if (this.activity.suggestVisible) {
                this.activity.setSuggestVisible(false);
            }
            return;
        }
        // The list is rebuilt from scratch on each qualifying edit. The offsets mark the appended
        // domain: for an 11-character number they are 11 to 19 for the 8-character "@139.com" and
        // 11 to 18 for the 7-character "@189.cn".
        this.activity.suggestions.clear();
        this.activity.suggestions.add(SpanUtil.createColorSpan(email + "@139.com",
                email.length(), 8 + email.length()));
        this.activity.suggestions.add(SpanUtil.createColorSpan(email + "@189.cn",
                email.length(), 7 + email.length()));
        // setSuggestVisible is called only when the shown state actually has to change, here and
        // in the hide branch above.
        if (!this.activity.suggestVisible)
            this.activity.setSuggestVisible(true);
    }

    public final void beforeTextChanged(CharSequence s,
            int start, int count,
            int after) {
    }

    public final void onTextChanged(CharSequence s,
            int start, int before,
            int count) {
    }
}
