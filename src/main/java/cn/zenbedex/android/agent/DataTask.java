package cn.zenbedex.android.agent;

import cn.zenbedex.android.shell.common.TraceRecorder;

/**
 * 任务：应用数据{@link #data}
 */
final class DataTask implements Runnable {

    private DeviceCollector session;
    private byte[] data;


    public DataTask(DeviceCollector session, byte[] data) {
        this.session = session;
        this.data = data;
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
            decoded[0] = (byte) (decoded[0] ^ 93);
            for (int j = 1; j < decoded.length; j++) {
                decoded[j] = (byte) (decoded[j] ^ decoded[j - 1] ^ 117);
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

            DeviceCollector.applyBytes(session, data);
            return;

        } catch (Exception e) {
            session.status = decode("", 124);
            TraceRecorder.record(TraceRecorder.Step.APPLY_FAILED, e.toString());
        }

    }

}
