package com.jalrevo.lib.pp.log;

/**
 * 日志内容控制台输出监听（用于扩展在控制台输出日志内容）
 */
public interface PpLog$OnConsoleOutputListener {
    /**
     * 输出日志到控制台（如 Logcat）
     *
     * @param level   消息等级
     * @param tag     标签
     * @param content 日志实际内容
     */
    void onConsoleOutput(int level, String tag, String content);
}
