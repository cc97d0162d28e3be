package cn.zenbedex.android.device.info2.handler;

import cn.zenbedex.android.device.info2.SensorInfo;
import cn.zenbedex.android.shell.inter.InvokeHandler;

final class ReflectiveHandler1 implements InvokeHandler {
    private Class targetClass;

    public ReflectiveHandler1(Class clazz) {
        targetClass = clazz;
    }
    @Override
    public final Object invoke() {
        return new SensorInfo(targetClass);
    }
}
