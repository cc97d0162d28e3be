package app.velvotor

/**
 * Suspends until the wrapped manager returns the app set ID.
 */
class VelvoTorSuspend(private val futures: VelvoTorFutures) {

    suspend fun run() = futures.mVelvoTorManager.getAppSetId()
}
