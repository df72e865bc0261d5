/*
 * Callback that receives a request code together with its BaseResponse.
 */
package com.elnovik.credit.listener;

import com.elnovik.credit.api.BaseResponse;

public interface ResultListener {
    void onResult(int requestCode, BaseResponse response);
}
