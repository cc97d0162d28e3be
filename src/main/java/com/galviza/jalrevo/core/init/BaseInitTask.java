package com.galviza.jalrevo.core.init;

import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import com.jalrevo.init.api.IInitTask;

/**
 * 启动任务基类。任务在 run() 里用 beginSection()/endSection() 包住自己的工作，
 * 这段时间会记入系统 trace 并打印耗时。
 */
public abstract class BaseInitTask implements IInitTask {

    private static final String TAG = "InitTask";

    private long sectionStart;

    @Override
    public abstract String getTaskName();

    public void beginSection() {
        sectionStart = SystemClock.elapsedRealtime();
        String name = getTaskName();
        // Trace section names are limited to 127 characters.
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    public void endSection() {
        Trace.endSection();
        Log.d(TAG, getTaskName() + " took " + (SystemClock.elapsedRealtime() - sectionStart) + " ms");
    }
}
