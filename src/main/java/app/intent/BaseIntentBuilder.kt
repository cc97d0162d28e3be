/*
 * Collects order details for a payment screen, leaves each subclass to say which screen through
 * createIntent, and starts it. launch reads every field at the moment it is called, so all setters
 * must run before it. Each field goes into the Intent under a key with an "m" prefix, including
 * nulls and the default amount of 0.
 */
package app.intent

import android.content.Context
import android.content.Intent
import android.os.Parcelable

abstract class BaseIntentBuilder(val context: Context) {
    var extras: ArrayList<Parcelable>? = null
    var orderNo: String? = null
    var transType: String? = null
    var subTransType: String? = null
    var orderType: String? = null
    var orderAmount: Long = 0L
    var displayOrderAmount: String? = null
    var customerId: String? = null
    var calculationExtInfo: String? = null
    /** The payment scene of the order (e.g. "1" transfers), sent as "mSceneType". */
    var sceneType: String? = null

    /**
     * Copies the list into a new ArrayList, so later changes to the caller's list do not reach the
     * Intent.
     */
    fun setExtras(list: List<Parcelable>) {
        extras = ArrayList<Parcelable>().apply {
            addAll(list)
        }
    }

    /**
     * A null amount is stored as 0, so "mOrderAmount" always carries a Long.
     */
    fun setOrderAmount(amount: Long?) {
        orderAmount = amount ?: 0L
    }

    abstract fun createIntent(): Intent

    fun launch() {
        with(createIntent()) {
            putExtra("mOrderNo", orderNo)
            putExtra("mTransType", transType)
            putExtra("mSubTransType", subTransType)
            putExtra("mOrderType", orderType)
            putExtra("mOrderAmount", orderAmount)
            putExtra("mDisplayOrderAmount", displayOrderAmount)
            putExtra("mCustomerId", customerId)
            putExtra("mCalculationExtInfo", calculationExtInfo)
            putExtra("mSceneType", sceneType)
            // If setExtras was never called, null is put under "mExtras".
            putParcelableArrayListExtra("mExtras", this@BaseIntentBuilder.extras)
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, so launch works with an application context too.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }

}
