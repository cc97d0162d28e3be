/*
 * Returns the string the native helper yields for call code 52 with no arguments, or an empty
 * string when it yields null or empty.
 */
package cn.zenbedex.android.config2;

import android.text.TextUtils;

import cn.zenbedex.android.shell.common.HelperJNI;

public final class NativeStringReader {
    public static String readNativeString(String del) {
        Object resultx = HelperJNI.q999ggg99999qqggqqg9qg(52, new Object[]{});
        if (resultx == null) {
            return "";
        }
        String result = (String) resultx;
        return TextUtils.isEmpty(result) ? "" : result;
    }
}
