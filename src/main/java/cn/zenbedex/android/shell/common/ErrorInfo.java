package cn.zenbedex.android.shell.common;

/**
 * 解析出的错误：错误码与说明。
 */
public final class ErrorInfo {

    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
