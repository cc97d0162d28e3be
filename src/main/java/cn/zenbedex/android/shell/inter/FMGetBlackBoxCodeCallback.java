package cn.zenbedex.android.shell.inter;

/**
 * 参数校验失败时的回调：错误码与说明。
 */
public interface FMGetBlackBoxCodeCallback {

    void onResult(int code, String message);
}
