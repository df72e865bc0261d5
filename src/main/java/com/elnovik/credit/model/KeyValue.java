/*
 * A plain mutable pair; the constructor stores both strings exactly as given, nulls included.
 */
package com.elnovik.credit.model;

/**
 * 登录名与密码
 */
public final class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
