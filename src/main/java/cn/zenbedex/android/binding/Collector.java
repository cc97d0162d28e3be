package cn.zenbedex.android.binding;

import android.content.Context;

import cn.zenbedex.android.binding.service.IdentifierProvider;
import cn.zenbedex.android.binding.service.impl.AppIdProvider;
import cn.zenbedex.android.binding.service.impl.BinderIdentifierConnector;
import cn.zenbedex.android.binding.service.impl.ComponentIdentitySource;
import cn.zenbedex.android.binding.service.impl.ContentIdProvider;
import cn.zenbedex.android.binding.service.DeviceIdProvider;
import cn.zenbedex.android.binding.service.FileCopier;
import cn.zenbedex.android.binding.service.impl.AccountServiceConnector;
import cn.zenbedex.android.binding.service.impl.ProviderIdentitySource;
import cn.zenbedex.android.binding.service.KeyguardIdProvider;
import cn.zenbedex.android.binding.service.impl.ReflectIdProvider;
import cn.zenbedex.android.binding.service.impl.ServiceIdProvider;
import cn.zenbedex.android.binding.service.impl.ServiceIdentitySource;
import cn.zenbedex.android.binding.service.impl.PaymentServiceConnector;
import cn.zenbedex.android.binding.service.impl.SignatureIdentifierConnector;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Collector {

    private static volatile Collector instance = null;
    private long startTime;
    private RecordList records;
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());

    static {
        decodeString("", 121);
    }

    public static Collector getInstance() {
        if (Collector.instance == null) {
            synchronized (Collector.class) {
                if (Collector.instance == null) {
                    Collector.instance = new Collector();
                }
            }
        }
        return Collector.instance;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String city, int charLength) {
        try {
            int len = city.length() / 2;
            char[] arr = city.toCharArray();
            byte[] out = new byte[len];
            for (int leap = 0; leap < len; leap++) {
                int head = leap << 1;
                int taste = "".indexOf(arr[head]) << 4 | "".indexOf(arr[head + 1]);
                out[leap] = (byte) taste;
            }
            out[0] = (byte) ((int) out[0] ^ 0x8);
            for (int leap = 1; leap < out.length; leap++) {
                out[leap] = (byte) ((int) out[leap] ^ (int) out[leap - 1] ^ 0x44);
            }
            return new String(out, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static ThreadPoolExecutor getExecutor(Collector collector) {
        return collector.executor;
    }

    public final void start(final Context context) {
        try {
            startTime = System.currentTimeMillis();
            this.records = new RecordList();
            // All providers report back through one shared callback.
            final CollectorCallback callback = new CollectorCallback(this);
            final IdentifierProvider[] modules = new IdentifierProvider[]{
                    new ReflectIdProvider(context, callback),
                    new KeyguardIdProvider(context, callback),
                    new FileCopier(context, callback),
                    new SignatureIdentifierConnector(context, callback),
                    new ProviderIdentitySource(context, callback),
                    new ComponentIdentitySource(context, callback),
                    new AppIdProvider(context, callback),
                    new BinderIdentifierConnector(context, callback),
                    new ContentIdProvider(context, callback),
                    new DeviceIdProvider(context, callback),
                    new ServiceIdProvider(context, callback),
                    new AccountServiceConnector(context, callback),
                    new PaymentServiceConnector(context, callback),
                    new ServiceIdentitySource(context, callback),
            };
            for (int sf = 0; sf < 14; sf++) {
                final IdentifierProvider m = modules[sf];
                CollectorTask task = new CollectorTask(this, m);
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    public static void collectRecord(Collector collector, IdentifierProvider e) {
        long currentTime = System.currentTimeMillis();
        synchronized (Collector.class) {
            try {
                if (!e.isSupported() && e.getToken() == null) {
                    return;
                }
                final Record record = Record.withElapsed(e, currentTime - collector.startTime);
                collector.records.add(record);
            } catch (Exception error) {
                // Keep the failure's stack trace as a record of its own.
                final StringWriter writer = new StringWriter();
                final PrintWriter printWriter = new PrintWriter(writer);
                error.printStackTrace(printWriter);
                printWriter.flush();
                final Record current = Record.fromTrace(writer.toString(), currentTime - collector.startTime);
                collector.records.add(current);
            }
        }
    }

    private Collector() {
    }

    public final RecordList getRecords() {
        return records;
    }
}
