package com.galviza.jalrevo.valrebex.ui.activity

import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import logging.Logger2

/**
 * Observes a request LiveData of the savings screens. A response whose code is not a success, or
 * a failed request, goes to [onFailed]; a successful response goes to [onSuccess] with its data
 * (the response itself when it carries no data) and its message. The loading state is not passed
 * on.
 */
abstract class SimpleResultHandler<T> : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (value is ErrorResult) {
            onFailed(null, value.error)
        } else if (value is SuccessResult<*>) {
            val response = value.data
            if (response is CommonResult && !response.isSuccess) {
                onFailed(response.respCode, response.respMsg)
            } else {
                @Suppress("UNCHECKED_CAST")
                onSuccess(dataOf(response) as T?, (response as? CommonResult)?.respMsg)
            }
        }
    }

    open fun onSuccess(data: T?, message: String?) {
        Logger2.log("SimpleResultHandler", 3, "onSuccess: ", message)
    }

    open fun onFailed(code: String?, message: String?) {
        Logger2.log("SimpleResultHandler", 3, "onFailed: ", code, message)
    }

    private fun dataOf(response: Any?): Any? {
        if (response is CommonBeanResult<*>) {
            return response.data
        }
        // The response beans declare their own data property.
        val getter = response?.javaClass?.methods?.firstOrNull { it.name == "getData" && it.parameterCount == 0 }
        return if (getter != null) getter.invoke(response) else response
    }
}
