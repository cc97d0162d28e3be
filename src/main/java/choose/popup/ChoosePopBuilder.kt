package choose.popup

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.SparseIntArray
import androidx.core.app.f_2
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.galviza.jalrevo.core.adapter.ChooseItemPopAdapter
import com.galviza.jalrevo.core.bean.KeyValue
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import router.NavigationRouter

/**
 * Each constructor stores different types in the same fields. Every member below casts a field to
 * the type its own constructor put there, so call a member only on an instance built by the
 * matching constructor.
 */
class ChoosePopBuilder : InterceptorCallback {
    var mChooseItemAdapter: Any? = null

    var selectedValue: Int

    var listener: Any? = null

    val datas: Any?

    constructor(context: Context) {
        datas = ArrayList<KeyValue>()
        selectedValue = -1
    }

    constructor(value: Int) {
        // Nine count slots. All start null, so countDuration skips a slot until an array is put in
        // it.
        listener = arrayOfNulls<SparseIntArray>(9)
        datas = ArrayList<Any?>()
        mChooseItemAdapter = f_2(this)
        selectedValue = value
    }

    constructor(router: NavigationRouter?, requestCode: Int, callback: NavigationCallback?, postcard: Postcard?) {
        mChooseItemAdapter = router
        selectedValue = requestCode
        listener = callback
        datas = postcard
    }

    constructor(value: Int, output: DataOutputStream?) {
        // Bytes written through datas pile up in this buffer, kept in listener. The stream passed
        // in is held separately in mChooseItemAdapter.
        val stream = ByteArrayOutputStream()
        listener = stream
        datas = DataOutputStream(stream)
        selectedValue = value
        mChooseItemAdapter = output
    }

    fun requireChooseItemAdapter(): ChooseItemPopAdapter {
        // A null adapter is reported as an uninitialized lateinit property.
        return mChooseItemAdapter as ChooseItemPopAdapter?
            ?: throw UninitializedPropertyAccessException("lateinit property mChooseItemAdapter has not been initialized")
    }

    fun setDatas(mList: MutableList<KeyValue>) {
        // Replaces the contents in place rather than the list itself. An adapter given this same
        // list sees the new items.
        val list = datas as ArrayList<KeyValue>
        list.clear()
        list.addAll(mList)
    }

    override fun onContinue(postcard: Postcard?) {
        (mChooseItemAdapter as NavigationRouter).navigate(postcard, selectedValue, listener as NavigationCallback?)
    }

    override fun onInterrupt(exception: Throwable?) {
        val callback = listener as NavigationCallback?
        if (null != callback) {
            callback.onInterrupt(datas as Postcard?)
        }
        // exception must not be null. The callback is told before the log line is written.
        NavigationRouter.logger.info("ARouter::", "Navigation failed, termination by interceptor : ${exception!!.message}")
    }

    companion object{
        var workerThread: HandlerThread?=null
        var workerHandler:Handler?=null

        /**
         * Rounds a nanosecond duration to milliseconds and counts it in the matching slot.
         */
        @JvmStatic
        fun countDuration(array: SparseIntArray?, nanos: Long) {
            if (array != null) {
                // Adding half a millisecond rounds to the nearest one: 1,499,999 ns gives slot 1,
                // and 1,500,000 ns gives slot 2.
                val index = ((500000L + nanos) / 1000000L).toInt()
                // Negative durations are not counted. A null array is a no-op.
                if (nanos >= 0L) {
                    array.put(index, array.get(index) + 1)
                }
            }
        }
    }
}
