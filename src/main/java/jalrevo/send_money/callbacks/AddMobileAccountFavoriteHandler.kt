/*
 * Reacts to result states from two requests made by the add-mobile-account screen, with kind fixed
 * at construction choosing which response shape to expect. Both branches open the loading dialog
 * on LoadingState, close it on SuccessResult or ErrorResult, and show an ErrorResult's error text
 * as a long toast. The add branch uses the label the fragment currently has selected to word its
 * success toast, then finishes the activity. The labels branch sets that same label field from the
 * default-selected entry and rebuilds the row of label images. The loading dialog is driven
 * through the first fragment reference, and every other view or state change goes through the
 * second.
 */
package jalrevo.send_money.callbacks

import android.text.TextUtils
import android.widget.ImageView
import app.clicklisteners.DispatchingClickListener
import app.dialog3.Builder
import app.resources9.CoreResourceRefs
import app.sendmoney.bankaccount.ImageViewBitmapTarget
import app.text.UtilHelpers
import app.util.CommonUtils as Navigator
import app.view.showFragmentToast
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.bean.AddRecipientResp
import com.galviza.jalrevo.send_money.bean.resp.AddFavoriteRelationshipBean
import com.galviza.jalrevo.send_money.databinding.SmAddJalrevoAccountFragmentNewBinding
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoAddMobileAccountFragment
import com.galviza.jalrevo.util.ToastUtils

// kind 0: add recipient result, other: favorite relationship labels result
class AddMobileAccountFavoriteHandler(
    @JvmField val fragment: TransferToJalreVoAddMobileAccountFragment,
    @JvmField val addMobileAccountFragment: TransferToJalreVoAddMobileAccountFragment,
    @JvmField val kind: Int
) : (ResultState<*>) -> Unit {
    /**
     * Any state outside the three handled subtypes throws NoWhenBranchMatchedException in either
     * branch.
     */
    override fun invoke(it: ResultState<*>) {
        when (this.kind) {
            0 -> {
                when (it) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        // The cast assumes kind 0 is only attached to the add-recipient request,
                        // and any other payload type throws ClassCastException here.
                        val result = (it.data as AddRecipientResp)
                        if (result.isSuccess()) {
                            // If no label is selected, label?.label is null and toString() turns
                            // it into the text "null", so the toast reads Successfully add
                            // Favorites as 'null'.
                            ToastUtils.showLong(
                                UtilHelpers.concatThreeStrings(
                                    "Successfully add Favorites as \'",
                                    addMobileAccountFragment.label?.label.toString(),
                                    "\'"
                                )
                            )
                            // The screen closes only after the body reports success, and a body
                            // that reports failure keeps the user on it.
                            addMobileAccountFragment.requireActivity().finish()
                        } else {
                            val msg = result.respMsg
                            // A failure reported in the response body shows respMsg in a dialog
                            // instead of a toast.
                            // Only the confirm button is set, so the dialog shows that one button.
                            val context = addMobileAccountFragment.requireContext()
                            val builder = Builder(context)
                            builder.title = context.getString(CoreResourceRefs.core_title_attention)
                            builder.message = msg
                            builder.positiveText = context.getString(CoreResourceRefs.core_payment_confirm)
                            val dialog = builder.create()
                            // only show while the host activity is still alive
                            if (!addMobileAccountFragment.requireActivity().isFinishing &&
                                !addMobileAccountFragment.requireActivity().isDestroyed
                            ) {
                                // Neither a back press nor an outside tap dismisses the dialog, so
                                // the confirm button is the only way to close it.
                                dialog.setCanceledOnTouchOutside(false)
                                dialog.setCancelable(false)
                                dialog.show()
                            }
                        }
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        // Unlike a failed body, a transport-level error goes to a toast and leaves
                        // the screen open.
                        ToastUtils.showLong(it.error)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                when (it) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        val result2 =
                            (it.data as CommonBeanResult<*>)
                        // A body that reports failure shows respMsg as a toast and leaves the
                        // current labels and tagDesc untouched.
                        if (result2.isSuccess()) {
                            val data = (result2.data as AddFavoriteRelationshipBean?)
                            if (data != null) {
                                (addMobileAccountFragment.binding as SmAddJalrevoAccountFragmentNewBinding?)
                                    ?.tagDescTv?.setText(data.tagDesc)
                                // An empty or null list leaves the old images and the fragment's
                                // labelDetails as they were, even though tagDesc above has already
                                // been replaced.
                                val labelDetails = data.labelDetails?.takeIf { list -> list.isNotEmpty() }
                                if (labelDetails != null) {
                                    (addMobileAccountFragment.binding as SmAddJalrevoAccountFragmentNewBinding?)
                                        ?.labelContainer?.removeAllViews()
                                    // The container is cleared before the new list is stored and
                                    // the images are rebuilt, so a repeated result does not stack
                                    // duplicate images.
                                    addMobileAccountFragment.labelDetails = data.labelDetails
                                    for (i in 0 until labelDetails.size) {
                                        val bean = labelDetails[i]
                                        // If several entries are flagged as default, each one
                                        // overwrites label in turn and the last one wins. If none
                                        // is flagged, label keeps whatever value it had before.
                                        if (bean.defaultSelectedLabel == true) {
                                            addMobileAccountFragment.label = bean
                                        }
                                        val view = ImageView(addMobileAccountFragment.requireContext())
                                        // The width of -2 is WRAP_CONTENT, and the height is a
                                        // fixed 28 dp converted by getDp.
                                        view.layoutParams = FlexboxLayout.LayoutParams(-2, getDp(28))
                                        // Each image gets its own listener, constructed with this
                                        // entry's bean.
                                        view.setOnClickListener(
                                            DispatchingClickListener(17, addMobileAccountFragment, bean)
                                        )
                                        // The dark variant is used only in dark mode and only when
                                        // it is non-empty. Otherwise the regular unselected URL is
                                        // loaded, even in dark mode.
                                        val url = if (addMobileAccountFragment.isDarkMode() && !TextUtils.isEmpty(bean.unselectedDarkUrl)) {
                                            bean.unselectedDarkUrl
                                        } else {
                                            bean.unselectedUrl
                                        }
                                        val target = ImageViewBitmapTarget(view, 1)
                                        // When canLoadImage returns false the image view is still
                                        // added to the container, just without a bitmap.
                                        if (Navigator.canLoadImage(view)) {
                                            Glide.with(view).asBitmap().load(url).into(target)
                                        }
                                        (addMobileAccountFragment.binding as SmAddJalrevoAccountFragmentNewBinding?)
                                            ?.labelContainer?.addView(view)
                                    }
                                }
                            }
                        } else {
                            showFragmentToast(addMobileAccountFragment, result2.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(it.error)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
