package com.elnovik.credit;

import android.app.Application;
import android.content.Context;

import com.d.a.a.a.b.c;
import com.d.a.b.a.j;
import com.d.a.b.f;
import com.d.a.b.g;
import com.d.a.b.h;
import com.elnovik.credit.activity.InitActivity;

public class MainApplication extends Application {

    private static MainApplication instance = null;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        // Server addresses, read at every process start: Android may restore the process without InitActivity
        InitActivity.loadConfig(this);

        Context context = getApplicationContext();

        g config = new h(
                context)
                .a().b()
                .a(new c())
                .a(j.LIFO).c();

        f.a().a(config);
    }

}
