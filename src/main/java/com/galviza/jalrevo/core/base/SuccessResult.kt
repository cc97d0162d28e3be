/*
 * Success state of ResultState, carrying one data value of type T.
 */
package com.galviza.jalrevo.core.base

/**
 * 成功结果，带数据
 */
data class SuccessResult<out T>(val data: T) : ResultState<T>() {
    override fun toString(): String = "Success(data=$data)"
}
