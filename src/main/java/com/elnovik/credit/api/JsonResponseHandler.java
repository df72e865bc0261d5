/*
 * Turns one HTTP text response into a result for the owning CreditApi's listener. On success the
 * body is decrypted, read by the shared CreditApi.mapper into the configured type, passed to
 * CreditApi.handleResponse and then to the listener, tagged with the request id. If any of these
 * steps throws, or the transport reports failure, the listener gets a BaseResponse holding one
 * fixed retry message under the same id.
 */
package com.elnovik.credit.api;

import android.util.Log;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

import com.elnovik.credit.util.AesCrypto;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

final class JsonResponseHandler extends TextHttpResponseHandler {
  /**
   * The class the mapper builds; the result is cast to BaseResponse, so any other type ends in the
   * error path.
   */
  private final Class responseType;
  private final int requestId;
  final CreditApi owner;

  JsonResponseHandler(CreditApi owner, Class responseType, int requestId) {
    this.owner = owner;
    this.responseType = responseType;
    this.requestId = requestId;
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, String responseString) {
    String errorMsg = null;
    try {
      // Responses arrive encrypted and are decrypted before being parsed.
      responseString = AesCrypto.decrypt("PLACEHOLDER_KEY_", responseString);
    	Log.i("httpreq", "response:"+requestId);
      BaseResponse result = (BaseResponse) CreditApi.mapper.readValue(responseString, responseType);
      CreditApi.handleResponse(requestId, result);
      owner.listener.onResult(requestId, result);
      // Returning here keeps a parsed result from also being reported as an error below.
      return;
    } catch (JsonParseException ex) {
      ex.printStackTrace();
      errorMsg = ex.getMessage();
    } catch (JsonMappingException ex) {
      ex.printStackTrace();
      errorMsg = ex.getMessage();
    } catch (IOException ex) {
      ex.printStackTrace();
      errorMsg = ex.getMessage();
    } catch (Exception ex) {
      ex.printStackTrace();
      errorMsg = ex.getMessage();
    }
    // Reached only after a step in the try threw.
    Log.e("httpreq", "onSuccess Error Msg:" + errorMsg);
    owner.listener.onResult(requestId,
        new BaseResponse("加载失败，请重试"));
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    Log.e("httpreq", "onFailure Error Msg:" + throwable.getMessage());
    owner.listener.onResult(requestId,
        new BaseResponse("加载失败，请重试"));
  }
}
