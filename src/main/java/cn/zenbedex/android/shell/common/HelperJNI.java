package cn.zenbedex.android.shell.common;

/**
 * 本地层入口：按操作码调用本地实现，参数与返回值随操作码而定。
 */
public final class HelperJNI {

    public static native Object q999ggg99999qqggqqg9qg(int code, Object[] args);
}
