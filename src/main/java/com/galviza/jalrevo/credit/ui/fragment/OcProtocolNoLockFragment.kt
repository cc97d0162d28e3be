/*
 * Unlocked form of the protocol screen. loadData shows a loading dialog and requests finance data
 * on an IO thread, handing the result to CreateOrderObserver with index 6 on the main thread.
 * initView builds the clickable agreement line and routes the confirm button to ClickDispatcher
 * with index 6.
 */
package com.galviza.jalrevo.credit.ui.fragment

import app.callback.AgreementClickableSpan
import callback.CreateOrderObserver
import app.text.ClickDispatcher
import app.cache.CreditRepository
import app.view.setDebouncedClickListener
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.ApplyProtoContent
import com.galviza.jalrevo.custom_view.R as CustomViewR
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OcProtocolNoLockFragment : BaseFragment() {

    val agreementLazy: Lazy<TextView?> = lazy {
        view?.findViewById<TextView>(R.id.tv_agreement)
    }

    val confirmButtonLazy: Lazy<Button?> = lazy {
        view?.findViewById<Button>(R.id.btn_confirm)
    }

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_protocol_no_lock_layout
    }

    override fun setupViewModel(): Int {
        return 0
    }

    override fun loadData() {
        showLoadingDialog(true)
        // Runs on the IO scheduler and delivers results on the main thread, so the observer can
        // update views directly.
        CreditRepository.ApiInstanceHolder.getInstance().api.getFinanceData(true)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CreateOrderObserver(this, 6))
    }

    override fun initView(): Int {
        val context: Context? = context

        context?.let { contextNotNull ->

            val list = ArrayList<ApplyProtoContent>()
            val content1 = ApplyProtoContent(0, "I've read and agreed to ")
            val content2 =
                ApplyProtoContent(1, "Flexi Terms & Conditions")
            val content3 = ApplyProtoContent(1, ", ")
            val content4 = ApplyProtoContent(2, "Privacy Policy")
            // 以下几项未加入显示列表
            val content5 = ApplyProtoContent(2, ", ")
            val content6 = ApplyProtoContent(3, "The 3rd Party Services Authorization & Disclaimer")
            val content7 = ApplyProtoContent(6, ", ")
            val content8 = ApplyProtoContent(6, "Flexi Cash Terms and Conditions ")
            val content9 = ApplyProtoContent(7, ",  ")
            val content10 = ApplyProtoContent(8, "OneLoop Terms & Privacy Policy ")
            list.add(content1)
            list.add(content2)
            list.add(content3)
            list.add(content4)
            list.add(content9)
            list.add(content10)

            val spStr = SpannableStringBuilder()
            var startIndex = 0
            // Worked example: the plain prefix fills offsets 0 to 24, "Flexi Terms & Conditions"
            // fills 24 to 48, and ", " fills 48 to 50. These last two are separate spans even
            // though both have clickType 1.
            list.forEach {
                val contentStr = it.content
                spStr.append(contentStr)
                // A null clickType gives null, which is not 0, so such an item would also become
                // clickable.
                if (it.clickType?.toInt() != 0) {
                    spStr.setSpan(
                        AgreementClickableSpan(
                            this, 1, it, contextNotNull
                        ),
                        startIndex,
                        spStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The start offset advances after every item, so each span starts where its own
                // text begins.
                startIndex = spStr.length

            }
            agreementLazy.value?.text = spStr
            agreementLazy.value?.let {
                // A transparent highlight hides the tap flash, and LinkMovementMethod lets the
                // spans receive taps.
                it.highlightColor = ContextCompat.getColor(contextNotNull, CustomViewR.color.transparent)
                it.movementMethod = LinkMovementMethod.getInstance()
            }

        }

        // Confirm taps go to ClickDispatcher with index 6 through setDebouncedClickListener, with
        // the button itself as the second argument.
        confirmButtonLazy.value?.run {
            setDebouncedClickListener(
                ClickDispatcher(this@OcProtocolNoLockFragment, 6),
                this@run
            )
        }

        return 0
    }

}
