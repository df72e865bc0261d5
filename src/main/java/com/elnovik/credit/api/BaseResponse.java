/*
 * Carries the status fields every server reply shares; Jackson fills the public fields by their
 * JSON names, and the subclasses named in CreditApi's table add each reply's own fields.
 */
package com.elnovik.credit.api;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 所有接口响应的公共字段。code 为 0 表示成功；error 为 100001 表示登录状态失效。
 * Serializable, because ReportDetailResponse travels whole in an Intent.
 */
public class BaseResponse implements Serializable {
    @JsonProperty("code")
    public int code;
    @JsonProperty("msg")
    public String msg;
    @JsonProperty("error")
    public int error;
    /** 1: the server asks the multi-step flow to start again. */
    @JsonProperty("restart")
    public int restart;

    /**
     * Jackson builds replies through this no-argument constructor, leaving every field at its
     * default until the JSON sets it.
     */
    public BaseResponse() {
    }

    /**
     * A failure with this message. Its code is neither 0 nor 1, so no handler casts it to a
     * response subtype.
     */
    public BaseResponse(String msg) {
        this.code = -1;
        this.msg = msg;
    }

    /**
     * Only the exact value 1 counts; 0, the default, and any other value mean no restart.
     */
    public boolean isRestart() {
        return restart == 1;
    }
}
