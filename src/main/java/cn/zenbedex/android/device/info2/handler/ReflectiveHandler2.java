package cn.zenbedex.android.device.info2.handler;

import cn.zenbedex.android.device.info2.StatsReporter;
import cn.zenbedex.android.shell.inter.InvokeHandler;

final class ReflectiveHandler2 implements InvokeHandler {
    private Class targetClass;

    public ReflectiveHandler2(Class clazz) {
        targetClass = clazz;
    }
    @Override
    public final Object invoke() {
        return new StatsReporter(targetClass);
    }
}
