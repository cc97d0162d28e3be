/*
 * Calls decodeString once when the class is first initialized. The method rebuilds bytes from
 * character pairs, undoes a chained XOR and creates a String that is discarded at once, so nothing
 * is returned and a failure only prints a stack trace. WARMUP_STATE is always 0.
 */
package app.util4;

/**
 * 加密字符串预热工具类，在类加载时解码一次字符串
 */
public abstract class StringWarmup {

    public static final int WARMUP_STATE;

    // 静态初始化块，会在类加载时自动执行
    static {
        WARMUP_STATE = 0;
        decodeString("", 14);
    }

    /**
     * 解码加密字符串，结果不保留
     * @param encoded 加密的十六进制字符串
     * @param key 解密密钥
     */
    public static void decodeString(String encoded, int key) {
        try {
            // 将十六进制字符串转换为字节数组
            int len = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] data = new byte[len];

            for (int i = 0; i < len; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                data[i] = (byte) (low | high);
            }

            byte runtimeKey = (byte) (key ^ 0x12);

            // 解密：先解码第一个字节，再用它异或解码后续字节
            byte prevByte = (byte) (data[0] ^ 0x5c);
            data[0] = prevByte;
            for (int i = 1; i < len; i++) {
                // Uses the same chain as the binder decoders: each byte is XORed with the previous
                // decoded byte and the derived key.
                prevByte = (byte) (prevByte ^ data[i] ^ runtimeKey);
                data[i] = prevByte;
            }

            // 转换为字符串
            new String(data, "");
        } catch (Exception e) {
            // 记录异常信息
            e.printStackTrace();
        }
    }


}
