// Part of the analytics SDK that came with the first commit (no-op stand-in; see com/e/a/b.java).
package com.e.a.a;

import a.a.fh;

import org.json.JSONObject;

public final class c extends fh {

    private JSONObject json;
    final b owner;

    public c(b owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final JSONObject a() {
        return json;
    }

    @Override
    public final String b() {
        return d;
    }

}
