/*
 * Wraps a label-marking network request as a suspend function value, so a coroutine builder can
 * run it directly with its scope.
 */
package account.callbacks

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.MemberLabelReq
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

/** Marks a member label and shows a toast when the request fails. */
public class MarkMemberLabelCoroutine(public val labelValue: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The scope argument is unused; the request is always built with type code 3 and the
            // stored label value.
            val result = NetworkClients.member.service.markMemberLabel(MemberLabelReq(3, labelValue))
            if (!result.isSuccess()) {
                ToastUtils.showLong(result.getRespMsg())
            }
        } catch (e: Exception) {
            // Any exception thrown by the call or the result checks ends here as a generic toast,
            // so nothing propagates to the caller.
            ToastUtils.showLong("Operation failed")
        }
    }
}
