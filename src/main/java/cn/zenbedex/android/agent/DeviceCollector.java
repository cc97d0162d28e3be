package cn.zenbedex.android.agent;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import cn.zenbedex.android.cache.state.SessionState;
import cn.zenbedex.android.cache.state.TokenRecord;
import cn.zenbedex.android.config.Config;
import cn.zenbedex.android.config.util.LogUtils;
import cn.zenbedex.android.config2.InfoSource;
import cn.zenbedex.android.config2.TokenManager;
import cn.zenbedex.android.core.Config2;
import cn.zenbedex.android.core.HttpClient;
import cn.zenbedex.android.core.ThreadManager;
import cn.zenbedex.android.device.info.DeviceInfoCollector2;
import cn.zenbedex.android.receiver.network.NetworkChangeReceiver;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.inter.FMCallback;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 会话核心：初始化、启动采集、提交采集数据、处理服务端响应，并把令牌分发给登记的回调。
 */
public final class DeviceCollector {

    /** A step run after a response has been handled. */
    public interface Task2 {
        void run();
    }

    /** A collected blob waits for the network: the next network change submits it once. */
    public static volatile boolean nativeInstalled;
    /** Initialisation has started collection. */
    public static volatile boolean staticInitOk;
    /** A server token has been received in this process. */
    public static volatile boolean tokenReady;

    private static final List<FMCallback> callbacks = new CopyOnWriteArrayList<>();

    public TDOption option;
    public String status;

    private volatile boolean running;
    private volatile long lastAttemptTime;
    private volatile String statusMessage;
    private volatile String versionName;
    private final CountDownLatch waitLatch = new CountDownLatch(1);
    private volatile Context context;
    private volatile DeviceInfoCollector2 dataCollector;

    /** Starts initialisation (InitTask2) off the calling thread. */
    public void init(Context context, TDOption option) {
        this.context = context.getApplicationContext();
        ThreadManager.executeCpu(new InitTask2(this, new InfoSource(this.context), option));
    }

    public static void setRunning(DeviceCollector session, boolean running) {
        session.running = running;
    }

    public static void setLastAttemptTime(DeviceCollector session, long time) {
        session.lastAttemptTime = time;
    }

    public static void setStatusMessage(DeviceCollector session, String message) {
        session.statusMessage = message;
    }

    /** Reads the host app's version name through PackageInfoHandler. */
    public static void loadVersionInfo(DeviceCollector session, Context context) {
        PackageInfo info = (PackageInfo) new PackageInfoHandler(session, context).invoke();
        session.versionName = info == null || info.versionName == null ? "" : info.versionName;
    }

    public static CountDownLatch getWaitLatch(DeviceCollector session) {
        return session.waitLatch;
    }

    public static DeviceInfoCollector2 getDataCollector(DeviceCollector session) {
        return session.dataCollector;
    }

    /**
     * Starts the collection tasks and, once they are done (or the wait time has passed), hands the
     * collected data to DataTask; a network change later submits a blob that could not be sent.
     */
    public static void startCollect(final DeviceCollector session, Context context) {
        session.context = context.getApplicationContext();
        session.dataCollector = DeviceInfoCollector2.getInstance(session.context);
        final CountDownLatch collected = new CountDownLatch(1);
        final CountDownLatch tasks = new CountDownLatch(3);
        session.dataCollector.collectAll(session.option, collected, tasks);
        NetworkChangeReceiver.addListener(new SessionReadyHandler(session));
        NetworkChangeReceiver.register(session.context);
        staticInitOk = true;
        ThreadManager.executeCached(() -> {
            try {
                tasks.await(waitMillis(session), TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            new NullSafeDataTask(session, session.dataCollector.getCompleteData()).run();
        });
    }

    private static long waitMillis(DeviceCollector session) {
        int wait = session.option == null ? 0 : session.option.getWaitTime();
        return wait > 0 ? wait : Config.timeoutMs;
    }

    /** Keeps the collected data as the session's current blob and submits it. */
    public static void applyBytes(DeviceCollector session, byte[] data) {
        SessionState.getInstance().setData(data);
        SessionState.getInstance().setState(1);
        postData(session, data);
    }

    /**
     * Posts the blob to the collect address; the answer goes to ByteCallbackTask. A failed post
     * leaves the blob pending for the next network change.
     */
    public static void postData(final DeviceCollector session, final byte[] bytes) {
        if (bytes == null) {
            return;
        }
        ThreadManager.executeCached(() -> {
            try {
                String response = HttpClient.postWithParams(Config2.firstValue, new HashMap<>(), new HashMap<>(),
                        bytes, 2, null);
                new ByteCallbackTask(session, response == null ? null : response.getBytes(StandardCharsets.UTF_8),
                        null).run();
            } catch (Exception e) {
                nativeInstalled = true;
                session.status = e.toString();
                LogUtils.logError(e.toString());
            }
        });
    }

    /**
     * Reads the token from the server's JSON answer ("token"), saves it, and hands it to every
     * registered callback. An answer without a token changes nothing.
     */
    public static void handleResponse(DeviceCollector session, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        String token;
        try {
            token = new JSONObject(new String(bytes, StandardCharsets.UTF_8)).optString("token");
        } catch (Exception e) {
            session.status = e.toString();
            return;
        }
        if (TextUtils.isEmpty(token)) {
            return;
        }
        long now = System.currentTimeMillis();
        TokenManager.storeToken(token, now, false);
        TokenManager.saveTokenRecord(session.context, token, now);
        tokenReady = true;
        SessionState.getInstance().setState(2);
        session.notifyCallbacks(token);
    }

    /** With wait set, blocks until initialisation has finished or the wait time has passed. */
    public static void prepare(DeviceCollector session, boolean wait) {
        if (!wait) {
            return;
        }
        try {
            session.waitLatch.await(waitMillis(session), TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void addCallback(FMCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** Initialisation has finished and collection has been started. */
    public static boolean isReady(DeviceCollector session) {
        return !session.running && session.option != null && session.dataCollector != null;
    }

    /** Gives each registered callback the token, each on its own task. */
    public void notifyCallbacks(String token) {
        for (FMCallback callback : callbacks) {
            ThreadManager.executeCached(new EventTask(this, callback, token));
        }
    }

    /**
     * A still valid token goes to the callback at once; otherwise the device is collected again and
     * submitted, and the answer's token reaches the callbacks.
     */
    public static void collectWithCallback(DeviceCollector session, Context context, FMCallback callback) {
        TokenRecord record = TokenManager.getToken();
        if (TokenManager.isTokenValid() && record != null) {
            ThreadManager.executeCached(new EventTask(session, callback, record.getToken()));
            return;
        }
        if (session.dataCollector == null) {
            session.dataCollector = DeviceInfoCollector2.getInstance(context.getApplicationContext());
        }
        new NullSafeDataTask(session, session.dataCollector.getCompleteData()).run();
    }
}
