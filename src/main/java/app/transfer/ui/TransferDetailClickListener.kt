/*
 * Sends a tap on a transfer detail bottom bar to the left or right callback of the model's
 * listener, picked by the type given at construction.
 */
package app.transfer.ui

import android.view.View
import com.galviza.jalrevo.send_money.ui.view.TransferDetailBottomModel

class TransferDetailClickListener(
    private val model: TransferDetailBottomModel,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            TYPE_LEFT -> {
                model.listener?.onLeftClick(v)
            }
            else -> {
                model.listener?.onRightClick(v)
            }
        }
    }

    companion object {
        const val TYPE_LEFT = 0
        const val TYPE_RIGHT = 1
    }

}
