/*
 * Application subclass that stores itself as a process-wide instance, loads the server
 * configuration through InitActivity and sets up the shared image loader before any activity
 * starts. The util classes reach resources, assets and system services through getInstance, so
 * they work only after onCreate has run.
 */
package com.elnovik.credit;

import android.app.Application;
import android.content.Context;

import com.elnovik.credit.activity.InitActivity;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MainApplication extends Application {

    /**
     * Set in onCreate and never cleared; it stays null until the framework calls onCreate.
     */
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

        // denyCacheImageMultipleSizesInMemory keeps one decoded size per image in the memory
        // cache. The MD5 generator names disk cache files by a hash of the image URI. LIFO loads
        // the most recently queued image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .denyCacheImageMultipleSizesInMemory().writeDebugLogs()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();

        // ImageLoader.getInstance() is a process singleton, and init must run before any image is
        // displayed or loaded through it.
        ImageLoader.getInstance().init(config);
    }

}
