package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

final class FileInfoHandler implements RawResult {
    private Context context;

    public static FileInfoHandler create(Context context) {
        return new FileInfoHandler(context);
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getFileInfo(this.context);
    }

    private FileInfoHandler(Context context) {
        this.context = context;
    }
}
