package com.galviza.jalrevo.account.ui.fragment.identify

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.res.LayoutIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.IntentFactory
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.databinding.AcFragmentAccountActivateSuccessBinding
import com.galviza.jalrevo.core.base.BaseFragment
import com.jalrevo.lib.ui.button.PpButton
import com.mikepenz.iconics.view.IconicsImageView
import identityverification.ActivateSuccessClickListener

/**
 * The "account activated" page of the identity flow, hosted by AccountActivateSuccessActivity.
 * It shows the new account number (the mobile number given as "_number") with a copy icon; the
 * action button leaves the flow for "extra_path", or for home when there is none.
 */
class IdentityVerificationAccountActivateSuccessFragment : BaseFragment() {

    var binding: AcFragmentAccountActivateSuccessBinding? = null

    /** The path opened on leaving; null or empty goes home. */
    var extraPath: String? = null

    /** The activated account number; ActivateSuccessClickListener copies it. */
    @JvmField
    var accountNumber: String? = null

    override fun getLayoutId(): Int = 0

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // id holds the view being looked up, so the exception names the first missing one.
        val view = inflater.inflate(LayoutIds.ac_fragment_account_activate_success, container, false)
        var id = R.id.actionButton
        val actionButton = ViewBindings.findChildViewById<PpButton>(view, id)
        if (actionButton != null) {
            id = R.id.iconImage
            val iconImage = ViewBindings.findChildViewById<IconicsImageView>(view, id)
            if (iconImage != null) {
                val ids = intArrayOf(
                    R.id.firstTextView, R.id.secondTextView, R.id.thirdTextView, R.id.fourthTextView,
                    R.id.fifthTextView, R.id.sixthTextView, R.id.seventhTextView, R.id.eighthTextView,
                    R.id.ninthTextView, R.id.tenthTextView
                )
                val texts = ArrayList<TextView>()
                for (textId in ids) {
                    id = textId
                    val textView = ViewBindings.findChildViewById<TextView>(view, id) ?: break
                    texts.add(textView)
                }
                if (texts.size == ids.size) {
                    val result = AcFragmentAccountActivateSuccessBinding(
                        view as ConstraintLayout, actionButton, iconImage,
                        texts[0], texts[1], texts[2], texts[3], texts[4],
                        texts[5], texts[6], texts[7], texts[8], texts[9]
                    )
                    binding = result
                    return result
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(): Int {
        extraPath = arguments?.getString("extra_path")
        accountNumber = arguments?.getString("_number")
        binding?.fourthTextView?.text = CommonUtils.formatNumberAfterFive(accountNumber)
        binding?.iconImage?.setOnClickListener(ActivateSuccessClickListener(this, 1))
        binding?.actionButton?.setOnClickListener(ActivateSuccessClickListener(this, 0))
        return 0
    }

    /**
     * Opens extraPath (home when it is empty or gives no page) and closes the host, as the
     * auto-save page does when there is no account to show.
     */
    fun exitFlow() {
        val host = activity ?: return
        if (TextUtils.isEmpty(extraPath)) {
            AppCommonUtils.gotoHome(null)
        } else {
            val intent = IntentFactory.createIntent(host, extraPath)
            if (intent == null) {
                AppCommonUtils.gotoHome(null)
            } else {
                ActivityUtils.startActivity(intent)
            }
        }
        host.finish()
    }
}
