/*
 * Public RawResult that stores a Context and, on compute, returns
 * DeviceInfoCollector2.getContextValue for it. Construction goes through create.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

public final class ContextValueSupplier implements RawResult {
  private final Context context;

  public static ContextValueSupplier create(Context context) {
    return new ContextValueSupplier(context);
  }

  @Override
  public final Object compute() {
    return DeviceInfoCollector2.getContextValue(this.context);
  }

  private ContextValueSupplier(Context context) {
    this.context = context;
  }
}
