/*
 * Failure state of ResultState, carrying only an error message string.
 */
package com.galviza.jalrevo.core.base

/**
 * 失败结果，带错误信息
 */
data class ErrorResult(val error: String) : ResultState<Nothing>() {
    override fun toString(): String = "Error(error=$error)"
}
