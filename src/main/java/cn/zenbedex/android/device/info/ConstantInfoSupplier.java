/*
 * Wraps DeviceInfoCollector2.getConstantInfo as a RawResult task, and create hands out one shared
 * instance because the object holds no state.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class ConstantInfoSupplier implements RawResult {
  private static final ConstantInfoSupplier INSTANCE = new ConstantInfoSupplier();

  public ConstantInfoSupplier() {
  }

  public static ConstantInfoSupplier create() {
    return INSTANCE;
  }

  @Override
  public final Object compute() {
    return DeviceInfoCollector2.getConstantInfo();
  }
}
