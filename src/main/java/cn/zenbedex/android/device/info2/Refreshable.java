package cn.zenbedex.android.device.info2;

public interface Refreshable {
    void refresh();
}
