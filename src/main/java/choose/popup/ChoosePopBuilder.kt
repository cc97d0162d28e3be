package choose.popup

import android.content.Context
import com.galviza.jalrevo.core.adapter.ChooseItemPopAdapter
import com.galviza.jalrevo.core.bean.KeyValue

/**
 * Settings of one single-choice popup: its rows (datas), the selected value, the listener told of
 * a pick, and the list adapter the popup creates.
 */
class ChoosePopBuilder {
    var mChooseItemAdapter: Any? = null

    var selectedValue: Int

    var listener: Any? = null

    val datas: Any?

    constructor(context: Context) {
        datas = ArrayList<KeyValue>()
        selectedValue = -1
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
}
