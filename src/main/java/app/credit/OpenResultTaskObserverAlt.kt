package app.credit

import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.CLTaskResp
import com.galviza.jalrevo.credit.view.OpenResultTaskView
import com.galviza.jalrevo.custom_view.model.BaseModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Observer for the open result task request, handled the same way as [OpenResultTaskObserver].
 */
class OpenResultTaskObserverAlt(
    val view: OpenResultTaskView
) : BaseObserver<Any?>() {

    override fun onFailure(msg: String?) {
        // The failure message goes to AppToolkit.showToast and the view is never touched on failure.
        AppToolkit.showToast(msg)
    }

    override fun onSuccess(data: Any?) {
        val response = data as CLTaskResp?
        if (response != null && response.isSuccess && response.data != null) {
            // All three conditions must hold: a non-null response, isSuccess true, and non-null
            // data. A failed or empty success leaves the tasks as they were.
            OpenResultTaskView.populateTasks(
                view, response.data!!
            )
        }
    }

    override fun onSubscribe(d: Disposable) {
        val baseModel: BaseModel = view
        // A missing set is created lazily, and subscriptions from both observer classes share the
        // view's single set.
        if (baseModel.compositeDisposable == null) {
            baseModel.compositeDisposable = CompositeDisposable()
        }
        baseModel.compositeDisposable.add(d)
    }
}
