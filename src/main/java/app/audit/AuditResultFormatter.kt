package app.audit

import com.galviza.jalrevo.credit.bean.resp.NgReturnResultDetail

/**
 * Picks the audit details one apply page shows.
 */
fun interface AuditItemFilter {
    fun accept(item: NgReturnResultDetail): Boolean
}

/** The face-scan checks (the face page's audit text). */
object FaceAuditItemFilter : AuditItemFilter {
    const val ITEM_TYPE = "FACE"

    override fun accept(item: NgReturnResultDetail): Boolean = item.itemType == ITEM_TYPE
}

/** The contact checks (the contact page's audit text). */
object ContactAuditItemFilter : AuditItemFilter {
    const val ITEM_TYPE = "CONTACT"

    override fun accept(item: NgReturnResultDetail): Boolean = item.itemType == ITEM_TYPE
}

/**
 * Turns the failed checks of an audit result into the page's audit text.
 */
object AuditResultFormatter {

    /**
     * The texts of the [details] that [filter] accepts, one a line, skipping empty ones; null when
     * there are no details at all, "" when none is accepted.
     */
    @JvmStatic
    fun format(details: List<NgReturnResultDetail>?, filter: AuditItemFilter): String? {
        details ?: return null
        return details.filter { filter.accept(it) }
            .mapNotNull { it.resultDesc?.takeIf { desc -> desc.isNotEmpty() } }
            .joinToString("\n")
    }
}
