/*
 * A plain mutable record with public fields and no behaviour; title, subtitle and selected serve
 * the list screen, the rest describe the stored scan.
 */
package com.elnovik.credit.model;

/**
 * 一条扫描记录（scanhistory表的一行）
 */
public class ReportData {
    public String reportId;
    public String reportTime;
    public int status;
    public String name;
    public String mobile;
    public String certId;
    public String marriage;
    public String avatarUrl;
    /**
     * Held already parsed, as RecordItem entries; CouponEncoder's toJson and fromJson turn it into
     * JSON text and back.
     */
    public ItemList content;
    public String reportUrl;
    public String pdfUrl;
    public String scanDate;
    public String addDate;
    public int type;
    /**
     * 分组标题（列表的悬停标题）
     */
    public String title;
    /**
     * 列表行的日期
     */
    public String subtitle;
    /**
     * 编辑模式下是否选中
     */
    public boolean selected;
}
