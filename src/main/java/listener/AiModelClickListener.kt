package listener

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.main.export.bean.rsp.AIModelBean
import com.galviza.jalrevo.ui.activity.ai.AIHomePageActivity

/**
 * Body fragments post REQUEST_CODE_CLICK_AI_MODEL_ITEM with the tapped template: the picture
 * selection page opens for it, with the creations the user has left. A result without a template
 * does nothing.
 */
class AiModelClickListener(val activity: AIHomePageActivity) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val model = result.getParcelable<AIModelBean>(BUNDLE_KEY_AI_MODEL_ITEM) ?: return
        ARouter.getInstance().build("/main/ai_select_picture")
            .withParcelable("extra_data", model)
            .withInt("extra_data_2", activity.currentTabIndex)
            .navigation(activity)
    }

    companion object {
        const val BUNDLE_KEY_AI_MODEL_ITEM = "BUNDLE_KEY_AI_MODEL_ITEM"
    }
}
