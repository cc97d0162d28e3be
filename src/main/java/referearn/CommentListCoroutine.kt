package referearn

/**
 * The comment request of the refer-and-earn home and rank pages: the first page of comments.
 */
class CommentListCoroutine : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The raw response goes to CommentListResultHandler, which casts it.
        return queryCommentsCall()
    }
}
