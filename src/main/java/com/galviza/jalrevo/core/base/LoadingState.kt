package com.galviza.jalrevo.core.base

/**
 * 加载中
 */
object LoadingState : ResultState<Nothing>() {
    override fun toString(): String = "Loading"
}
