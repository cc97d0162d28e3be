package cn.zenbedex.android.device.info2.handler;

import cn.zenbedex.android.device.info2.NetworkInfoCollector;
import cn.zenbedex.android.shell.inter.InvokeHandler;

final class ReflectiveHandler5 implements InvokeHandler {
    private Class targetClass;

    public ReflectiveHandler5(Class clazz) {
        targetClass = clazz;
    }
    @Override
    public final Object invoke() {
        return new NetworkInfoCollector(targetClass);
    }
}
