/*
 * Handles clicks on the first tier-3 step (the ID document step), choosing its behaviour from an
 * action code set at construction. Codes 0 to 2 reload ID types, start photo capture or clear the
 * photo, and any other code opens the ID-type picker. Photo capture builds an ARouter route into
 * an Intent and launches it through the level-up activity's launcher. The result is delivered to
 * an ActionDispatcher bound to the fragment.
 */
package app.callbacks3

import app.account.res.DrawableRes2
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3Step1Fragment
import com.blankj.utilcode.util.KeyboardUtils
import android.content.Intent
import app.auth.ui.ActionDispatcher
import com.galviza.jalrevo.core.callback.Argument2Callback
import app.util.IntentFactory
import app.view.setVisibleOrGone

class Tier3Step1ClickListener(
    private val fragment: UpgradeTier3Step1Fragment,
    private val action: Int,
) : View.OnClickListener {

    companion object {
        private const val ACTION_RELOAD_ID_TYPES = 0
        private const val ACTION_TAKE_PHOTO = 1
        private const val ACTION_CLEAR_PHOTO = 2
    }

    override fun onClick(v: View) {
        with(fragment) {
            when (action) {
                ACTION_RELOAD_ID_TYPES -> {
                    presenter?.getIdIdentityList(true)
                }
                ACTION_TAKE_PHOTO -> {
                    // The route carries three boolean extras: photoBig true, crop_photo false and
                    // private_photo true.
                    val nav =
                        IntentFactory.buildIntent(context, ARouter.getInstance()
                            .build("/account/setUserPhoto")
                            .withBoolean("photoBig", true)
                            .withBoolean("crop_photo", false)
                            .withBoolean("private_photo", true))
                    // nav!! throws if no Intent was built. Nothing launches when there is no
                    // level-up activity or launcher.
                    getLevelUpActivity()?.startActivityLauncher?.launch(nav!!, ActionDispatcher(fragment, 28) as Argument2Callback<Int, Intent?>)
                }
                ACTION_CLEAR_PHOTO -> {
                    // Both the remote URL and the local Uri are cleared, so neither photo source
                    // survives. The placeholder image returns and the delete icon is hidden.
                    idImageUrl = null
                    idPhotoUri = null
                    binding?.ivImage?.setImageResource(DrawableRes2.ac_take_photo_holder)
                    binding?.ivDelete?.setVisibleOrGone(false)
                }
                else -> {
                    KeyboardUtils.hideSoftInput(activity)
                    // A null certificateNames counts as 0, so a missing list triggers a reload
                    // instead of the picker.
                    if ((certificateNames?.size ?: 0) > 0) {
                        showIdTypePicker()
                        return
                    }
                    presenter?.getIdIdentityList(true)
                }
            }
        }
    }
}
