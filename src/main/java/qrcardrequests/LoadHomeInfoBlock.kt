package qrcardrequests

import com.galviza.jalrevo.qrcard.api.QRCardApiService
import com.galviza.jalrevo.qrcard.bean.resp.GetHomeInfoResp
import kotlin.coroutines.Continuation

/**
 * The QR card home request as a suspend block for the view-model launchers. The argument is the
 * unused completion of the compiled form.
 */
class LoadHomeInfoBlock(completion: Continuation<Any?>?) : suspend () -> GetHomeInfoResp {
    override suspend fun invoke(): GetHomeInfoResp = QRCardApiService.getInstance().getHomeInfo()
}
