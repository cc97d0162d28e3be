package cn.zenbedex.android.device.info;

import android.content.Context;

public final class ContextValueSupplier implements InfoFetcher.RawResult {
  private final Context context;

  public static ContextValueSupplier create(Context context) {
    return new ContextValueSupplier(context);
  }

  @Override
  public final Object get() {
    return DeviceInfoCollector2.getContextValue(this.context);
  }

  private ContextValueSupplier(Context context) {
    this.context = context;
  }
}
