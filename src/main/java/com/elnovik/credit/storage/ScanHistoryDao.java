/*
 * Stores scanned credit reports in scanhistory, one row per report_id, with each report's item
 * list kept as JSON text in content. saveScan inserts only when scanExists finds no decodable row
 * for the id, so an existing row is never overwritten. resetStatus and deleteByReportId change
 * rows through bound parameters. Reads turn each row back into a ReportData with fromCursor, and
 * every read closes its cursor and then the helper's connection.
 */
package com.elnovik.credit.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.elnovik.credit.model.ItemList;
import com.elnovik.credit.model.ReportData;
import com.elnovik.credit.util.CouponEncoder;
import com.elnovik.credit.util.StringUtil;

import java.util.ArrayList;

/**
 * 扫描记录
 *
 * 数据库表: scanhistory
 */
public final class ScanHistoryDao extends BaseDao<ReportData> {


    protected String table = "scanhistory";
    protected String[] tableColumns = new String[] { "report_id", "report_time", "status", "name", "mobile", "cert_id", "marriage",
            "avatar_url", "content", "report_url", "pdf_url", "scan_date", "add_date" };


    /**
     * Any failure, such as a missing column or bad content JSON, gives null rather than a partly
     * filled object.
     */
    private static ReportData fromCursor(Cursor cursor) {
        ReportData result = null;
        if (cursor != null)
            try {
                result =  new ReportData();
                result.reportId = cursor.getString(cursor.getColumnIndexOrThrow("report_id"));
                result.reportTime = cursor.getString(cursor.getColumnIndexOrThrow("report_time"));
                result.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                result.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                result.mobile = cursor.getString(cursor.getColumnIndexOrThrow("mobile"));
                result.certId = cursor.getString(cursor.getColumnIndexOrThrow("cert_id"));
                result.marriage = cursor.getString(cursor.getColumnIndexOrThrow("marriage"));
                result.avatarUrl = cursor.getString(cursor.getColumnIndexOrThrow("avatar_url"));

                String contentJson = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                // content holds the JSON that insertScan wrote, and the same encoder decodes it
                // back into an ItemList.
                result.content = CouponEncoder.fromJson(contentJson, ItemList.class);
                result.reportUrl = cursor.getString(cursor.getColumnIndexOrThrow("report_url"));
                result.pdfUrl = cursor.getString(cursor.getColumnIndexOrThrow("pdf_url"));
                result.scanDate = cursor.getString(cursor.getColumnIndexOrThrow("scan_date"));
                result.addDate = cursor.getString(cursor.getColumnIndexOrThrow("add_date"));
                // 列表按扫描日期分组，行内显示扫描时间
                result.title = result.scanDate;
                result.subtitle = result.addDate;
            } catch (Exception ex) {
                ex.printStackTrace();
                result = null;
            }
        return result;
    }

    private boolean insertScan(ReportData item) {
        boolean result = false;
        try {
            // Serialises the item list first so the JSON can be escaped and spliced in like every
            // other value.
            String json = CouponEncoder.toJson(item.content);
            String exp = "insert into " + table + " (report_id, report_time, status, name, mobile, cert_id, marriage, avatar_url, content, report_url, pdf_url, scan_date) ";
            // status is quoted, and integer affinity stores it as a number. escape turns null
            // into an empty text. add_date is left to its local-time default.
            exp += "values( " + "'" + escape(item.reportId) + "'," + "'" + escape(item.reportTime) + "'," + "'" + item.status + "'," + "'" + escape(item.name) + "', ";
            exp += "'" + escape(item.mobile) + "', " + "'" + escape(item.certId) + "', " + "'" + escape(item.marriage) + "', " + "'" + escape(item.avatarUrl) + "', ";
            exp += "'" + escape(json) + "', " + "'" + escape(item.reportUrl) + "', "+ "'" + escape(item.pdfUrl) + "', "+ "'" + escape(item.scanDate) + "'" + ")";
            helper.execSql(exp);
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * True when the last matching row read decodes into a ReportData; a row that fromCursor cannot
     * decode counts as absent.
     */
    private boolean scanExists(String reportId) {
        String sql = "select *";
        sql += " from " + table;
        sql += " where report_id='" + escape(reportId) + "'";

        ReportData result = null;
        Cursor cursor = null;
        try {
            cursor = helper.query(sql);
            if (cursor != null) {
                while (!cursor.isAfterLast()) {
                    result = fromCursor(cursor);
                    cursor.moveToNext();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }

        return result != null;
    }


    //主要方法

    public final void saveScan(ReportData item) {
        if(!this.scanExists(item.reportId)) {
            this.insertScan(item);
        }
    }

    /**
     * Returns the last matching row, or null when nothing matches, decoding fails or the query
     * throws.
     */
    public final ReportData getByReportId(String reportId) {
        String sql = "select *";
        sql += " from " + table;
        sql += " where report_id='" + escape(reportId) + "'";

        Cursor cursor = null;
        ReportData result = null;
        try {
            cursor = helper.query(sql);
            if (cursor != null) {
                while (!cursor.isAfterLast()) {
                    result = fromCursor(cursor);
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return result;
    }

    /**
     * add_date holds local time as text in YYYY-MM-DD HH:MM:SS form, so sorting it as text puts
     * the newest first.
     */
    public final ArrayList<ReportData> listScans() {
        String sql = "select *";
        sql += " from " + table;
        sql += " order by add_date desc";

        ArrayList<ReportData> list = new ArrayList<ReportData>();
        Cursor cursor = null;
        try {
            cursor = helper.query(sql);
            if (cursor != null) {
                while (!cursor.isAfterLast()) {
                    ReportData item = fromCursor(cursor);
                    // Rows missing either url are skipped; on databases upgraded from version 4,
                    // rows that existed before the upgrade start with both columns null. A row
                    // that fromCursor turns into null makes this test throw, and the whole call
                    // then returns null.
                    if (!StringUtil.isEmpty(item.reportUrl) && !StringUtil.isEmpty(item.pdfUrl))
                        list.add(item);
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return list;
    }

    /**
     * Bound ? arguments carry reportId without escaping; the count of removed rows, 0 when nothing
     * matches, is dropped.
     */
    public final void deleteByReportId(String reportId) {
        String where = "report_id = ?";
        String[] whereValue = { reportId };
        helper.delete(table, where, whereValue);
    }

    /**
     * Sets status back to 0, the column default, and leaves every other field as it is.
     */
    public final void resetStatus(String reportId) {
        ContentValues values = new ContentValues();
        values.put("status", 0);
        String where = "report_id = ?";
        String[] whereValue = { reportId };
        helper.update(table, values, where, whereValue);
    }

}
