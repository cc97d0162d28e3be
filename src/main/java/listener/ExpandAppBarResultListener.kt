package listener

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.appbar.AppBarLayout
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.ui.activity.ai.AIHomePageActivity

/**
 * Body fragments post REQUEST_CODE_EXPAND_APPBAR_LAYOUT to open or collapse the header. A result
 * without the flag expands the app bar.
 */
class ExpandAppBarResultListener(val activity: AIHomePageActivity) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val expand = result.getBoolean(BUNDLE_KEY_EXPAND_APPBAR_LAYOUT, true)
        activity.findViewById<AppBarLayout>(R.id.ai_app_bar)?.setExpanded(expand, true)
    }

    companion object {
        const val BUNDLE_KEY_EXPAND_APPBAR_LAYOUT = "BUNDLE_KEY_EXPAND_APPBAR_LAYOUT"
    }
}
