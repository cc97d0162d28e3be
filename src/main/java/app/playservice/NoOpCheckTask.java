/*
 * ManagerWrapper subclass that passes its strings and cancel listener to the parent unchanged and
 * differs only in reporting itself disabled.
 */
package app.playservice;

import app.permission.ManagerWrapper;

import org.jetbrains.annotations.NotNull;

/**
 * isEnabled 始终返回 false 的任务
 */
public final class NoOpCheckTask extends ManagerWrapper {

    public NoOpCheckTask(@NotNull String[] strings, @NotNull CancelListener cancelListener) {
        super(strings, cancelListener);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }


}
