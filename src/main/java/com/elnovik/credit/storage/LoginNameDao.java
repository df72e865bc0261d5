/*
 * Remembers login names together with their passwords. AesCrypto encrypts each password under a
 * fixed key before it is stored and decrypts it when it is read back. saveLogin encrypts first,
 * then calls loginExists and either inserts a new row or updates the existing row's pwd and
 * login_time, so a name appears once and login_time marks its latest save. listLoginNames and
 * getLatestLogin read rows newest first by login_time. Each read closes its cursor and then the
 * helper's connection.
 */
package com.elnovik.credit.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.elnovik.credit.model.KeyValue;
import com.elnovik.credit.util.AesCrypto;

import java.util.ArrayList;

/**
 * 登录名
 *
 * 数据库表: loginnamelist
 * +-----+----------------------+-------------+
 * |cid  |name                  |type         |
 * +-----+----------------------+-------------+
 * |0    |autoid                |integer      |
 * |1    |login_name            |text         |
 * |2    |login_time            |long default |
 * |3    |pwd                   |text         |
 * |4    |add_date              |datetime     |
 * +-----+----------------------+-------------+
 */
public final class LoginNameDao extends BaseDao<KeyValue> {


    protected String table = "loginnamelist";
    protected String[] tableColumns = new String[] { "login_name", "pwd", "login_time", "add_date" };

    /**
     * The same key encrypts in saveLogin and decrypts in fromCursor, so every stored pwd value
     * depends on it.
     */
    private static final String pwdAesKey = "YOUR_AES_KEY_16B";

    /**
     * Builds a KeyValue of login name and decrypted password, and returns null if the cursor is
     * null, a column is missing or decryption throws.
     */
    private static KeyValue fromCursor(Cursor cursor) {
        if (cursor != null)
            try {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("login_name"));
                String pwd = cursor.getString(cursor.getColumnIndexOrThrow("pwd"));
                return new KeyValue(name, AesCrypto.decrypt(pwdAesKey, pwd));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        return null;
    }

    private boolean insertLogin(KeyValue item) {
        boolean result = false;
        try {
            String exp = "insert into " + table + " (login_name, pwd, login_time) ";
            // item.value already holds the encrypted password. login_time has numeric affinity
            // from its type long, so the quoted millis are stored as a number.
            exp += "values( " + "'" + escape(item.key) + "'," + "'" + escape(item.value) + "'," + "'" + System.currentTimeMillis() + "'" + ")";
            helper.execSql(exp);
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * A row that decodes to null makes .key throw, and the catch then ends the scan, so the result
     * is whatever name was read before that row.
     */
    private boolean loginExists(String loginName) {
        String sql = "select *";
        sql += " from " + table;
        sql += " where login_name='" + escape(loginName) + "'";

        String result = null;
        Cursor cursor = null;
        try {
            cursor = helper.query(sql);
            if (cursor != null) {
                while (!cursor.isAfterLast()) {
                    result = fromCursor(cursor).key;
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

    public final void saveLogin(String loginName, String pwd) {
        String encryptedPwd = AesCrypto.encrypt(pwdAesKey, pwd);
        KeyValue item = new KeyValue(loginName, encryptedPwd);

        if(!this.loginExists(loginName)) {
            this.insertLogin(item);
        }else{
            ContentValues values = new ContentValues();
            long nowMis = System.currentTimeMillis();
            values.put("login_time", nowMis);
            values.put("pwd", encryptedPwd);
            String where = "login_name = ?";
            String[] whereValue = { loginName };
            helper.update(table, values, where, whereValue);
        }
    }

    /**
     * Returns names only. The list is empty when there are no rows, and the method returns null if
     * any row throws while being read.
     */
    public final ArrayList<String> listLoginNames() {
        String sql = "select *";
        sql += " from " + table;
        sql += " order by login_time desc";

        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = helper.query(sql);
            if (cursor != null) {
                while (!cursor.isAfterLast()) {
                    KeyValue item = fromCursor(cursor);
                    list.add(item.key);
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
     * The limit leaves at most one row, so the loop runs once or not at all. Returns null for an
     * empty table or on error, and otherwise the name with its decrypted password.
     */
    public final KeyValue getLatestLogin() {
        String sql = "select *";
        sql += " from " + table;
        sql += " order by login_time desc limit 1";

        KeyValue result = null;
        Cursor cursor = null;
        try {
            cursor = helper.query(sql);
            if (cursor != null) {
                KeyValue latest = null;
                while (!cursor.isAfterLast()) {
                    latest = fromCursor(cursor);
                    cursor.moveToNext();
                }
                result = latest;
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

}
