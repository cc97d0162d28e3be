/*
 * Receives the result of the open-result task request for an OpenResultTaskView. A successful
 * CLTaskResp with non-null data is passed to OpenResultTaskView.populateTasks. Each subscription
 * is added to the view's CompositeDisposable, which is created on first use.
 */
package app.credit

import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.CLTaskResp
import com.galviza.jalrevo.credit.view.OpenResultTaskView
import com.galviza.jalrevo.custom_view.model.BaseModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Observer for the open result task request.
 */
class OpenResultTaskObserver(
    val view: OpenResultTaskView
) : BaseObserver<Any?>() {

    /**
     * Failure only hands the message to AppToolkit.showToast and leaves the view unchanged.
     */
    override fun onFailure(msg: String?) {
        AppToolkit.showToast(msg)
    }

    override fun onSuccess(data: Any?) {
        // A payload that is not a CLTaskResp throws ClassCastException, while a null payload
        // passes the nullable cast and is ignored below.
        val response = data as CLTaskResp?
        if (response != null && response.isSuccess && response.data != null) {
            OpenResultTaskView.populateTasks(
                view, response.data!!
            )
        }
    }

    override fun onSubscribe(d: Disposable) {
        val baseModel: BaseModel = view
        // The view's container is created lazily, so the first subscription allocates it and later
        // ones reuse it.
        if (baseModel.compositeDisposable == null) {
            baseModel.compositeDisposable = CompositeDisposable()
        }
        baseModel.compositeDisposable.add(d)
    }
}
