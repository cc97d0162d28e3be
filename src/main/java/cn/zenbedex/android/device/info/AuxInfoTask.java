package cn.zenbedex.android.device.info;

import cn.zenbedex.android.cache.state.ResponseParser;
import cn.zenbedex.android.shell.TDOption;

import java.util.concurrent.CountDownLatch;

/**
 * The collection task of the readings that need no context: boot, build constants, CPU, process,
 * sensors, SIM and the static build values, each into its slot of the collector's store.
 */
final class AuxInfoTask implements Runnable {
    private DeviceInfoCollector2 collector;
    private String tag;
    private TDOption tdOption;
    private CountDownLatch finishLatch;

    public AuxInfoTask(DeviceInfoCollector2 collector, String tag, TDOption tdOption, CountDownLatch finishLatch) {
        this.collector = collector;
        this.tag = tag;
        this.tdOption = tdOption;
        this.finishLatch = finishLatch;
    }

    @Override
    public final void run() {
        ResponseParser store = DeviceInfoCollector2.getDataStore(this.collector);
        store.recordSlot228(BootInfoHandler.getInstance());
        store.recordSlot118(ConstantInfoSupplier.create());
        store.recordSlot47(CpuInfoHandler.getInstance());
        store.recordSlot91(DefaultProvider.create());
        store.recordSlot135(DefaultValueSupplier.getInstance());
        store.recordSlot96(InfoSupplier.create());
        store.recordSlot54(NetworkInfoHandler.create());
        store.recordSlot53(ProcessInfoHandler.getInstance());
        store.recordSlot39(SensorInfoHandler.getInstance());
        store.recordSlot103(SensorSerialSupplier.create());
        store.recordSlot229(SimInfoHandler.getInstance());
        store.recordSlot36(SingletonSupplierA.getInstance());
        store.recordSlot55(SingletonSupplierB.getInstance());
        store.recordSlot227(SingletonSupplierC.getInstance());
        if (finishLatch != null) {
            finishLatch.countDown();
        }
    }
}
