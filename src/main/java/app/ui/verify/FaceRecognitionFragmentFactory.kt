/*
 * Creates the face-recognition check fragment with the order response's payId as its only
 * argument, under the key "payId"; a null payId is stored as null.
 */
package app.ui.verify

import android.os.Bundle
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.ui.fragment.verify.CheckWithFaceRecognitionFragment

object FaceRecognitionFragmentFactory {
    @JvmStatic
    fun newInstance(bean: PayByOrderResp.DataBean): CheckWithFaceRecognitionFragment =
        CheckWithFaceRecognitionFragment().apply {
            arguments = Bundle().apply { putString("payId", bean.payId) }
        }
}
