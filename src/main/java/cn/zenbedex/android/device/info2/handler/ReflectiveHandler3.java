package cn.zenbedex.android.device.info2.handler;

import cn.zenbedex.android.device.info2.WifiPropertyReader;
import cn.zenbedex.android.shell.inter.InvokeHandler;

final class ReflectiveHandler3 implements InvokeHandler {
    private Class targetClass;

    public ReflectiveHandler3(Class clazz) {
        targetClass = clazz;
    }
    @Override
    public final Object invoke() {
        return new WifiPropertyReader(targetClass);
    }
}
