/*
 * Puts a full-screen onboarding overlay over the loan home root view. This happens only after the
 * first image's drawable is found on the IO dispatcher and the fragment is still added with
 * neither flag set. It then sets both flags and replaces any earlier overlay with the same tag.
 * Finally it installs a mode 0 ActionClickListener that shares a fresh counter and the URL list,
 * so each tap advances the image and the last tap removes the overlay.
 */
package app.callback

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import logging.Logger2
import app.util.CommonUtils
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the onboarding overlay on the loan home page once its first image is cached.
 */
class ShowOnboardingOverlayCoroutine(
    private val fragment: LoanHomeFragment,
    private val rootView: ViewGroup,
    private val imageUrls: ArrayList<String>,
    private val loadContext: Context,
    private val loadKey: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Probe cache for first image
        val cachedDrawable: Drawable? = withContext(
            Dispatchers.IO,
            CachedDrawableLoader(loadContext, loadKey)
        )

        // The check runs after the IO switch, since the fragment may have been detached or a flag
        // set while the lookup ran.
        if (!fragment.isAdded || fragment.overlayDismissed || fragment.adShowing) return

        // If image not cached, abort
        if (cachedDrawable == null) {
            Logger2.log("LoanHomeLoggedFragment", 3,
                "tryShowPendingOnboarding >>> first image not cached, skip")
            return
        }

        // Setting both flags before adding the view makes a later run stop at the check above.
        fragment.adShowing = true
        fragment.overlayDismissed = true

        val onCompleted: LoanHomeViewProvider = LoanHomeViewProvider(fragment, 4)
        val tag = "cs_loan_home_onboarding_overlay"

        val existing = rootView.findViewWithTag<View>(tag)
        if (existing != null) {
            rootView.removeView(existing)
        }

        val counter = Ref.IntRef()

        val container = FrameLayout(rootView.context)
        container.tag = tag
        // -1 is MATCH_PARENT. With elevation 100 and clickable set, the container sits over the
        // views beneath and catches their taps.
        container.layoutParams = ViewGroup.LayoutParams(-1, -1)
        container.setClickable(true)
        container.setFocusable(true)
        container.setElevation(100.0f)

        val imageView = AppCompatImageView(rootView.context)
        imageView.layoutParams = FrameLayout.LayoutParams(-1, -1)
        imageView.setScaleType(ImageView.ScaleType.FIT_XY)
        container.addView(imageView)

        container.setOnClickListener(ActionClickListener(counter, imageUrls, rootView, onCompleted, imageView, 0))
        rootView.addView(container)

        // imageUrls must not be empty; index 0 matches the counter's start at 0.
        CommonUtils.loadImageAsBitmapArgb(imageView, imageUrls[0])
        Logger2.log("LoanHomeOnboardingHelper", 3,
            "showOverlay >>> count=${imageUrls.size}")
    }
}
