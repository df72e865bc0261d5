/*
 * Callback with one method receiving a selected position as an int.
 */
package com.elnovik.credit.listener;

public interface IndexListener {
    void onIndexSelected(int index);
}
