package com.jalrevo.lib.webview.offline.net

interface RequestCallback<T> {
    fun onSuccess(data: T)

    fun onFail(e: Throwable)
}
