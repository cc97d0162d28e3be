/*
 * Runs one pass of device data gathering on whatever thread executes it. It may first start the
 * second collector, then reads build, settings, app, screen, clock, sensor and window, locale,
 * channel, bluetooth and runtime details, and records each into the data store owned by the
 * DeviceInfoCollector2 instance. Native helper calls with fixed numeric codes sit between these
 * steps. After the last record it reports elapsed time and counts down the two latches, so threads
 * waiting on them can continue. Nothing catches exceptions, so a failing step stops the pass
 * before either latch is released.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.binding.Collector;
import cn.zenbedex.android.config.Config;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.util.concurrent.CountDownLatch;

final class CollectTask implements Runnable {
    /**
     * Source of the context, the system managers and the data store, which are always read through
     * static DeviceInfoCollector2 accessors rather than directly.
     */
    private DeviceInfoCollector2 collector;
    private Collector collector2;
    private String tag;
    private TDOption tdOption;
    /**
     * Either latch may be null, and each non-null one is counted down once at the end of a
     * completed run() call.
     */
    private CountDownLatch latch;
    private CountDownLatch finishLatch;

    // Decodes a hex-encoded string whose bytes are XOR-chained.
    private static String decryptString(String encoded, int key) {
        try {
            int len = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int index = i << 1;
                int high = "".indexOf(chars[index]) << 4;
                int low = "".indexOf(chars[(index + 1)]);
                bytes[i] = ((byte) (high | low));
            }
            int last = bytes[0] ^ 0x44;
            bytes[0] = ((byte) last);
            for (int i = 1; i < len; i++) {
                last = last ^ bytes[i] ^ 0x45;
                bytes[i] = ((byte) last);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public CollectTask(DeviceInfoCollector2 collector, Collector collector2, String tag,
                       TDOption tdOption, CountDownLatch latch, CountDownLatch finishLatch) {
        this.collector = collector;
        this.collector2 = collector2;
        this.tag = tag;
        this.tdOption = tdOption;
        this.latch = latch;
        this.finishLatch = finishLatch;
    }

    @Override
    public final void run() {
        // When compression is enabled, collector2 is started with the collector's context before
        // anything is read or recorded.
        if (Config.compressEnabled) {
            collector2.start(DeviceInfoCollector2.getContext(this.collector));
        }
        HelperJNI.q999ggg99999qqggqqg9qg(59, new Object[0]);
        HelperJNI.q999ggg99999qqggqqg9qg(60, new Object[0]);
        // Each line below builds or reads one piece of data and hands it to the matching record
        // method, and the steps run strictly in this order on one thread.
        DeviceInfoCollector2.getDataStore(this.collector).recordSlots0To1(BuildInfoHandler.create());
        DeviceInfoCollector2.getDataStore(this.collector).recordSettings(SettingsReader.read(DeviceInfoCollector2.getContext(this.collector)));
        DeviceInfoCollector2.getDataStore(this.collector).recordAppInfo(AppInfoReader.read(DeviceInfoCollector2.getContext(this.collector)));
        DeviceInfoCollector2.getDataStore(this.collector).recordScreen(ScreenReader.read(DeviceInfoCollector2.getContext(this.collector)));
        DeviceInfoCollector2.getDataStore(this.collector).recordContextB(ContextSupplierB.create(DeviceInfoCollector2.getContext(this.collector)));
        HelperJNI.q999ggg99999qqggqqg9qg(50, new Object[0]);
        DeviceInfoCollector2.getDataStore(this.collector).recordContextE(ContextSupplierE.create(DeviceInfoCollector2.getContext(this.collector)));
        DeviceInfoCollector2.getDataStore(this.collector).recordClock(ClockInfo.get());
        DeviceInfoCollector2.getDataStore(this.collector).recordSensorWindow(SensorWindowProvider.create(DeviceInfoCollector2.getSensorManager(this.collector), DeviceInfoCollector2.getWindowManager(this.collector)));
        DeviceInfoCollector2.getDataStore(this.collector).recordLocale(LocaleInfo.get());
        DeviceInfoCollector2.getDataStore(this.collector).recordChannel(ChannelInfo.read(DeviceInfoCollector2.getContext(this.collector), DeviceInfoCollector2.getConnectivityManager(this.collector)));
        DeviceInfoCollector2.getDataStore(this.collector).recordContextValue(ContextValueSupplier.create(DeviceInfoCollector2.getContext(this.collector)));
        DeviceInfoCollector2.getDataStore(this.collector).recordBluetooth(BluetoothReader.read(DeviceInfoCollector2.getContext(this.collector)));
        DeviceInfoCollector2.getDataStore(this.collector).recordRuntime(RuntimeInfo.get());
        HelperJNI.q999ggg99999qqggqqg9qg(65, new Object[0]);
        // Elapsed time is reported before the latches open, so any thread they release runs after
        // the report.
        this.collector.reportElapsedTime();
        if (latch != null) {
            latch.countDown();
        }
        if (finishLatch != null) {
            finishLatch.countDown();
        }
    }
}
