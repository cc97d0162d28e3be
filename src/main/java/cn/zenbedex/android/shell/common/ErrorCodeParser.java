package cn.zenbedex.android.shell.common;

/**
 * 把 "错误码:说明" 形式的错误文本拆成 {@link ErrorInfo}；不是这种形式时返回 null。
 */
public final class ErrorCodeParser {

    public static ErrorInfo parse(String text) {
        if (text == null) {
            return null;
        }
        int separator = text.indexOf(':');
        if (separator <= 0) {
            return null;
        }
        try {
            int code = Integer.parseInt(text.substring(0, separator).trim());
            return new ErrorInfo(code, text.substring(separator + 1).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
