/*
 * Builds a list of the verification methods the user can pick, taken from a
 * SecurityVerifyMethodRsp parsed from the "extra_data" argument. For each entry, initView inflates
 * a row and reads the icon URL, name, suffix and message from the item's extendInfo JSON. Method 9
 * or method 2 with a non-empty suffix gets a masked email or masked card tail appended to the
 * name. Each row gets an ActionClickListener bound to its own item and is added to contentLayout
 * in list order. With no arguments, a null response or an empty list, the content stays empty;
 * setupViewModel only wires the title bar.
 */
package com.galviza.jalrevo.account.ui.fragment.verify

import app.account.login.ClickDispatcher
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.galviza.jalrevo.account.bean.rsp.SecurityVerifyMethodRsp
import com.galviza.jalrevo.account.databinding.AcFragmentVerifyAccountIdTypeBinding
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.blankj.utilcode.util.SpanUtils

class VerifyAccountIdTypeFragment : BaseVerifyAccountFragment() {
    private var binding: AcFragmentVerifyAccountIdTypeBinding? = null

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        return AcFragmentVerifyAccountIdTypeBinding.inflate(layoutInflater, parent, false).also {
            binding = it
        }
    }

    override fun initView(): Int {
        super.initView()
        // Without arguments, no rows are built.
        val args = arguments ?: return 0
        val rsp =
            HandlerWrapper.fromJson(
                args.getString("extra_data"),
                SecurityVerifyMethodRsp::class.java
            )
        // A null response and an empty or null method list both return early, leaving
        // contentLayout empty.
        if (rsp?.verifyMethodList.isNullOrEmpty()) {
            return 0
        }
        rsp?.verifyMethodList?.forEach { item ->
            val v = LayoutInflater.from(context)
                .inflate(LayoutIds.ac_layout_security_verify_method_item, binding?.contentLayout, false)
            if (v != null) {
                val ivIcon = v.findViewById<ImageView>(ResourceIds.ivIcon1)
                val tvName = v.findViewById<TextView>(ResourceIds.tvName1)
                val tvLine = v.findViewById<TextView>(ResourceIds.tvLine1)
                // extendInfo is read as JSON, one lookup per key, for icon, name, suffix and msg.
                CommonUtils.loadRemoteImage(
                    ivIcon,
                    HandlerWrapper.getJsonString(item.extendInfo, "icon")
                )
                val name = HandlerWrapper.getJsonString(item.extendInfo, "name")
                val suffix = HandlerWrapper.getJsonString(item.extendInfo, "suffix")
                // For example, method 9 with a non-empty suffix shows name followed by the masked
                // email in parentheses. In SpanUtils, setForegroundColor applies to the segment
                // appended just before it, so only the masked part gets the primary colour.
                if (item.verifyMethod == 9 &&
                    !TextUtils.isEmpty(suffix)
                ) {
                    SpanUtils().apply {
                        append(name)
                        append(" (")
                        append(AppCommonUtils.maskEmail(suffix).toString())
                        setForegroundColor(ColorRes2.ppColorPrimary.colorInt(v.context))
                        append(")")
                    }.create().apply {
                        tvName.text = this@apply
                    }
                } else if (item.verifyMethod == 2 &&
                    !TextUtils.isEmpty(suffix)
                ) {
                    SpanUtils().apply {
                        append(name)
                        append(" (")
                        append(CommonUtils.maskCardTail(suffix).toString())
                        setForegroundColor(ColorRes2.ppColorPrimary.colorInt(v.context))
                        append(")")
                    }.create().apply {
                        tvName.text = this@apply
                    }
                } else {
                    tvName.text = name
                }

                tvLine.text = HandlerWrapper.getJsonString(item.extendInfo, "msg")
                // Each row gets its own listener carrying its item, so a tap reports the method
                // that row shows.
                v.setOnClickListener(ActionClickListener(24, this, item))
                // Rows take the full width and wrap their height, with a 12dp top margin and 16dp
                // side margins converted to pixels by the dp extension.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = 12f.dp
                params.leftMargin = 16f.dp
                params.rightMargin = 16f.dp
                binding?.contentLayout?.addView(v, params)
            }
        }
        return 0
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun setupViewModel(): Int {
        // Runs after the binding exists. The back button gets ClickDispatcher with code 20, and
        // the right-hand text is set to an empty string.
        binding?.titleBar?.apply {
            setBackButtonClickListener(
                ClickDispatcher(this@VerifyAccountIdTypeFragment, 20)
            )
            setRightText("")
        }
        return 0
    }

}
