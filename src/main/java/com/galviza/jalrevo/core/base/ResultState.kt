package com.galviza.jalrevo.core.base

/**
 * 请求结果状态：加载中 [LoadingState]、成功 [SuccessResult]、失败 [ErrorResult]
 */
sealed class ResultState<out T>
