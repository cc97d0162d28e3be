package uploadqueue

/**
 * What a queue collector does with each bean it collects. DEFAULT appends it to the upload queue.
 */
enum class QueueCollectAction {
    DEFAULT,
}
