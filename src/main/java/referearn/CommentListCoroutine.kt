package referearn

/**
 * The rank page's comment request: the first page of refer-and-earn comments.
 */
class CommentListCoroutine : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The raw response goes to CommentListResultHandler, which casts it.
        return queryCommentsCall()
    }
}
