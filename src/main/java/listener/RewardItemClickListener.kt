package listener

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.galviza.jalrevo.ui.fragment.SettingsFragment

/**
 * The settings page's "verify your PIN" dialog confirm (change mobile with no security question
 * set): the account verification opens, and its RESULT_OK goes on to the security question check
 * (the page's launcher chain).
 */
class RewardItemClickListener(val fragment: SettingsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        @Suppress("UNCHECKED_CAST")
        (fragment.settingsResultLauncher as ActivityResultLauncher<Boolean>).launch(true)
    }
}
