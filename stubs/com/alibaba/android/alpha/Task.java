// Stand-in for the task of Alibaba's "alpha" start-up task framework, which no registry serves. A task has
// a name, runs on a worker thread or on the UI thread, and starts only once every task it comes after has
// finished (see Project).
package com.alibaba.android.alpha;

public abstract class Task {

    public interface OnTaskFinishListener {
        void onTaskFinish(String taskName);
    }

    private final String name;
    private final boolean executeInUiThread;

    public Task(String name) {
        this(name, false);
    }

    public Task(String name, boolean executeInUiThread) {
        this.name = name;
        this.executeInUiThread = executeInUiThread;
    }

    public abstract void run();

    public String getName() {
        return name;
    }

    public boolean isExecuteInUiThread() {
        return executeInUiThread;
    }
}
