package app.lang

import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * 多语言模块化延迟加载接口
 * 接入方可在合适时机主动初始化
 */
object LazyLanguageLoader {
    @Volatile
    var initialized = false

    // 用于等待 LanguageManager 初始化完成
    val initLatch = CountDownLatch(1)

    // 用于存储在 LanguageManager 初始化之前调用 setLocale 的意图
    val pendingLocale: AtomicReference<String?> = AtomicReference(null)

    // 锁对象，用于保护初始化过程
    private val initLock = Any()

    /**
     * 初始化语言包，在应用启动或需要时调用
     * 此方法设计为幂等，可安全地多次调用。
     */
    fun initialize() {
        // Returns without counting down initLatch, so threads waiting on it stay blocked until a
        // later call succeeds.
        if (!LivenessLauncher.initialized) {
            return
        }
        val context = LivenessLauncher.appContext
        // 快速路径：如果已经初始化，直接处理 pending 意图并返回
        if (initialized) {
            // getAndSet(null) lets only one caller take a pending locale, so it is applied at most
            // once.
            val localeToSetIfManagedBeforeFullInit = pendingLocale.getAndSet(null)
            if (localeToSetIfManagedBeforeFullInit != null) {
                LivenessLogger.logInfo("LazyLoad.init: Already initialized. Applying recently set target locale '$localeToSetIfManagedBeforeFullInit'.")
                LanguageManager.setLocale(context, localeToSetIfManagedBeforeFullInit)
            }
            return
        }

        // 慢速路径：同步块中处理初始化和 pending 意图
        synchronized(initLock) {
            // Re-checked under the lock so that LanguageManager.init runs exactly once.
            // initialized is @Volatile, so the fast path sees this write.
            if (!initialized) {
                LivenessLogger.logInfo("LazyLoad: Initializing LanguageManager with default settings...")
                LanguageManager.init(context) // Perform the actual default initialization
                // The flag is set before countDown(), so threads released by the latch already see
                // initialized as true.
                initialized = true // Mark as globally initialized
                initLatch.countDown()
                LivenessLogger.logInfo("LazyLoad: LanguageManager initialized with default. Latch counted down.")
            } else {

                // Handle pending action if initialized by another thread between fast-path check and sync block
                val localeToSetIfManagedBeforeFullInit = pendingLocale.getAndSet(null)
                // A pending locale may have been queued after the other thread's own getAndSet, so
                // it is still applied here.
                if (localeToSetIfManagedBeforeFullInit != null) {
                    LivenessLogger.logInfo("LazyLoad.init (sync): Manager was initialized by another thread. Applying pending target locale '$localeToSetIfManagedBeforeFullInit'.")
                    LanguageManager.setLocale(context, localeToSetIfManagedBeforeFullInit)
                }
                return // Already handled by the other thread
            }

            // This is now outside the if (!initialized) block but still within the synchronized(initLock) block.
            // It will only be reached if 'initialized' was false when this thread entered the sync block,
            // and this thread performed the initialization.
            val localeToSetAfterInit = pendingLocale.getAndSet(null)

            // This runs inside the lock after init, so the pending locale is applied to an
            // initialized manager.
            if (localeToSetAfterInit != null) {
                LivenessLogger.logInfo("LazyLoad.init (sync): Applying pending target locale '$localeToSetAfterInit' after default initialization.")
                LanguageManager.setLocale(context, localeToSetAfterInit)
            }
        }
    }
}
