/*
 * Two constants, ROUND and HORN, with no fields or behaviour.
 */
package com.jalrevo.lib.obtero.bean

// 扫码框的四个角样式边框
enum class BoxHornType {
    ROUND,
    HORN;
}
