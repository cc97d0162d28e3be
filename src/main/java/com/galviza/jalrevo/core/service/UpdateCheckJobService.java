/*
 * JobScheduler job that records the current time in UpdateTimeStore and passes an OkHttpClient to
 * UpdateUtils.startAsyncTask. The work runs inside an AsyncTask, off the main thread. onStartJob
 * returns true to keep the job open until onPostExecute calls jobFinished without asking for a
 * reschedule.
 */
package com.galviza.jalrevo.core.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;

import java.util.concurrent.TimeUnit;

import prefs.UpdateTimeStore;

import okhttp3.OkHttpClient;

/**
 * Job that records the check time and runs the update check in the background.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class UpdateCheckJobService extends JobService {
    public static final int JOB_ID = 0;

    public JobParameters jobParams;

    @Override
    public boolean onStartJob(JobParameters params) {
        jobParams = params;
        new UpdateCheckTask().execute();
        // Returning true tells the scheduler the work continues asynchronously; the job ends only
        // when jobFinished runs in onPostExecute.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped by the system is not rescheduled.
        return false;
    }

    public class UpdateCheckTask extends AsyncTask<Void, Void, Boolean> {
        public OkHttpClient client;

        @Override
        public Boolean doInBackground(Void... arg0) {
            UpdateTimeStore.save(System.currentTimeMillis());
            // Each onStartJob creates a new task whose client starts null, so this check builds a
            // fresh client on every run.
            if (null == client) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            UpdateUtils.startAsyncTask(client);

            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            jobFinished(jobParams, false);

            LogUtils.d("result " + result);
            super.onPostExecute(result);
        }
    }

}
