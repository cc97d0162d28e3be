package cn.zenbedex.android.device.info;

final class ConstantInfoSupplier implements InfoFetcher.RawResult {
  private static final ConstantInfoSupplier INSTANCE = new ConstantInfoSupplier();

  public ConstantInfoSupplier() {
  }

  public static ConstantInfoSupplier create() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return DeviceInfoCollector2.getConstantInfo();
  }
}
