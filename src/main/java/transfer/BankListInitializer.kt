/*
 * Reads a cached JSON bank list from preferences on the IO dispatcher, parses it with the Gson
 * held by HandlerWrapper, and passes the list to a PreferenceFlowCollector bound to the dialog.
 * Any error while reading or parsing is swallowed by catch, and the collector then receives
 * nothing.
 */
package transfer

import android.text.TextUtils

import app.dispatch2.PreferenceFlowCollector
import app.util.HandlerWrapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.SelectBankForTransferViaUssdDialog
import com.galviza.jalrevo.util.SPUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BankListInitializer(private val dialog: SelectBankForTransferViaUssdDialog) {

    suspend fun initialize() {
        flow<List<BankInfo>?> {
            val json = SPUtils.get().getString("no_net_ussd_bank_list", "")
            if (json != null) {
                // An empty stored string emits nothing, so the collector is not called when no
                // list is cached.
                val cachedJson = if (TextUtils.isEmpty(json)) null else json
                if (cachedJson != null) {
                    val gson = HandlerWrapper.getInstance().target as Gson
                    val type = object : TypeToken<List<BankInfo?>?>() {}.type
                    emit(gson.fromJson<List<BankInfo>?>(json, type))
                }
            }
        }
        .flowOn(Dispatchers.IO)
        .catch { }
        .collect(PreferenceFlowCollector(dialog, 8))
    }
}
