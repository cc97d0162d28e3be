package com.jalrevo.lib.obtero.bean

// 扫码控件 类型 预览类全屏扫码模式 和 支持自定义扫码框模式
enum class ScanType {
    /**
     * Full-screen mode passes whole preview frames; box mode crops them to the view first.
     */
    SCAN_FULL_SCREEN,
    SCAN_BOX;
}
