// Stand-in for the manager of Alibaba's "alpha" start-up task framework, which no registry serves. Projects
// are added with the processes they belong to (MAIN_PROCESS, SECONDARY_PROCESS or ALL_PROCESS); start()
// starts, once, each project added for the process it runs in.
package com.alibaba.android.alpha;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public final class AlphaManager {

    public static final int MAIN_PROCESS = 1;
    public static final int SECONDARY_PROCESS = 2;
    private static volatile AlphaManager instance;

    private final Context context;
    private final List<Project> projects = new ArrayList<>();
    private final List<Integer> modes = new ArrayList<>();

    private AlphaManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static AlphaManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AlphaManager.class) {
                if (instance == null) {
                    instance = new AlphaManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized void addProject(Project project, int mode) {
        if (project == null) {
            return;
        }
        projects.add(project);
        modes.add(mode);
    }

    public void start() {
        List<Project> toStart = new ArrayList<>();
        int current = isMainProcess() ? MAIN_PROCESS : SECONDARY_PROCESS;
        synchronized (this) {
            for (int i = 0; i < projects.size(); i++) {
                if ((modes.get(i) & current) != 0) {
                    toStart.add(projects.get(i));
                }
            }
        }
        for (Project project : toStart) {
            project.start();
        }
    }

    private boolean isMainProcess() {
        String name = null;
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        } else {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> infos = manager == null ? null : manager.getRunningAppProcesses();
            if (infos != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : infos) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        return name == null || name.equals(context.getPackageName());
    }
}
