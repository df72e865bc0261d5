/*
 * Owns the one SQLite database behind every DAO: it creates and migrates the three tables and
 * sends raw queries, statements, deletes and updates through a single connection kept in the
 * database field. query, execSql, delete and update each hold LOCK while they use that field. The
 * write methods open a writable connection and close it themselves. query leaves the connection
 * open so the returned cursor stays usable, so the caller must close the cursor and then call
 * close. Because close nulls the field, the next call reopens the database.
 */
package com.elnovik.credit.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elnovik.credit.MainApplication;

/**
 * 数据库
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version, so each
     * new version needs a matching step in its switch.
     */
    private static final int version = 5;                       // 数据库版本号


    private static DatabaseHelper instance;                     // 数据库帮助类实例

    private SQLiteDatabase database;                            // 需要开启事务进行读写，因此是实例变量，open时设置，close时置null
    /**
     * One static monitor serialises query, execSql, delete and update, which all read and replace
     * the shared database field.
     */
    private final static byte[] LOCK = new byte[0];             //同步锁


    private DatabaseHelper(Context context) {
        super(context, "credit.db", null, version);
    }

    /**
     * Lazily builds the single instance from the application context with double-checked locking,
     * so every DAO shares one database field.
     */
    public static DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(MainApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Returns a cursor already moved to its first row, so callers can loop on isAfterLast, which
     * is true at once for an empty result. Returns null if the SQL throws an SQLException. The
     * connection stays open for the cursor.
     */
    public Cursor query(String sql) {
        Cursor cursor = null;
        synchronized (LOCK) {
            if (database == null || !database.isOpen())
                database = this.getReadableDatabase();
            try {
                cursor = database.rawQuery(sql, null);
                cursor.moveToFirst();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return cursor;
    }

    /**
     * Returns false when the statement throws; the error is printed. The database is closed after
     * every call.
     */
    public final Boolean execSql(String sql){
        synchronized (LOCK) {
            try {
                openDatabase();
                database.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                close();
            }
            return true;
        }
    }

    /**
     * Runs the delete in a transaction and returns the number of rows removed, or 0 when it
     * throws; the connection is closed afterwards.
     */
    public final int delete(String tableName, String where, String[] whereValue) {
        synchronized (LOCK) {
            int num = 0;
            try {
                openDatabase();
                database.beginTransaction();
                num = database.delete(tableName, where, whereValue);
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                database.endTransaction();
                close();
            }
            return num;
        }
    }

    /**
     * Works the same way as delete, but only SQLException is caught, so any other exception
     * propagates after the finally block ends the transaction and closes.
     */
    public final int update(String tableName, ContentValues values, String where, String[] whereValue) {
        synchronized (LOCK) {
            int num = 0;
            try {
                openDatabase();
                database.beginTransaction();
                num = database.update(tableName, values, where, whereValue);
                database.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                database.endTransaction();
                close();
            }
            return num;
        }
    }

    private void openDatabase() {
        if (database == null || !database.isOpen()) {
            database = this.getWritableDatabase();
        }
    }

    /**
     * Closes only an open connection, and nulls the field so openDatabase and query know to
     * reopen.
     */
    @Override
    public void close() {
        if (database != null && database.isOpen()) {
            database.close();
            database = null;
        }
    }

    /**
     * Runs only for a new database file and builds the latest schema directly, so it has to agree
     * with the result of all the onUpgrade steps.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // add_date defaults to local time as text in YYYY-MM-DD HH:MM:SS form, which sorts
        // correctly as a string.
        db.execSQL("CREATE TABLE IF NOT EXISTS loginnamelist(autoid integer primary key autoincrement, "+
            " login_name text not null, "+
            " login_time long default 0, "+
            " pwd text not null, "+
            " add_date datetime default (datetime('now', 'localtime')) );");

        db.execSQL("CREATE TABLE IF NOT EXISTS scanhistory(autoid integer primary key autoincrement, "+
                " report_id text not null, "+
                " report_time text not null, "+
                " status integer default 0, "+
                " name text not null, "+
                " mobile text not null, "+
                " cert_id text not null, "+
                " marriage text not null, "+
                " avatar_url text not null, "+
                " content text not null, "+
                " report_url text not null, "+
                " pdf_url text not null, "+
                " scan_date text not null, "+
                " add_date datetime default (datetime('now', 'localtime')) );");

        db.execSQL("CREATE TABLE IF NOT EXISTS emaillist(autoid integer primary key autoincrement, "+
                " email text not null, "+
                " time long default 0, "+
                " add_date datetime default (datetime('now', 'localtime')) );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            // Cases fall through, so each stored version runs its own step and every later one:
            // from version 2 the database gains pwd, the emaillist table and both url columns,
            // while from version 4 it gains only the url columns.
            switch(oldVersion) {
                case 1:
                    db.execSQL("alter table loginnamelist  add column 'login_time' long");
                    // no break
                case 2:
                    db.execSQL("alter table loginnamelist  add column 'pwd' text");
                    // no break
                case 3:
                    db.execSQL("CREATE TABLE IF NOT EXISTS emaillist(autoid integer primary key autoincrement, "+
                            " email text not null, "+
                            " time long default 0, "+
                            " add_date datetime default (datetime('now', 'localtime')) );");
                    // no break
                case 4:
                    db.execSQL("alter table scanhistory  add column 'report_url' text");
                    db.execSQL("alter table scanhistory  add column 'pdf_url' text");
            }
        }
    }

}
