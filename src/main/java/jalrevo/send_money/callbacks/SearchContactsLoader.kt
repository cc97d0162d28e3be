/*
 * Runs the keyword search on the IO dispatcher and passes the matched list to
 * ContactListUpdateCoroutine in the collecting context. If the search throws, the empty catch
 * swallows it and nothing is delivered.
 */
package jalrevo.send_money.callbacks

import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun searchContactsLoader(
    fragment: TransferToJalreVoContactAllFragment,
    keyword: String
) {
    // A fresh list per call, so results from an earlier keyword never mix with this one.
    val result = ArrayList<RecipientBeanV2>()

    val flow = flow<ArrayList<RecipientBeanV2>> {
        recipientSearchFlow(this, fragment, keyword, result)
    }.flowOn(Dispatchers.IO)

    val transformed = flow.catch { }

    transformed.collectLatest(ContactListUpdateCoroutine(fragment, null) as suspend (ArrayList<RecipientBeanV2>) -> Unit)
}
