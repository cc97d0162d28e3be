// Stand-in for the job-intent base service of the Transsion push SDK (com.transsion.push), which no registry
// serves. It is AndroidX's JobIntentService; on create it gives the push SDK stand-ins the application context
// they need to store values and show notifications.
package com.transsion.push.service;

import com.transsion.push.PushManager;

public abstract class JobIntentService extends androidx.core.app.JobIntentService {

    @Override
    public void onCreate() {
        super.onCreate();
        PushManager.getInstance().attach(getApplicationContext());
    }
}
