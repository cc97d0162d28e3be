package androidx.camera.core.impl.utils.executor

import androidx.lifecycle.LifecycleOwner
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Observes [liveData] for this screen with [CommonHelpers.observeLiveData]: [onSuccess] takes the request's pending value and
 * the result, [onError] the failure message (a null one keeps the default handling).
 */
fun IBaseView.observeLiveData(
    liveData: SingleLiveData<*>?,
    owner: LifecycleOwner,
    onSuccess: Function2<*, *, *>,
    onError: Function1<*, *>?,
    needCheck: Boolean = true
) = CommonHelpers.observeLiveData(owner, liveData, this, onSuccess, onError, needCheck, null, if (onError == null) 0x28 else 0x20)

/**
 * [observeLiveData] with an [onSuccess] that takes the result alone.
 */
@JvmName("observeLiveDataResult")
fun <T> IBaseView.observeLiveData(
    liveData: SingleLiveData<T>?,
    owner: LifecycleOwner,
    onSuccess: (T) -> Unit,
    onError: ((String?) -> Unit)?,
    needCheck: Boolean = true
) = observeLiveData(liveData, owner, ResultOnly(onSuccess), onError, needCheck)

/**
 * [observeLiveData] for the screen [baseView]: [success] and [nonSuccess] as [onSuccess] and [onError] there.
 */
fun observeLiveData(
    baseView: IBaseView,
    liveData: SingleLiveData<*>?,
    owner: LifecycleOwner,
    success: Function2<*, *, *>,
    nonSuccess: Function1<*, *>?
) = baseView.observeLiveData(liveData, owner, success, nonSuccess)

/**
 * [observeLiveData] for the screen [baseView] with a [success] that takes the result alone.
 */
@JvmName("observeLiveDataResultFor")
fun <T> observeLiveData(
    baseView: IBaseView,
    liveData: SingleLiveData<T>?,
    owner: LifecycleOwner,
    success: (T) -> Unit,
    nonSuccess: ((String?) -> Unit)?
) = baseView.observeLiveData(liveData, owner, ResultOnly(success), nonSuccess)

/** Hands the result, the second argument, to [onResult]. */
private class ResultOnly<T>(private val onResult: (T) -> Unit) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pendingValue: Any?, result: Any?) = onResult(result as T)
}

/**
 * [observeLiveData] with the default failure handling: the loading dialog closes and the message is shown.
 */
fun <T> IBaseView.observeLoadingState1(liveData: SingleLiveData<T>?, owner: LifecycleOwner, onSuccess: (T) -> Unit) =
    observeLiveData(liveData, owner, onSuccess, null)
