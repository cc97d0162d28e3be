package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.binding.Collector;
import cn.zenbedex.android.cache.state.ResponseParser;
import cn.zenbedex.android.shell.TDOption;

import java.util.concurrent.CountDownLatch;

/**
 * The collection task of the readings that need the context or a system service (memory, app,
 * network, Wi-Fi, location, settings) and of the identifiers the binder connectors collected, each
 * into its slot of the collector's store.
 */
final class CollectorTask implements Runnable {
    private DeviceInfoCollector2 collector;
    private String tag;
    private TDOption tdOption;
    private Collector collector2;
    private CountDownLatch finishLatch;

    public CollectorTask(DeviceInfoCollector2 collector, String tag, TDOption tdOption, Collector collector2,
                         CountDownLatch finishLatch) {
        this.collector = collector;
        this.tag = tag;
        this.tdOption = tdOption;
        this.collector2 = collector2;
        this.finishLatch = finishLatch;
    }

    @Override
    public final void run() {
        ResponseParser store = DeviceInfoCollector2.getDataStore(this.collector);
        Context context = DeviceInfoCollector2.getContext(this.collector);
        store.recordSlot127(BinderSupplier.create(this.collector2));
        store.recordSlot220(ActivityManagerSupplier.create(context, DeviceInfoCollector2.getActivityManager(this.collector)));
        store.recordSlot88(ContextDataSupplier.create(context));
        store.recordSlot82(ContextInfoHandler.create(context));
        store.recordSlot85(ContextNetworkSupplier.create(context));
        store.recordSlot106(ContextServiceSupplier.create(context));
        store.recordSlot214(ContextSupplier.create(context));
        store.recordSlot207(ContextSupplierC.create(context));
        store.recordSlot212(ContextSupplierD.create(context));
        store.recordSlot86(ContextValueSupplier2.create(context));
        store.recordSlot213(FileInfoHandler.create(context));
        store.recordSlot233(LocationInfoHandler.create(context, DeviceInfoCollector2.getLocationManager(this.collector)));
        store.recordSlot51(NetworkInfoSupplier.create(context, DeviceInfoCollector2.getConnectivityManager(this.collector),
                DeviceInfoCollector2.getWifiManager(this.collector)));
        store.recordSlot101(NetworkProvider.create(context, DeviceInfoCollector2.getWifiManager(this.collector),
                DeviceInfoCollector2.getConnectivityManager(this.collector),
                DeviceInfoCollector2.getTelephonyManager(this.collector)));
        store.recordSlot104(SettingsInfoHandler.create(context, 121));
        store.recordSlot87(ThrowingContextValueSupplier.create(context));
        store.recordSlot49(WifiInfoHandler2.create(context, DeviceInfoCollector2.getWifiManager(this.collector)));
        store.recordSlot35(WifiScanHandler.create(context, DeviceInfoCollector2.getWifiManager(this.collector)));
        if (finishLatch != null) {
            finishLatch.countDown();
        }
    }
}
