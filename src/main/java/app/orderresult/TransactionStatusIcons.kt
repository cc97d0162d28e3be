/*
 * Maps a transaction status word to an icon resource id read from TransactionDetailHeaderModel.
 * Matching ignores case but compares whole strings.
 */
package app.orderresult

import com.galviza.jalrevo.custom_view.model.TransactionDetailHeaderModel

object TransactionStatusIcons {
    /**
     * Each getter reads the model again on every access instead of caching the id.
     */
    val processingIcon: Int
        get() = TransactionDetailHeaderModel.processingIconRes
    val successIcon: Int
        get() = TransactionDetailHeaderModel.successIconRes
    val failIcon: Int
        get() = TransactionDetailHeaderModel.failIconRes
    val closeIcon: Int
        get() = TransactionDetailHeaderModel.defaultIconRes

    fun getTransactionStatusIconByDes(description: String?): Int {
        // A null description gets the success icon, the same as an unknown word.
        if (description == null) {
            return successIcon
        }
        return when {
            // Whole-string matching means "SUCCESS" matches but " success" with a leading space
            // falls through to the success default.
            description.equals("success", ignoreCase = true)
                || description.equals("complete", ignoreCase = true) -> successIcon

            description.equals("processing", ignoreCase = true)
                || description.equals("pending", ignoreCase = true)
                || description.equals("waiting", ignoreCase = true) -> processingIcon

            // For example, "Declined" lands here and gets failIcon.
            description.equals("failed", ignoreCase = true)
                || description.equals("expired", ignoreCase = true)
                || description.equals("error", ignoreCase = true)
                || description.equals("cancelled", ignoreCase = true)
                || description.equals("declined", ignoreCase = true) -> failIcon

            // closeIcon is the model's defaultIconRes.
            description.equals("close", ignoreCase = true) -> closeIcon

            else -> successIcon
        }
    }
}
