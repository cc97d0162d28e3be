package cn.zenbedex.android.device.info2.handler;

import cn.zenbedex.android.device.info2.PackageInfoCollector;
import cn.zenbedex.android.shell.inter.InvokeHandler;

final class ReflectiveHandler4 implements InvokeHandler {
    private Class targetClass;

    public ReflectiveHandler4(Class clazz) {
        targetClass = clazz;
    }
    @Override
    public final Object invoke() {
        return new PackageInfoCollector(targetClass);
    }
}
