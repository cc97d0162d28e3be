package app.vellelix

import androidx.lifecycle.Observer
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenAccountBaseActivity

/**
 * The open-account page's LiveDataBus keys. Kind 0 ("cs_cl_key_sign_type"): the sign type the
 * page's sign step uses (keySignType). Kind 1 ("cs_cl_key_product_sub_id"): the chosen product's
 * sub id.
 */
class VelleLixKeyObserver(private val activity: CLOpenAccountBaseActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> activity.keySignType = (value as Number?)?.toInt()
            1 -> activity.productSubId = value?.toString()
            else -> throw IllegalStateException("Unexpected value: $kind")
        }
    }
}
