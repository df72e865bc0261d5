/*
 * Gives each DAO the shared DatabaseHelper singleton and escape, which doubles single quotes and
 * turns null into empty text for values spliced into SQL string literals.
 */
package com.elnovik.credit.storage;

/**
 * 数据库操作的基类
 */
public abstract class BaseDao<T> {
    protected DatabaseHelper helper = null;
    protected String tableName = null;
    protected String[] columns = null;

    public BaseDao() {
        this.helper = DatabaseHelper.getInstance();
    }

    /**
     * 转义拼接进 SQL 字符串常量的值中的单引号
     */
    protected static String escape(String value) {
        return value == null ? "" : value.replace("'", "''");
    }
}
