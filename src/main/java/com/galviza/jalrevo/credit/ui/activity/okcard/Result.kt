package com.galviza.jalrevo.credit.ui.activity.okcard

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The outcome of an apply call as the apply pages handle it: a success with its data, a business
 * error with the server's code and message, or an exception. Each handler runs only for its case
 * and returns this result, so the three can be chained.
 */
class Result<T> private constructor(
    val data: T?,
    val code: Int,
    val message: String?,
    val exception: Throwable?,
    private val success: Boolean,
) {
    @Suppress("UNCHECKED_CAST")
    fun onSuccess(block: (T) -> Unit): Result<T> {
        if (success) {
            block(data as T)
        }
        return this
    }

    fun onException(block: (Throwable) -> Unit): Result<T> {
        if (exception != null) {
            block(exception)
        }
        return this
    }

    fun onError(block: (Int, String?) -> Unit): Result<T> {
        if (!success && exception == null) {
            block(code, message)
        }
        return this
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Result<T> = Result(data, 0, null, null, true)

        @JvmStatic
        fun <T> error(code: Int, message: String?): Result<T> = Result(null, code, message, null, false)

        @JvmStatic
        fun <T> exception(e: Throwable): Result<T> = Result(null, 0, e.message, e, false)

        /**
         * A request state as a result: a successful response gives its data, an unsuccessful one
         * its code (-1 when not numeric) and message, a failed request an exception with its
         * message. The loading state gives null (nothing to handle yet).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> of(state: ResultState<*>?): Result<T>? = when (state) {
            is SuccessResult<*> -> when (val resp = state.data) {
                is CommonBeanResult<*> ->
                    if (resp.isSuccess) success(resp.data as T?)
                    else error(resp.respCode?.toIntOrNull() ?: -1, resp.respMsg)
                is CommonResult ->
                    if (resp.isSuccess) success(null)
                    else error(resp.respCode?.toIntOrNull() ?: -1, resp.respMsg)
                else -> success(resp as T?)
            }
            is ErrorResult -> exception(IllegalStateException(state.error))
            else -> null
        }
    }
}
