/*
 * Four states that LoadingBar.setState maps onto its panels.
 */
package com.elnovik.credit.view;

public enum LoadingState {
    LOADING,
    EMPTY,
    SUCCESS,
    FAIL;
}
