package app.util

object InstanceProvider {
    // Lazily creates the shared instance with double-checked locking
    operator fun invoke(): SharedInstance {
        SharedInstance.instance?.let { return it }
        // Re-checked under the lock so racing callers create only one instance.
        return synchronized(SharedInstance.lock) {
            SharedInstance.instance ?: SharedInstance().also { SharedInstance.instance = it }
        }
    }
}
