package cn.zenbedex.android.agent;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.zenbedex.android.config2.InfoSource;
import cn.zenbedex.android.core.Config2;
import cn.zenbedex.android.config.settings.BuildSettings;
import cn.zenbedex.android.config.util.ContextHolder;
import cn.zenbedex.android.config.util.LogUtils;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.common.TraceRecorder;

/**
 * 任务：执行初始化
 */
final class InitTask2 implements Runnable {

    private DeviceCollector session;
    private InfoSource source;
    private TDOption option;

    public InitTask2(DeviceCollector session, InfoSource source, TDOption option) {
        this.session = session;
        this.source = source;
        this.option = option;
    }

    // 十六进制解码后逐字节异或还原字符串
    private static String decode(String encrypted, int key) {
        try {
            byte[] decoded = new byte[encrypted.length() / 2];
            char[] hexChars = encrypted.toCharArray();
            for (int i = 0; i < decoded.length; i++) {
                int high = "".indexOf(hexChars[i * 2]) << 4;
                int low = "".indexOf(hexChars[i * 2 + 1]);
                decoded[i] = (byte) (high | low);
            }
            decoded[0] = (byte) (decoded[0] ^ 115);
            for (int j = 1; j < decoded.length; j++) {
                decoded[j] = (byte) (decoded[j] ^ decoded[j - 1] ^ (key ^ 90));
            }
            return new String(decoded, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final void run() {

        try {
            DeviceCollector.setRunning(this.session, true);

            DeviceCollector.setLastAttemptTime(this.session, SystemClock.elapsedRealtime());

            TraceRecorder.mark(TraceRecorder.Step.INIT_START);

            source.load();

            String partarner = TextUtils.isEmpty(option.getDomain()) ? Config2.firstValue : option.getDomain();

            if (BuildSettings.variant.equals(decode("", 72))) {
                DeviceCollector.setStatusMessage(this.session, partarner);
            }

            DeviceCollector.loadVersionInfo(this.session, ContextHolder.getAppContext());

            this.session.option = option;

            this.session.status = decode("", 0);

            TraceRecorder.begin();
            TraceRecorder.record(TraceRecorder.Step.INIT_STEP, decode("", 98));

            // 启动采集
            DeviceCollector.startCollect(this.session, ContextHolder.getAppContext());

            LogUtils.logDebug(decode("", 78));

            if (DeviceCollector.getWaitLatch(this.session) != null) {
                DeviceCollector.getWaitLatch(this.session).countDown();
            }

        } catch (Throwable t) {
            if (t.getStackTrace().length <= 0 || t.getStackTrace()[0] == null) {
                TraceRecorder.record(TraceRecorder.Step.INIT_ERROR, t
                        .getMessage());
            } else {
                TraceRecorder.record(TraceRecorder.Step.INIT_ERROR, t
                        .getMessage() + decode("", 75)
                        + t.getStackTrace()[0].getLineNumber());
            }

            LogUtils.logError(decode("", 26) + TraceRecorder.stackTraceOf(t));
            if (DeviceCollector.getWaitLatch(this.session) != null) {
                DeviceCollector.getWaitLatch(this.session).countDown();
            }
        } finally {
            DeviceCollector.setRunning(this.session, false);
        }
    }
}
