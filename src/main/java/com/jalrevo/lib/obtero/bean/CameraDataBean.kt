package com.jalrevo.lib.obtero.bean

/**
 * One preview frame (NV21) and its size in pixels.
 */
class CameraDataBean(val data: ByteArray, val width: Int, val height: Int)
