/*
 * Caches the label view of one NoteItemAdapter row.
 */
package com.elnovik.credit.activity.adapter;

import android.widget.TextView;

final class NoteItemHolder {

    NoteItemHolder() {
    }

    TextView labelView;

}
