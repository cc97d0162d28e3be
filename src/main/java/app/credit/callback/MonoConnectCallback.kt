/*
 * Receives the Mono Connect widget's two callbacks for a MonoConnectActivity. When an account is
 * linked, it sends the returned auth code to the backend along with the member id, apply id and
 * scene. The upload runs on an IO thread, and its result is delivered on the main thread to a
 * ResultObserver with action 9. The code is also stored on the activity. When the widget closes,
 * the activity finishes.
 */
package app.credit.callback

import app.cache.CreditRepository
import mono.bridge.AuthCodeHolder
import logging.Logger2
import app.merchant.handlers.ResultObserver
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.bean.req.UploadMonoTokenReq
import com.galviza.jalrevo.credit.ui.activity.MonoConnectActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mono.connect.kit.ConnectCloseCallback
import mono.connect.kit.ConnectSuccessCallback

class MonoConnectCallback(private val activity: MonoConnectActivity) : ConnectSuccessCallback, ConnectCloseCallback {

    // 成功绑定 mono 后执行，获取code 上传
    override fun run(holder: AuthCodeHolder) {
        Logger2.e("MONOSDK", "Successfully linked account. Code: ${holder.code}")
        val code = holder.code
        activity.showLoadingDialog(true)
        CreditRepository.getInstance().apiService
            .uploadMonoToken(UploadMonoTokenReq().apply {
                applicationSource = "2"
                this.code = code
                this.memberId = BaseApplication.get().user.memberId
                // applyData may be null, in which case applyId is sent as null.
                this.applyId = activity.applyData?.applyId
                this.scene = activity.scene
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(activity, 9))
        // 把 code 保存到页面上
        activity.pendingUrl = code
    }

    // 组件关闭时结束页面
    override fun run() {
        Logger2.e("MONOSDK", "Widget closed.")
        activity.finish()
    }
}
