/*
 * Reconciles a device id kept in up to three places and writes the chosen id back to all of them.
 * The three places are a preference entry, a file under the app's files directory and a value held
 * by the native helper. collectDeviceId reads each copy, runs it through encrypt and picks the
 * most frequent, or asks HelperJNI for a new id when no copy is usable. A StoreTask thread then
 * converts the id with decrypt and stores it in each place. Absent, failed or disagreeing copies
 * are recorded in missingFlags, and the combined copies are left in cachedId.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.config.Config;
import cn.zenbedex.android.config.util.PrefsStore;
import cn.zenbedex.android.core.ThreadManager.NamedThreadFactory;
import cn.zenbedex.android.crypto.codec.AesUtil;
import cn.zenbedex.android.config2.CacheFileSync;
import cn.zenbedex.android.config2.ProcFileUtils;
import cn.zenbedex.android.config2.StringUtils2;
import cn.zenbedex.android.shell.common.ErrorReporter;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class DeviceIdManager {
  // Bit flags describing which id sources were missing, unreadable or inconsistent.
  private static int missingFlags = 0;
  private static String cachedId = null;

  public static int getMissingFlags() {
    return missingFlags;
  }

  public static String getCachedId() {
    return cachedId;
  }

  /**
   * Returns the natively held value from HelperJNI operation 70. It returns null when the 500 ms
   * lock wait fails, when the call yields null or when anything throws.
   */
  private static String readLockedValue() {
    ReentrantLock lock = new ReentrantLock();

    String value;
    try {
      if (!lock.tryLock(500L, TimeUnit.MILLISECONDS)) {
        return null;
      }

      Object result = HelperJNI.q999ggg99999qqggqqg9qg(70, (Object[])null);
      if (result == null) {
        return null;
      }

      value = (String)result;
    } catch (Throwable e) {
      return null;
    } finally {
      lock.unlock();
    }

    return value;
  }

  public static String decrypt(int slot, String value) {
    return decryptBytes(slot, value);
  }

  /**
   * Runs AesUtil.encryptAes with the key from HelperJNI operation 3, and the slot is not read. A
   * null input, a null key or any exception gives null, and unlike encrypt nothing is reported or
   * flagged.
   */
  private static String decryptBytes(int slot, String value) {
    if (value == null) {
      return null;
    } else {
      String key = (String)HelperJNI.q999ggg99999qqggqqg9qg(3, new Object[0]);
      if (key == null) {
        return null;
      } else {
        try {
          byte[] result = AesUtil.encryptAes(value.getBytes(decodeString("", 1)), key.getBytes(decodeString("", 7)));
          return new String(result, decodeString("", 110));
        } catch (Exception e) {
          return null;
        }
      }
    }
  }

  /**
   * Converts a stored copy with AesUtil.decryptAes and the same native key. A null key or an empty
   * value returns null without a flag, because collectDeviceId has already flagged that source as
   * missing.
   */
  private static String encrypt(int slot, String value) {
    String key = (String)HelperJNI.q999ggg99999qqggqqg9qg(3, new Object[0]);
    if (key == null) {
      return null;
    } else if (TextUtils.isEmpty(value)) {
      return null;
    } else {
      try {
        byte[] result = AesUtil.decryptAes(value.getBytes(decodeString("", 21)), key.getBytes(decodeString("", 25)));
        return new String(result, decodeString("", 15));
      } catch (Throwable e) {
        ErrorReporter.report(ErrorReporter.ErrorCode.DECRYPT_FAILED, e.getMessage());
        // The failure bit is 1 << 4 << slot: 32 for slot 1, 64 for slot 2 and 128 for slot 3,
        // above the missing-source bits 2, 4 and 8.
        missingFlags |= 1 << 4 << slot;
        return null;
      }
    }
  }

  // Decodes an obfuscated string: two characters per byte, then a chained XOR.
  private static String decodeString(String encoded, int key) {
    try {
      // Each byte comes from two characters, looked up by their positions in a lookup string and
      // packed as high and low nibble. An odd trailing character is dropped.
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];

      for(int i = 0; i < length; ++i) {
        bytes[i] = (byte)("".indexOf(chars[i << 1]) << 4 | "".indexOf(chars[(i << 1) + 1]));
      }

      byte mask = (byte)(key ^ 40);
      bytes[0] = (byte)(bytes[0] ^ 17);

      // Each byte is XORed with the already decoded byte before it and the mask (key ^ 40). With
      // key 41 the mask is 1, so raw bytes a and b become a ^ 17 and b ^ (a ^ 17) ^ 1, and one
      // wrong byte changes everything after it.
      for(int i = 1; i < length; ++i) {
        bytes[i] = (byte)(bytes[i] ^ bytes[i - 1] ^ mask);
      }

      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  public static String getDeviceId(Context context) {
    return readLockedValue();
  }

  /**
   * Reads the head of the slot 2 file. Being static synchronized, it shares the class lock with
   * writeFile, so a read never overlaps a write made there.
   */
  private static synchronized String getStoragePath(Context context) {
    return ProcFileUtils.readFileHead(new File(context.getFilesDir().getAbsolutePath(), CacheFileSync.appendUidSuffix(decodeString("", 116))));
  }

  /**
   * Returns the chosen plain id. As side effects it resets and refills missingFlags, sets cachedId
   * and starts a StoreTask thread that writes the id back.
   */
  public static String collectDeviceId(Context context) {
    missingFlags = 0;
    String[] sources = new String[4];
    CacheFileSync.moveAppUid(context, (new File(context.getFilesDir().getAbsolutePath(), decodeString("", 56))).getAbsolutePath(), decodeString("", 111));
    CacheFileSync.processPreference(context, decodeString("", 84));
    sources[0] = "";
    sources[1] = PrefsStore.getStringPref(context, CacheFileSync.appendUidSuffix(decodeString("", 65)), "");
    sources[1] = "".equals(sources[1]) ? null : sources[1];
    sources[2] = getStoragePath(context);
    // The native copy is read only when Config.encryptEnabled; otherwise slot 3 stays null and is
    // flagged as missing.
    if (Config.encryptEnabled) {
      ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new NamedThreadFactory());
      Future future = executor.submit(new IdSlotLoader(sources, context));

      try {
        // The wait is capped at 300 ms, and a timeout or error is swallowed, leaving sources[3] as
        // the loader left it.
        future.get(300L, TimeUnit.MILLISECONDS);
        future.isDone();
      } catch (Throwable e) {
      }

      executor.shutdown();
    } else {
      sources[3] = null;
    }

    // Missing-source bits: slot 1 sets 2, slot 2 sets 4 and slot 3 sets 8.
    for(int i = 1; i < 4; ++i) {
      String source = sources[i];
      if (source == null || source.length() == 0) {
        missingFlags |= 1 << i;
      }
    }

    StringBuilder builder = new StringBuilder();
    String[] decoded = new String[]{null, encrypt(1, sources[1]), encrypt(2, sources[2]), null};
    Thread thread;
    String part;
    String deviceId;
    // No usable copy in slots 1 and 2, so HelperJNI operation 2 supplies a new id for StoreTask to
    // write everywhere.
    if (StringUtils2.allEmpty(decoded)) {
      deviceId = (String)HelperJNI.q999ggg99999qqggqqg9qg(2, new Object[0]);
      thread = new Thread(new DeviceIdManager.StoreTask(context, deviceId));
      thread.setName(decodeString("", 45));
      thread.start();
      part = decodeString("", 84);
      builder.append(part);
    } else {
      HashMap counts = new HashMap();

      for(int i = 0; i < 4; ++i) {
        part = decoded[i];
        if (!TextUtils.isEmpty(part) && !decodeString("", 13).equals(part)) {
          counts.put(part, counts.containsKey(part) ? (Integer)counts.get(part) + 1 : 1);
        }
      }

      // Picks the candidate according to how often it occurs.
      TreeMap sorted = new TreeMap(new FrequencyComparator(counts));
      sorted.putAll(counts);
      // firstKey is the most frequent copy. Two equal copies count 2 and win, while with one copy
      // each the smaller string wins, so copies "b" and "a" yield "a".
      deviceId = (String)sorted.firstKey();
      thread = new Thread(new DeviceIdManager.StoreTask(context, deviceId));
      thread.setName(decodeString("", 35));
      thread.start();
      // Disagreement bits: 512 when the preference copy differs from the chosen id, and 1024 when
      // the file copy does.
      if (decoded[1] != null && !deviceId.equals(decoded[1])) {
        missingFlags |= 512;
      }

      if (decoded[2] != null && !deviceId.equals(decoded[2])) {
        missingFlags |= 1024;
      }

      // cachedId keeps both copies, joined by a decoded separator, not just the winner; an absent
      // copy leaves its side empty.
      if (!TextUtils.isEmpty(decoded[1])) {
        builder.append(decoded[1]);
      }

      builder.append(decodeString("", 87));
      if (!TextUtils.isEmpty(decoded[2])) {
        part = decoded[2];
        builder.append(part);
      }
    }

    String nativeId = null;
    if (Config.encryptEnabled) {
      nativeId = encrypt(3, sources[3]);
    }

    // The slot 3 copy affects only cachedId, never the returned id. Without it, a builder equal to
    // a decoded constant is cleared, so cachedId ends empty.
    if (!TextUtils.isEmpty(nativeId)) {
      builder.append(decodeString("", 90));
      builder.append(decodeString("", 85));
      builder.append(nativeId);
    } else if (builder.toString().equals(decodeString("", 126))) {
      builder.delete(0, builder.length());
    }

    cachedId = builder.toString();
    return deviceId;
  }

  public static void saveDeviceId(Context context, String value) {
    writeFile(context, value);
  }

  /**
   * Calls HelperJNI operation 69 with an empty argument array after a lock wait of up to 500 ms.
   * Context and value are not passed on, and any throwable ends the call quietly.
   */
  public static void notifyNative(Context context, String value) {
    ReentrantLock lock = new ReentrantLock();

    try {
      if (lock.tryLock(500L, TimeUnit.MILLISECONDS)) {
        HelperJNI.q999ggg99999qqggqqg9qg(69, new Object[0]);
      }
    } catch (Throwable e) {
      return;
    } finally {
      lock.unlock();
    }

  }

  public static void storeValue(Context context, String value) {
    PrefsStore.putStringPref(context, CacheFileSync.appendUidSuffix(decodeString("", 93)), value);
  }

  private static synchronized void writeFile(Context context, String value) {
    ProcFileUtils.writeTextFile(new File(context.getFilesDir().getAbsolutePath(), CacheFileSync.appendUidSuffix(decodeString("", 48))), value);
  }

  /**
   * Runs on its own thread so that collectDeviceId does not wait for the writes. The native write
   * happens only when Config.encryptEnabled, matching when slot 3 is read, and an exception skips
   * the remaining writes.
   */
  public static final class StoreTask implements Runnable {
    private Context appContext;
    private String deviceId;

    public StoreTask(Context appContext, String deviceId) {
      this.deviceId = deviceId;
      this.appContext = appContext;
    }

    @Override
    public final void run() {
      try {
        DeviceIdManager.storeValue(this.appContext, DeviceIdManager.decrypt(1, this.deviceId));
        DeviceIdManager.saveDeviceId(this.appContext, DeviceIdManager.decrypt(2, this.deviceId));
        if (Config.encryptEnabled) {
          DeviceIdManager.notifyNative(this.appContext, DeviceIdManager.decrypt(3, this.deviceId));
        }
      } catch (Exception e) {
      }

    }
  }

  // Reads slot 3 (the value kept by the native side, see notifyNative) into sources[3].
  static final class IdSlotLoader implements Runnable {
    private final String[] sources;
    private final Context context;

    IdSlotLoader(String[] sources, Context context) {
      this.sources = sources;
      this.context = context;
    }

    @Override
    public final void run() {
      sources[3] = DeviceIdManager.getDeviceId(this.context);
    }
  }

  // Orders candidates by how often they occur, most frequent first; equal counts fall back to the text.
  static final class FrequencyComparator implements Comparator<Object> {
    private final Map counts;

    FrequencyComparator(Map counts) {
      this.counts = counts;
    }

    @Override
    public final int compare(Object first, Object second) {
      // The arguments are swapped so that higher counts sort first: a count of 2 against 1 gives
      // compare(1, 2) = -1. Both keys must be in counts, or unboxing null throws.
      int byCount = Integer.compare((Integer) counts.get(second), (Integer) counts.get(first));
      return byCount != 0 ? byCount : ((String) first).compareTo((String) second);
    }
  }
}
