package cn.zenbedex.android.shell.common;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 把异常写成文本（类名、消息与调用栈）。
 */
public final class ThrowableFormatter {

    public static StringBuilder format(Throwable throwable) {
        StringWriter writer = new StringWriter();
        if (throwable != null) {
            throwable.printStackTrace(new PrintWriter(writer));
        }
        return new StringBuilder(writer.toString());
    }
}
