package session

/**
 * App-wide session state: the one safe-lock lifecycle callback and the flags of the PIN screens.
 */
object AppStateHolder {

    @JvmField
    val instance: AppStateHolder = this

    /** The safe-lock callback the application registers; both names give the same instance. */
    @JvmStatic
    val lifecycleCallback: SafeLockLifecycleCallback = SafeLockLifecycleCallback()

    @JvmStatic
    val safeLockCallback: SafeLockLifecycleCallback
        get() = lifecycleCallback

    /** Started activities counted by the callback; above 0 while the app is in the foreground. */
    val mCnt: Int
        get() = lifecycleCallback.activityCount

    /** elapsedRealtime when the app went to the background, 0 for none. */
    @JvmStatic
    var leaveAppTime: Long
        get() = lifecycleCallback.leaveAppTime
        set(value) {
            lifecycleCallback.leaveAppTime = value
        }

    /** 0 off, 1 lock after five minutes away, 2 lock on every return. */
    @JvmStatic
    var settingPinType: Int
        get() = lifecycleCallback.settingPinType
        set(value) {
            lifecycleCallback.settingPinType = value
        }

    /** Set while the PIN safe screen was left by cancelling. */
    @JvmStatic
    var pinSafeCancellation: Boolean = false

    /** Set while the user is on the way to reset the PIN or password. */
    var resettingCredential: Boolean = false

    @JvmStatic
    fun getInstance(): AppStateHolder = this
}
