package cn.zenbedex.android.device.info2.handler;

import cn.zenbedex.android.device.info2.TelephonyInfo;
import cn.zenbedex.android.shell.inter.InvokeHandler;

final class ReflectiveHandler6 implements InvokeHandler {
    private Class targetClass;

    public ReflectiveHandler6(Class clazz) {
        targetClass = clazz;
    }
    @Override
    public final Object invoke() {
        return new TelephonyInfo(targetClass);
    }
}
