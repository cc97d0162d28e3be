package cn.zenbedex.android.device.info;

import android.content.Context;

final class FileInfoHandler implements InfoReader.RawResult {
    private Context context;

    public static FileInfoHandler create(Context context) {
        return new FileInfoHandler(context);
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.getFileInfo(this.context);
    }

    private FileInfoHandler(Context context) {
        this.context = context;
    }
}
