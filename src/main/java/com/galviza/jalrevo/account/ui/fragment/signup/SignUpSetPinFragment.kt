/*
 * Collects a new sign-up PIN from a number keyboard and passes it to the confirm step. onNumClick
 * and onDeleteClick edit the pin view's text and refresh Next through PinUtils.isCanNext.
 * goToConfirmPin is reached from Next or from the pin-entered listener. It stores the encrypted
 * PIN in the sign-up request and the plain PIN in firstPin, then pushes SignUpConfirmPinFragment.
 */
package com.galviza.jalrevo.account.ui.fragment.signup

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.view.SetPinView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.account.ui.activity.ContactCustomerServiceActivity as ContactUsActivity
import com.galviza.jalrevo.core.viewmodel.KeyboardGridLayout
import com.galviza.jalrevo.security.utils.SecurityUtils

import mainres.LayoutRes2
import app.account.res.ResourceIds
import app.dispatch2.AdSwitchManager

import mc.PinUtils

import app.resources9.ViewIds as CoreIdRes

class SignUpSetPinFragment : BaseFragment(), KeyboardGridLayout.NumKeyboardClickListener, CustomActionCallback {

    override fun getLayoutId(): Int {
        return LayoutRes2.ac_fragment_signup_set_pin
    }

    override fun setupViewModel(): Int {
        if (AdSwitchManager.isEnabled()) {
            // These !! lookups need the fragment's view to exist, because findViewCached returns
            // null without it.
            findViewCached<SingleAdView>(ResourceIds.adView)!!.visibility = View.VISIBLE
        }
        findViewCached<TextView>(ResourceIds.textViewNext)!!.setOnClickListener {
            goToConfirmPin(findViewCached<SetPinView>(ResourceIds.pinView)?.pin)
        }
        findViewCached<ImageView>(ResourceIds.ivBack)!!.setOnClickListener {
            (activity as? SignUpActivity)?.finish()
        }
        findViewCached<AppCompatImageView>(ResourceIds.ivContactUs)!!.setOnClickListener {
            it.context.startActivity(Intent(it.context, ContactUsActivity::class.java))
        }
        // The pin view is disabled and its title is cleared. Its text changes only through
        // onNumClick and onDeleteClick.
        findViewCached<SetPinView>(ResourceIds.pinView)?.isEnabled = false
        findViewCached<SetPinView>(ResourceIds.pinView)?.setTitle("")
        findViewCached<SetPinView>(ResourceIds.pinView)!!.setOnPinEnteredListener {
            goToConfirmPin(it)
        }
        // Next starts from the pin present at setup and is refreshed on each keyboard click.
        findViewCached<TextView>(ResourceIds.textViewNext)!!.apply {
            //更新状态
            isEnabled = PinUtils.isCanNext(findViewCached<SetPinView>(ResourceIds.pinView)!!.pin)
        }
        // This lookup bypasses the cache. If the keyboard is missing, no listener is set.
        rootView?.findViewById<KeyboardGridLayout>(CoreIdRes.number_keyboard_content)
            ?.setNumKeyboardClickListener(this)
        return 0
    }

    override fun initView(): Int {
        return 0
    }

    override fun loadData() {
    }

    override fun onDeleteClick() {
        // Drops the last character, so "123" becomes "12". A null or empty pin is left unchanged.
        val s = findViewCached<SetPinView>(ResourceIds.pinView)?.pin ?: return
        if (TextUtils.isEmpty(s)) {
            return
        }
        findViewCached<SetPinView>(ResourceIds.pinView)?.pin = s.substring(0, s.length - 1)
        updateNextState()
    }

    /**
     * Maps view ids to views found under the current view. It is cleared in onDestroyView so that
     * a recreated view never gets stale entries.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onNumClick(num: String?) {
        val pin = findViewCached<SetPinView>(ResourceIds.pinView)?.pin
        // A digit is appended only while the pin has at most 4 characters. A 4-character pin
        // therefore grows to 5, and any further clicks are ignored.
        if ((pin?.length ?: 0) > 4) return
        findViewCached<SetPinView>(ResourceIds.pinView)?.pin = pin + num
        updateNextState()
    }

    private fun updateNextState() {
        findViewCached<TextView>(ResourceIds.textViewNext)?.isEnabled =
            PinUtils.isCanNext(findViewCached<SetPinView>(ResourceIds.pinView)?.pin)
    }

    private fun goToConfirmPin(pin: String?) {
        // Checked again here because the pin-entered listener calls this directly, without going
        // through Next's enabled state.
        if (!PinUtils.isCanNext(pin)) return
        mActivity?.let {
            if (it is SignUpActivity) {
                it.getSignUpInReq()?.apply {//保存Pin
                    this.pin = SecurityUtils.encryptPin(pin)
                }
                it.firstPin = pin
                it.title = ""
                //跳转到确认密码页面
                if (it.currentFragment() !is SignUpConfirmPinFragment) {
                    // The confirm fragment is pushed only if it is not already current, so calls
                    // from both Next and the listener cannot push it twice. addToBackStack lets
                    // back return here.
                    val beginTransaction = it.supportFragmentManager.beginTransaction()
                    it.applyTransition(beginTransaction)
                    beginTransaction
                        .replace(ResourceIds.fragmentContainer, SignUpConfirmPinFragment().apply {
                            arguments = Bundle()
                        })
                        .addToBackStack(null)
                    // The commit still runs after the activity has saved its state, but the change
                    // can then be lost on restore.
                    beginTransaction.commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Looks a view up under the fragment's root view, caching every view found.
     */
    fun <T : View> findViewCached(id: Int): T? {
        var cached = viewCache[id]
        if (cached == null) {
            // A miss is not cached, so a later call tries the lookup again.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        // The cast is unchecked, so a wrong T fails where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return cached as T?
    }

    override fun goBack(data: String?): Boolean {
        return false
    }
}
