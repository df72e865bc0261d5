/*
 * Keeps email addresses in emaillist, each stamped with the time it was last saved, and returns
 * them newest first. saveEmail looks the address up with a query, then either inserts a row
 * through execSql or updates its time through update. Every read closes its cursor and then the
 * helper's connection, because query leaves that connection open.
 */
package com.elnovik.credit.storage;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * 邮箱操作
 */
public final class EmailDao extends BaseDao<String> {


    protected String table = "emaillist";
    protected String[] tableColumns = new String[] { "email", "time", "add_date" };


    /**
     * Returns the email column of the current row, or null when the cursor is null or the column
     * is missing.
     */
    private static String fromCursor(Cursor cursor) {
        if (cursor != null)
            try {
                return cursor.getString(cursor.getColumnIndexOrThrow("email"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        return null;
    }

    private boolean insertEmail(String email) {
        boolean result = false;
        try {
            String exp = "insert into " + table + " (email, time) ";
            // The millis are quoted, but SQLite gives the column's declared type long numeric
            // affinity, so the value is stored as an integer and sorts numerically.
            exp += "values( " + "'" + escape(email) + "'," + "'" + System.currentTimeMillis() + "'" + ")";
            helper.execSql(exp);
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Walks every matching row and is true when the last row read yields a non-null email.
     */
    private boolean emailExists(String email) {
        String sql = "select *";
        sql += " from " + table;
        sql += " where email='" + escape(email) + "'";

        String result = null;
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

    public final void saveEmail(String email) {
        if(!this.emailExists(email)) {
            this.insertEmail(email);
        }else{
            ContentValues values = new ContentValues();
            long nowMis = System.currentTimeMillis();
            values.put("time", nowMis);
            String where = "email = ?";
            String[] whereValue = { email };
            helper.update(table, values, where, whereValue);
        }
    }

    /**
     * Gives an empty list when there are no rows or query returned null, and null when reading
     * throws.
     */
    public final ArrayList<String> listEmails() {
        String sql = "select *";
        sql += " from " + table;
        sql += " order by time desc";

        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = helper.query(sql);
            if (cursor != null) {
                while (!cursor.isAfterLast()) {
                    String item = fromCursor(cursor);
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

}
