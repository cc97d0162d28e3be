package cn.zenbedex.android.agent;

/**
 * 执行任务：应用非空数据
 */
final class NullSafeDataTask implements Runnable {

    private DeviceCollector session;
    private byte[] bytes;

    public NullSafeDataTask(DeviceCollector session, byte[] bytes) {
        this.session = session;
        this.bytes = bytes;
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
            decoded[0] = (byte) (decoded[0] ^ 110);
            for (int j = 1; j < decoded.length; j++) {
                decoded[j] = (byte) (decoded[j] ^ decoded[j - 1] ^ 60);
            }
            return new String(decoded, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final void run() {

        if (bytes == null) {
            return;
        }

        try {
            DeviceCollector.applyBytes(session, bytes);
        } catch (Exception e) {
            session.status = decode("", 104);
        }
    }
}
