/*
 * Serves as one shared body for many two-argument lambdas: pairing two responses, guarded
 * callbacks, and step functions for folds over a coroutine context. The callback cases take a
 * nullable callback first and a response second, and most of them call it only when the response
 * reports success. Cases 4, 5, 16, 17, 21, 22 and 23 have the shape of CoroutineContext.fold
 * steps: param0 is the running accumulator, param1 is the next element, and the return value is
 * the new accumulator.
 */
package app.credit.vellelix

import android.view.View
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.resp.CLInstallmentLoanMainPageResp
import com.galviza.jalrevo.credit.bean.rsp.CLMainResp
import com.galviza.jalrevo.teller.bean.WAECOperatorResp
import com.galviza.jalrevo.teller.bean.resp.BettingWithdrawRecentUserIDResp
import com.galviza.jalrevo.util.ToastUtils
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement

/**
 * One two-argument function covers many operations selected by caseId. Each case casts its
 * arguments to its own expected types, and a wrong type throws ClassCastException. Any caseId not
 * listed throws IllegalStateException.
 */
class BinaryOperationDispatcher(val caseId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(param0: Any?, param1: Any?): Any? {
        when (this.caseId) {
            // Cases 0 and 15 are identical: both responses are cast and returned together as a
            // Pair, with the main response first.
            0 -> {
                val mainResp = param0 as CLMainResp
                val pageResp = param1 as CLInstallmentLoanMainPageResp
                return Pair(mainResp, pageResp)
            }
            1 -> {
                val callback = param0 as ((BettingWithdrawRecentUserIDResp) -> Unit)?
                val resp = param1 as BettingWithdrawRecentUserIDResp
                // Case 1 forwards the response whether or not it succeeded, and a null callback
                // only leads to Unit.
                if (callback != null) {
                    callback.invoke(resp)
                }
                return Unit
            }
            2 -> {
                val callback = param0 as ((WAECOperatorResp) -> Unit)?
                val result = param1 as WAECOperatorResp
                // Only a successful response reaches the callback, and a failed one is dropped
                // without notice here.
                if (result.isSuccess && callback != null) {
                    callback.invoke(result)
                }
                return Unit
            }
            // ReservationTimeDialog's default listener (`mListener`): takes the date and the hour
            // and does nothing until the screen sets its own.
            3 -> return Unit
            4 -> {
                val acc = param0 as String
                val element = param1 as CoroutineContext.Element
                // Folding Job then Name from "" gives "Job" and then "Job, Name", so an empty
                // accumulator gets no leading separator.
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }
            5 -> {
                // Adds the element to the accumulated context, keeping the interceptor as the last element
                val acc = param0 as CoroutineContext
                val element = param1 as CoroutineContext.Element
                var merged: CoroutineContext = element
                val removed = acc.minusKey(element.key)
                // When the accumulator held only the key being replaced, removal leaves the
                // EmptyCoroutineContext singleton, which this identity check relies on, and the
                // element alone is the result.
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        merged = removed + element
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            merged = merged + interceptor
                        } else {
                            // With acc = Job + Dispatcher and element = Name: removed = Job +
                            // Dispatcher and left = Job, so the result is Job + Name + Dispatcher.
                            // With acc = Dispatcher alone, left is empty and the branch above
                            // gives Name + Dispatcher.
                            merged = left + element + interceptor
                        }
                    }
                }
                return merged
            }
            15 -> {
                val mainResp = param0 as CLMainResp
                val pageResp = param1 as CLInstallmentLoanMainPageResp
                return Pair(mainResp, pageResp)
            }
            16 -> {
                val found = param0 as Boolean
                val element = param1 as CoroutineContext.Element
                // Once true, the accumulator stays true, so a fold from false reports whether any
                // element is copyable.
                return found || element is CopyableThreadContextElement<*>
            }
            17 -> {
                val context = param0 as CoroutineContext
                val element = param1 as CoroutineContext.Element
                // Copyable elements are added as their copyForChild result and all others as they
                // are, and plus replaces any element with the same key already in the accumulator.
                return if (element is CopyableThreadContextElement<*>) context.plus(element.copyForChild()) else context.plus(element)
            }
            18 -> {
                val callback = param0 as (() -> Unit)?
                val result = param1 as CommonResult
                if (result.isSuccess && callback != null) {
                    callback.invoke()
                }
                // The toast shows respMsg on success and failure alike, after any callback has
                // run.
                ToastUtils.showShort(result.respMsg)
                return Unit
            }
            19 -> {
                val callback = param0 as (() -> Unit)?
                val result = param1 as CommonResult
                if (result.isSuccess && callback != null) {
                    callback.invoke()
                }
                return Unit
            }
            20 -> {
                val callback = param0 as ((CommonBeanResult<*>) -> Unit)?
                val result = param1 as CommonBeanResult<*>
                // Case 20 also needs non-null data, so a successful but empty result is dropped.
                if (result.isSuccess && result.data != null && callback != null) {
                    callback.invoke(result)
                }
                return Unit
            }
            21 -> {
                val count = param0 as Int
                // param1 is never read, so a fold from 0 over three elements returns 3.
                return count + 1
            }
            22 -> {
                // Counts thread context elements; a single one is kept as the element itself
                val element = param1 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val count = param0 as? Int
                    val current = count ?: 1
                    // A fold from 0 over thread elements A and B goes like this: A returns A
                    // itself, then B finds a non-Int accumulator, takes 1 and returns 2, and a
                    // third element gives 3. Only a start of 0 can yield a bare element.
                    return if (current == 0) element else current + 1
                }
                return param0
            }
            23 -> {
                val found = param0 as ThreadContextElement<*>?
                val element = param1 as CoroutineContext.Element
                if (found != null) {
                    // The first thread context element found is kept and later ones are ignored,
                    // so a fold from null over a context with none returns null.
                    return found
                }
                return if (element is ThreadContextElement<*>) element else null
            }
            else -> throw IllegalStateException("Unexpected value: " + this.caseId)
        }
    }
}
