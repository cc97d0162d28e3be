package app.session

/**
 * The user's last activity in the app (epoch millis), from which the in-app idle check
 * (DelayedTask's default kind) measures the timeout.
 */
class SessionTracker private constructor() {

    @JvmField
    @Volatile
    var lastActiveTime: Long = System.currentTimeMillis()

    companion object {
        @JvmField
        val instance = SessionTracker()
    }
}
