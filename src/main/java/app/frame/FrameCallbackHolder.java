/*
 * Shared slot for one pending FrameCallbackTask; a kind 0 task clears it when it runs.
 */
package app.frame;

public abstract class FrameCallbackHolder {

    public static FrameCallbackTask pendingCallback;
}
