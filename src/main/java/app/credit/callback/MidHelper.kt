/*
 * Formats merchant numbers for display and starts the QR-parse request, which runs on the IO
 * scheduler and delivers its result to ParseQrCallback on the main thread.
 */
package app.credit.callback

import android.text.TextUtils
import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MidHelper(val activity: SearchMIDActivity) {

    // 每 4 位插入一个空格
    fun formatMid(content: String): String {
        // The first two blocks of four are split off and any tail stays whole, e.g. "12345678AB"
        // becomes "1234 5678 AB" and "123456" becomes "1234 56"; four or fewer characters are
        // returned unchanged.
        if (content.length > 8) {
            return content.substring(0, 4) + " " +
                    content.substring(4, 8) + " " +
                    content.substring(8, content.length)
        }
        if (content.length > 4) {
            return content.substring(0, 4) + " " +
                    content.substring(4, content.length)
        }
        return content
    }

    fun requestParseQrcode(mid: String){
        val req = ParseInstalmentsQrcodeReq("", mid)
        NetworkClients.ApiClient.payApiService.parseInstalmentQrcode(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ParseQrCallback(activity, mid))
    }

    fun formatSnNo(no: String): String {
        var snNo = no
        if (TextUtils.isEmpty(snNo)) {
            return ""
        }
        // Case-sensitive prefix check; a match keeps only the last eight characters, e.g.
        // "M01000112345678" becomes "12345678", then "1234 5678" after formatMid.
        if (snNo.length > 8 &&
            snNo.startsWith("M010001", false)
        ) {
            snNo = snNo.substring(snNo.length - 8)
            snNo = StringBuffer(snNo).toString()
        }
        return activity.presenter.formatMid(snNo)
    }
}
