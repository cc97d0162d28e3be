/*
 * Maps a numeric case code to one handler for a single input value, so callers pass a code instead
 * of writing a separate lambda. Many codes cast the input to a String and show it as a long toast.
 * Others log it, mark a member list, style an icon, test for null, subtract from 3, or only cast
 * and do nothing. The chosen branch's value is returned, so callers may get the toast call's
 * result, an Observable, a Boolean, a Long or Unit.
 */
package app.account.presenter

import android.graphics.Color
import app.common.prefs.AppUtils2
import app.drawable.DrawableUtils
import logging.Logger2
import app.text.UtilHelpers
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.Observable

// Shared callback whose behaviour is selected by caseIndex.
class ErrorMessageHandler(caseIndex: Int) : (Any?) -> Any? {

    /**
     * Set once at construction. Codes without a branch (11, 12, 14 and anything above 28) fall to
     * the else branch.
     */
    private val caseIndex: Int

    init {
        this.caseIndex = caseIndex
    }

    override fun invoke(input: Any?): Any? {
        return when (this.caseIndex)
        {
            0 -> {
                val message = input as String?
                ToastUtils.showLong(message)
            }
            1 -> {
                val message = input as String?
                ToastUtils.showLong(message)
            }
            2 -> {
                val message = input as String?
                ToastUtils.showLong(message)
            }
            3 -> {
                val message = input as String?
                ToastUtils.showLong(message)
            }
            4 -> {
                val message = input as String?
                ToastUtils.showLong(message)
            }
            5 -> {
                val message = input as String?
                ToastUtils.showLong(message)
            }
            6 -> {
                val message = input as String?
                ToastUtils.showLong(message)
            }
            // This is the only case that logs instead of toasting: the text is prefixed and
            // written under a fixed tag.
            7 -> {
                val str = input as String?
                Logger2.log("SignUpPresenter", 3, UtilHelpers.concatTwoStrings("verifyMtnNumber: error: ", str))
            }
            8 -> {
                val message = input as String?
                ToastUtils.showLong(message)
            }
            // Marks every member in the list as a beneficiary in place, then emits that same list
            // as the single item of an Observable, so the caller and the stream share one mutated
            // list. An empty list is emitted unchanged.
            9 -> {
                val leaveOne = input as MutableList<QueryMemberDetailResp.Data>
                val iterator: Iterator<*> = leaveOne.iterator()
                while (iterator.hasNext()) {
                    val data = iterator.next() as QueryMemberDetailResp.Data
                    data.isBeneficiary = true
                }
                return Observable.just<MutableList<QueryMemberDetailResp.Data>?>(leaveOne)
            }
            // Codes 10, 16, 17, 19, 20, 21 and 23 only cast the input and return Unit. The
            // non-null casts in 10 and 19 to 21 still throw if the input is null or not a String.
            10 -> {
                val qrcodeContent = input as String
                Unit
            }
            // Resizes the icon drawable to 20 dp and colours it white, returning whatever the
            // colour call returns.
            13 -> {
                val drawable = input as IconicsDrawable
                DrawableUtils.setSizeDp(drawable, 20)
                AppUtils2.setIconColorInt(drawable, Color.WHITE)
            }
            15 -> {
                // Returns true only for a null input; any non-null value gives false.
                input == null
            }
            16 -> {
                val key = input as String?
                Unit
            }
            17 -> {
                val mobile = input as String?
                Unit
            }
            18 -> {
                val tip = input as String
                ToastUtils.showLong(tip)
            }
            19 -> {
                val tip = input as String
                Unit
            }
            20 -> {
                val tip = input as String
                Unit
            }
            21 -> {
                val tip = input as String
                Unit
            }
            22 -> {
                val aLong = input as Long
                // Subtracts the input from 3, e.g. an input of 1 yields 2L, and inputs above 3
                // yield negative values.
                3 - aLong
            }
            23 -> {
                val throwable = input as Throwable?
                Unit
            }
            // This is the only case that uses a short toast rather than a long one.
            24 -> {
                val message = input as String?
                ToastUtils.showShort(message)
            }
            25 -> {
                val message = input as String?
                ToastUtils.showLong(message)
            }
            26 -> {
                val message = input as String?
                ToastUtils.showLong(message)
            }
            27 -> {
                val message = input as String?
                ToastUtils.showLong(message)
            }
            28 -> {
                val message = input as String?
                ToastUtils.showLong(message)
            }
            else -> {
                // ResetPinPresenter's code 29 lands here. Unlike the numbered toast cases the cast
                // is non-null, so a null message throws instead of reaching the toast.
                val message = input as String
                ToastUtils.showLong(message)
            }
        }
    }
}
