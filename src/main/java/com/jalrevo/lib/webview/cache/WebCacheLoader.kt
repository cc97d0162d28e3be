/*
 * Serves a WebView's resource requests from a cache by running them through an ordered chain of
 * interceptors and turning the resulting WebResource into a WebResourceResponse. init() pulls
 * interceptors from ResourceMatcherManager, registers the loader with WebCacheMaster and calls
 * prepare(), which builds the chain and the response generator. After that, onRequest/get map each
 * request to a CacheRequest and walk the chain. destroy() runs once, either when called directly
 * or when the attached lifecycle reaches ON_DESTROY, and it releases the interceptors, the pending
 * messages, the lifecycle observer and the view.
 */
package com.jalrevo.lib.webview.cache

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jalrevo.lib.webview.cache.match.ResourceMatcherManager
import com.jalrevo.lib.webview.cache.service.WebCacheMaster
import com.jalrevo.lib.webview.container.fast.WebResource
import com.jalrevo.lib.webview.container.fast.config.CacheConfig
import com.jalrevo.lib.webview.container.fast.offline.CacheRequest
import com.jalrevo.lib.webview.container.fast.offline.Chain
import com.jalrevo.lib.webview.container.fast.offline.DefaultRemoteResourceInterceptor
import com.jalrevo.lib.webview.container.fast.offline.DefaultWebResponseGenerator
import com.jalrevo.lib.webview.container.fast.offline.Destroyable
import com.jalrevo.lib.webview.container.fast.offline.LocalResourceInterceptor
import com.jalrevo.lib.webview.container.fast.offline.MemResourceInterceptor
import com.jalrevo.lib.webview.container.fast.offline.PostInterceptor
import com.jalrevo.lib.webview.container.fast.offline.ResourceInterceptor
import com.jalrevo.lib.webview.container.fast.offline.WebResourceResponseGenerator
import com.jalrevo.lib.webview.container.fast.utils.MimeTypeMapUtils
import com.jalrevo.lib.webview.offline.monitor.base.IWebPageStatus
import java.util.concurrent.atomic.AtomicBoolean

open class WebCacheLoader(
    val url: String,
    val key: String = System.currentTimeMillis().toString(),
    var enable: Boolean = WebCacheSetting.enable
) {
    /**
     * 外部ActivityLifeCycleOwner
     */
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            // The observer is removed from the old owner before it is added to the new one, so one
            // loader never watches two lifecycles; assigning null only detaches it.
            field?.lifecycle?.removeObserver(lifecycleEventObserver)
            field = value
            field?.lifecycle?.addObserver(lifecycleEventObserver)
        }

    /**
     * These lists start as null and are filled once by init(); buildChain copies them into the
     * cached chain.
     */
    private var mBaseInterceptorList: MutableList<ResourceInterceptor>? = null
    private var mFallbackInterceptorList: MutableList<ResourceInterceptor>? = null
    private var mDefaultModeChainList: MutableList<ResourceInterceptor>? = null

    private val messageHandler by lazy {
        // Bound to the main looper, so sendMessageData may be called from any thread and the
        // reload still runs on the UI thread.
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                handleMessageData(msg)
            }
        }
    }

    private fun addFallbackResourceInterceptor(interceptor: ResourceInterceptor) {
        if (mFallbackInterceptorList == null) {
            mFallbackInterceptorList = ArrayList()
        }
        mFallbackInterceptorList?.add(interceptor)
    }

    private fun addResourceInterceptor(interceptor: ResourceInterceptor) {
        if (mBaseInterceptorList == null) {
            mBaseInterceptorList = ArrayList()
        }
        mBaseInterceptorList?.add(interceptor)
    }

    private fun buildChain(): MutableList<ResourceInterceptor> {
        // The chain is built once and reused, so interceptors added after the first build are
        // never seen.
        mDefaultModeChainList?.let { return it }
        // The capacity is the exact final size: Post, Mem, Local and Remote plus the base and
        // fallback lists, e.g. 2 base and 1 fallback gives 7.
        val initCapacity = 1 + 1 + getBaseInterceptorsCount() + 1 + 1
        val interceptorList = ArrayList<ResourceInterceptor>(initCapacity)

        //添加基础拦截器
        mBaseInterceptorList?.apply {
            if (isNotEmpty()) {
                interceptorList.addAll(this)
            }
        }

        val cacheConfig = CacheConfig.Builder().build()

        // The order is base, Post, memory, local, fallback, then remote; the remote interceptor
        // stays last so it answers whatever nothing earlier handled.
        interceptorList.add(PostInterceptor())

        //内存缓存拦截器
        val memResourceInterceptor: ResourceInterceptor =
            MemResourceInterceptor.getInstance(cacheConfig)
        interceptorList.add(memResourceInterceptor)

        //本地资源拦截器
        val localResourceInterceptor: ResourceInterceptor =
            LocalResourceInterceptor(this, cacheConfig)
        interceptorList.add(localResourceInterceptor)

        //添加兜底拦截器
        mFallbackInterceptorList?.apply {
            if (isNotEmpty()) {
                interceptorList.addAll(this)
            }
        }
        //网络拦截器必须为兜底拦截器
        val remoteResourceInterceptor: ResourceInterceptor = DefaultRemoteResourceInterceptor()
        interceptorList.add(remoteResourceInterceptor)

        mDefaultModeChainList = interceptorList
        return interceptorList
    }

    private fun buildGenerator() {
        if (mResourceResponseGenerator == null) {
            mResourceResponseGenerator = DefaultWebResponseGenerator()
        }
    }

    private var mResourceResponseGenerator: WebResourceResponseGenerator? = null

    private fun callChain(
        resourceInterceptorList: List<ResourceInterceptor>,
        cacheRequest: CacheRequest?
    ): WebResource? {
        val chain = Chain(resourceInterceptorList)
        return chain.process(cacheRequest)
    }

    private fun destroyAll(interceptorList: MutableList<ResourceInterceptor>?) {
        // When the chain was never built there is nothing to release.
        if (interceptorList.isNullOrEmpty()) {
            return
        }
        for (resourceInterceptor in interceptorList) {
            // Only interceptors that implement Destroyable hold anything to release; the others
            // are skipped.
            if (resourceInterceptor is Destroyable) {
                (resourceInterceptor as Destroyable).destroy()
            }
        }
    }

    private fun getBaseInterceptorsCount(): Int {
        return (mBaseInterceptorList?.size ?: 0) + (mFallbackInterceptorList?.size ?: 0)
    }

    private fun getResource(
        request: WebResourceRequest,
        pageStatus: IWebPageStatus? = null
    ): WebResourceResponse? {
        // The mime type is derived from the URL's file extension, not from response headers, and
        // is later handed to the generator.
        val url = request.url.toString()
        val ext = MimeTypeMapUtils.getFileExtensionFromUrl(url)
        val mimeType = MimeTypeMapUtils.getMimeTypeFromExtension(ext)
        val cacheRequest = CacheRequest()
        cacheRequest.apply {
            this.url = url
            this.method = request.method
            this.mime = mimeType
            this.isForFrame = request.isForMainFrame
            this.isRedirect = request.isRedirect
            // User agent and cache mode come from the global WebCacheSetting, not from the
            // request.
            this.userAgent = WebCacheSetting.userAgent
            this.webViewCacheMode = WebCacheSetting.webViewCache
            this.headers = request.requestHeaders
        }
        return get(cacheRequest, pageStatus)
    }

    private fun onLifecycleStateChanged(lifecycle: Lifecycle.Event) {
        // Any ON_DESTROY with a built chain leads to destroy(); repeated calls are harmless
        // because destroy() runs onDestroy only once.
        mDefaultModeChainList?.let {
            for (resourceInterceptor in it) {
                if (lifecycle == Lifecycle.Event.ON_DESTROY) {
                    destroy()
                }
            }
        }
    }

    /**
     * 清理interceptor中的数据源
     */
    fun clearDataSource() {
        // Does nothing until the chain is built; otherwise it re-prepares each interceptor for
        // this loader's url with refresh forced on.
        mDefaultModeChainList?.let {
            for (resourceInterceptor in it) {
                resourceInterceptor.prepare(url, true)
            }
        }
    }

    /**
     * 销毁Loader
     */
    fun destroy() {
        // compareAndSet lets exactly one caller, on any thread, run onDestroy.
        if (destroyed.compareAndSet(false, true)) {
            onDestroy()
        }
    }

    /**
     * 主动获取资源
     */
    fun get(request: CacheRequest?, pageStatus: IWebPageStatus? = null): WebResourceResponse? {
        val webResource = callChain(buildChain(), request)
        // Only GET requests with a status listener are reported, and a miss with no resource
        // reports cache mode 0.
        if (request?.method == "GET" && pageStatus != null) {
            pageStatus.onCacheHit(webResource?.cacheMode ?: 0)
        }
        // The generator is created only in prepare(), so until init()/prepare() has run this
        // returns null.
        return mResourceResponseGenerator?.generate(webResource, request?.mime)
    }

    fun handleMessageData(msg: Message) {
        if (msg.what == MSG_WHAT_RELOAD) {
            view?.reload()
        }
    }

    open fun init(): WebCacheLoader {
        // A disabled loader skips registration and preparation, and onRequest will return null for
        // it.
        if (!enable) {
            return this
        }
        //注入Interceptor
        for (interceptor in ResourceMatcherManager.interceptorList) {
            addResourceInterceptor(interceptor)
        }
        //注入兜底Interceptor
        for (interceptor in ResourceMatcherManager.fallbackInterceptorList) {
            addFallbackResourceInterceptor(interceptor)
        }
        WebCacheMaster.getInstance().addLoader(this)
        prepare()
        return this
    }

    private val destroyed: AtomicBoolean = AtomicBoolean(false)

    private val lifecycleEventObserver by lazy {
        LifecycleEventObserver { _, event ->
            onLifecycleStateChanged(event)
        }
    }

    fun isDestroy(): Boolean {
        return destroyed.get()
    }

    @CallSuper
    open fun onDestroy() {
        destroyAll(mDefaultModeChainList)
        // The loader is removed from WebCacheMaster by key, which defaults to the creation time in
        // milliseconds.
        WebCacheMaster.getInstance().removeLoader(key)
        // Drops pending reload messages so that no reload reaches a view after destruction.
        messageHandler.removeCallbacksAndMessages(null)
        lifecycleOwner = null
        view = null
    }

    open fun onPageFinished(url: String) {

    }

    open fun onPageStarted(url: String) {

    }

    open fun onRequest(
        request: WebResourceRequest,
        pageStatus: IWebPageStatus? = null
    ): WebResourceResponse? {
        if (!enable) {
            return null
        }
        // Requests are served only once WebCache has a context and the loader is not destroyed;
        // null lets the WebView load normally.
        if (WebCache.context == null || isDestroy()) {
            return null
        }
        return getResource(request, pageStatus)
    }

    open fun prepare(
        refresh: Boolean? = false
    ) {
        buildChain()
        buildGenerator()
        mDefaultModeChainList?.apply {
            for (resourceInterceptor in this) {
                // Only an explicit true forces a refresh; false and null both prepare normally.
                resourceInterceptor.prepare(url, refresh == true)
            }
        }
    }

    fun sendMessageData(what: Int, obj: Any? = null) {
        val m = messageHandler.obtainMessage(what, obj)
        messageHandler.sendMessage(m)
    }

    var viewId = -1
        private set
    var view: ICacheWebView? = null
        set(value) {
            if (value != field) {
                // viewId follows the view's hashCode and falls back to -1 when the view is
                // cleared.
                viewId = value?.hashCode() ?: -1
            }
            field = value
        }

    companion object {
        const val MSG_WHAT_RELOAD: Int = 0x01
    }
}
