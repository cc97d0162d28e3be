package com.jalrevo.lib.apm.network.bean

// 定义一个数据类来存储观测值和权重
internal data class WeightedObservation(val value: Long, val weight: Double)
