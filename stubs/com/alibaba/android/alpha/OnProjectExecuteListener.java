// Stand-in for the project listener of Alibaba's "alpha" start-up task framework, which no registry
// serves. A Project calls it when its first task starts, after each task, and when all its tasks are done.
package com.alibaba.android.alpha;

public interface OnProjectExecuteListener {

    void onProjectStart();

    void onTaskFinish(String taskName);

    void onProjectFinish();
}
