package com.jalrevo.lib.pp.log;

/**
 * 日志内容写入文件监听（用于扩展自定义不同日志文件存储的方式）
 */
public interface PpLog$OnFileOutputListener {
    /**
     * 日志内容写入到目标文件
     *
     * @param fileName 日志文件名
     * @param content  日志内容
     */
    void onFileOutput(String fileName, String content);
}
