/*
 * Turns a comment list response into rank view calls; handlerType, fixed at construction, decides
 * whether the argument is read as a result bean or as an error string.
 */
package referearn

import android.text.TextUtils
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnRankContract

/**
 * Handles the comment list result (type 0) and its error message (any other type).
 */
class CommentListResultHandler(
    private val owner: ReferEarnRankPresenter,
    private val handlerType: Int):(Any?)->Unit {
    override fun invoke(result: Any?) {
        when(handlerType){
            0 -> {
                // Any other argument type throws ClassCastException here.
                result as CommonBeanResult<*>
                if (result.isSuccess){
                    (owner.view as ReferEarnRankContract.View).commentListResult(result)
                }else{
                    (owner.view as ReferEarnRankContract.View).showToastDialog(result.respMsg)
                }
            }

            else -> {
                // Null or empty text shows nothing, so past the check result is non-null.
                result as String?
                if (!TextUtils.isEmpty(result)){
                    (owner.view as ReferEarnRankContract.View).showToastDialog(result!!)
                }
            }
        }
    }

}
