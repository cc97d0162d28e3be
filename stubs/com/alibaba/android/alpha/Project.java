// Stand-in for the project of Alibaba's "alpha" start-up task framework, which no registry serves. A project
// is a graph of tasks: each task runs once all the tasks it was added after have finished, worker tasks on
// AlphaConfig's executor and UI tasks on the main looper. Listeners hear of each finished task and of the end.
package com.alibaba.android.alpha;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class Project {

    private static final String TAG = "AlphaProject";

    private final Map<Task, List<Task>> successors = new LinkedHashMap<>();
    private final Map<Task, Integer> pending = new LinkedHashMap<>();
    private final OnProjectExecuteListener projectListener;
    private final List<Task.OnTaskFinishListener> finishListeners = new CopyOnWriteArrayList<>();
    private int remaining;
    private boolean started;

    private Project(Map<Task, Set<Task>> predecessors, OnProjectExecuteListener projectListener) {
        this.projectListener = projectListener;
        for (Task task : predecessors.keySet()) {
            successors.put(task, new ArrayList<Task>());
        }
        for (Map.Entry<Task, Set<Task>> entry : predecessors.entrySet()) {
            pending.put(entry.getKey(), entry.getValue().size());
            for (Task parent : entry.getValue()) {
                successors.get(parent).add(entry.getKey());
            }
        }
        remaining = predecessors.size();
        checkNoCycle();
    }

    public void addOnTaskFinishListener(Task.OnTaskFinishListener listener) {
        if (listener != null) {
            finishListeners.add(listener);
        }
    }

    void start() {
        List<Task> ready = new ArrayList<>();
        synchronized (this) {
            if (started) {
                return;
            }
            started = true;
            for (Map.Entry<Task, Integer> entry : pending.entrySet()) {
                if (entry.getValue() == 0) {
                    ready.add(entry.getKey());
                }
            }
        }
        if (projectListener != null) {
            projectListener.onProjectStart();
        }
        if (ready.isEmpty()) {
            finishProject();
            return;
        }
        for (Task task : ready) {
            dispatch(task);
        }
    }

    private void dispatch(final Task task) {
        Runnable body = new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    Log.e(TAG, "task " + task.getName() + " failed", t);
                }
                onTaskDone(task);
            }
        };
        if (task.isExecuteInUiThread()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                body.run();
            } else {
                new Handler(Looper.getMainLooper()).post(body);
            }
        } else {
            Executor executor = AlphaConfig.getExecutorService();
            executor.execute(body);
        }
    }

    private void onTaskDone(Task task) {
        for (Task.OnTaskFinishListener listener : finishListeners) {
            listener.onTaskFinish(task.getName());
        }
        if (projectListener != null) {
            projectListener.onTaskFinish(task.getName());
        }
        List<Task> ready = new ArrayList<>();
        boolean last;
        synchronized (this) {
            for (Task next : successors.get(task)) {
                int left = pending.get(next) - 1;
                pending.put(next, left);
                if (left == 0) {
                    ready.add(next);
                }
            }
            remaining--;
            last = remaining == 0;
        }
        for (Task next : ready) {
            dispatch(next);
        }
        if (last) {
            finishProject();
        }
    }

    private void finishProject() {
        if (projectListener != null) {
            projectListener.onProjectFinish();
        }
    }

    private void checkNoCycle() {
        Map<Task, Integer> left = new LinkedHashMap<>(pending);
        List<Task> queue = new ArrayList<>();
        for (Map.Entry<Task, Integer> entry : left.entrySet()) {
            if (entry.getValue() == 0) {
                queue.add(entry.getKey());
            }
        }
        int visited = 0;
        while (!queue.isEmpty()) {
            Task task = queue.remove(queue.size() - 1);
            visited++;
            for (Task next : successors.get(task)) {
                int count = left.get(next) - 1;
                left.put(next, count);
                if (count == 0) {
                    queue.add(next);
                }
            }
        }
        if (visited != left.size()) {
            throw new IllegalStateException("The tasks of this project depend on each other in a cycle");
        }
    }

    public static final class Builder {

        private final Map<Task, Set<Task>> predecessors = new LinkedHashMap<>();
        private Task current;
        private OnProjectExecuteListener listener;

        /** Adds a task; the after() calls that follow make it wait for those tasks. A null task is skipped. */
        public Builder add(Task task) {
            current = task;
            if (task != null && !predecessors.containsKey(task)) {
                predecessors.put(task, new LinkedHashSet<Task>());
            }
            return this;
        }

        /** The task last added runs only after this one. A null task, or one after nothing, adds no order. */
        public Builder after(Task task) {
            if (current == null || task == null || task == current) {
                return this;
            }
            if (!predecessors.containsKey(task)) {
                predecessors.put(task, new LinkedHashSet<Task>());
            }
            predecessors.get(current).add(task);
            return this;
        }

        public Builder setOnProjectExecuteListener(OnProjectExecuteListener listener) {
            this.listener = listener;
            return this;
        }

        public Project create() {
            Map<Task, Set<Task>> copy = new LinkedHashMap<>();
            for (Map.Entry<Task, Set<Task>> entry : predecessors.entrySet()) {
                copy.put(entry.getKey(), new LinkedHashSet<>(entry.getValue()));
            }
            return new Project(copy, listener);
        }
    }
}
