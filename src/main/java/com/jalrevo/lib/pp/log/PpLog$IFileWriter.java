package com.jalrevo.lib.pp.log;

/**
 * 日志消息写入 到 文件 的内部接口（实现类方便扩展不同写入文件的方式）
 */
public interface PpLog$IFileWriter {
    /**
     * 日志内容写入到目标日志文件
     *
     * @param filePath 目标日志文件
     * @param content  日志内容
     */
    void write(String filePath, String content);
}
