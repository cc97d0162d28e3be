/*
 * Keeps three 32-bit keys that init resets to fixed seeds and then advances once per password byte
 * through updateKeys, using a CRC-32 lookup table built once when the class loads.
 */
package app.crypto;

import net.lingala.zip4j.util.Zip4jUtil;

public final class ZipCryptoKeys {
  public static final int[] CRC_TABLE = new int[256];

  static {
    for (int i = 0; i < 256; i++) {
      int r = i;
      for (int j = 0; j < 8; j++) {
        if ((r & 1) == 1) {
          r = (r >>> 1) ^ 0xedb88320;
        } else {
          r >>>= 1;
        }
      }
      CRC_TABLE[i] = r;
    }
  }

  public final int[] keys = new int[3];

  public void init(final char[] password) {
    keys[0] = 0x12345678;
    keys[1] = 0x23456789;
    keys[2] = 0x34567890;

    byte[] passwordBytes = Zip4jUtil.convertCharArrayToByteArray(password, true);

    for (final byte byteElement : passwordBytes) {
      updateKeys((byte) (byteElement & 0xff));
    }
  }

  public void updateKeys(final byte charAt) {
    int oldKey0 = keys[0];
    // The 0xff mask keeps only the low 8 bits of the index, so a negative byte or key still lands
    // in 0..255.
    keys[0] = CRC_TABLE[(charAt ^ oldKey0) & 0xff] ^ (oldKey0 >>> 8);
    keys[1] += keys[0] & 0xff;
    keys[1] = keys[1] * 0x08088405 + 1;
    int oldKey2 = keys[2];
    keys[2] = CRC_TABLE[(oldKey2 ^ (byte) (keys[1] >> 24)) & 0xff] ^ (oldKey2 >>> 8);
  }
}
