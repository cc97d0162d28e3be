package facerec

/**
 * Where a credit face recognition request stands.
 */
enum class FaceRecState {
    SCANNING,
    SUCCEEDED,
    FAILED
}
