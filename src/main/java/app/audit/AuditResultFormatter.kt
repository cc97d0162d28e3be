package app.audit

import android.text.TextUtils
import com.galviza.jalrevo.credit.bean.resp.AuditResultDetail

/**
 * Builds the audit-result text of a screen: the reasons of the items [filter] accepts, one a line.
 */
object AuditResultFormatter {

    /**
     * Returns null when there is no list (the screen leaves its text unchanged), else the accepted
     * items' non-empty reasons joined by line breaks (empty when none is accepted).
     */
    fun format(list: List<AuditResultDetail?>?, filter: AuditItemFilter): String? {
        if (list == null) return null
        return list.filterNotNull()
            .filter { filter.accept(it) }
            .mapNotNull { it.reason }
            .filter { !TextUtils.isEmpty(it) }
            .joinToString("\n")
    }
}
