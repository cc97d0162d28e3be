package com.jalrevo.lib.webview.container.fast.offline

typealias Chain = CacheInterceptor.Chain
