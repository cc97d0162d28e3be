package cn.zenbedex.android.shell;

import cn.zenbedex.android.shell.inter.FMGetBlackBoxCodeCallback;

/**
 * 接入方入口：接入方设置的错误码回调。
 */
public final class FMAgent {

    public static FMGetBlackBoxCodeCallback mFMGetBlackBoxCodeCallback;
}
