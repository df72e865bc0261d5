/*
 * Response carrying one PDF URL from "pdf_url".
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class PdfResponse extends BaseResponse {
    @JsonProperty("pdf_url")
    public String pdfUrl;
}
