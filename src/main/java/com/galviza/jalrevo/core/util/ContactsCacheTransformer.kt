package com.galviza.jalrevo.core.util

import com.galviza.jalrevo.core.bean.CommonResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Keeps each response that passes through under [cacheKey] (see ResponseCache); a response the
 * server reported as failed is passed on but not kept.
 */
class ContactsCacheTransformer<T : Any>(private val cacheKey: String?) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.doOnNext { value ->
        if ((value as? CommonResult)?.isSuccess != false) {
            ResponseCache.save(cacheKey, value)
        }
    }
}
