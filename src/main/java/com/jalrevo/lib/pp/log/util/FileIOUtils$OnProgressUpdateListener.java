package com.jalrevo.lib.pp.log.util;

/**
 * 操作文件进度的更新显示
 */
public interface FileIOUtils$OnProgressUpdateListener {
    /**
     * @param progress 处理进度
     */
    void onProgressUpdate(double progress);
}
