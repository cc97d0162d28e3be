package com.jalrevo.lib.apm.network.bean

// 定义一个数据类来存储RTT记录
internal data class RttRecord(val rtt: Long?, val time: Long?)
