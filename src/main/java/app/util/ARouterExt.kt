package app.util

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens [postcard] from [fragment] so that its result comes back to the fragment's onActivityResult.
 */
fun ARouter.navigateWithFragment(fragment: Fragment?, postcard: Postcard?, requestCode: Int) {
    CommonUtils.navigateWithFragment(this, fragment, postcard, requestCode)
}
