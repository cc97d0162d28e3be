package app.audit

import com.galviza.jalrevo.credit.bean.resp.AuditResultDetail

/**
 * Selects the audit items a screen shows (see AuditResultFormatter).
 */
interface AuditItemFilter {
    fun accept(item: AuditResultDetail): Boolean
}

/** The face-verification items (the face guide screen). */
object FaceAuditItemFilter : AuditItemFilter {
    override fun accept(item: AuditResultDetail): Boolean = item.auditItem.equals("FACE", ignoreCase = true)
}

/** The contact items (the contact screen). */
object ContactAuditItemFilter : AuditItemFilter {
    override fun accept(item: AuditResultDetail): Boolean = item.auditItem.equals("CONTACT", ignoreCase = true)
}
