/*
 * Shows a read-only view of a submitted tier-3 application. start serializes the response to JSON
 * in the extra_data extra. setupView lets ARouter inject that string into applyInfoJson and parses
 * it into applyStatus, which initData then uses to fill the address inputs. When a home-address
 * image URL exists, initData also loads it behind a loading dialog. The loader reports back
 * through onComplete, which decodes the file into ivImage and hides the dialog.
 */
package com.galviza.jalrevo.account.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.bean.Tier3ApplyStatusRsp
import com.galviza.jalrevo.account.databinding.AcActivityJalrevoTier3ApplicationDetailBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.listener.SwitchClickListener
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import app.util.HandlerWrapper
import com.google.gson.Gson
import java.io.File

class JalreVoTier3ApplicationDetailActivity: BaseActivity(), CompleteCallback<File> {

    companion object {
        @JvmStatic
        fun start(context: Context, rsp: Tier3ApplyStatusRsp?) {
            // A null rsp puts a null extra, so setupView finds no JSON and applyStatus stays null.
            context.startActivity(
                Intent(context, JalreVoTier3ApplicationDetailActivity::class.java)
                    .putExtra("extra_data", rsp?.let { Gson().toJson(it) })
            )
        }
    }

    var binding: AcActivityJalrevoTier3ApplicationDetailBinding? = null
    /**
     * Filled by ARouter.inject in setupView from the extra that start writes under the same name.
     */
    @Autowired(name = "extra_data")
    @JvmField
    var applyInfoJson: String? = null
    private var applyStatus: Tier3ApplyStatusRsp? = null

    override fun initData() {
        // Does nothing when applyStatus is null, leaving the inputs empty and the image unset.
        applyStatus?.let { applyStatus->
            binding?.inputCity?.setEditContent(applyStatus.areaName)
            binding?.inputStreet?.setEditContent(applyStatus.homeAddress)
            binding?.inputState?.setEditContent(applyStatus.stateName)
            binding?.inputLgaArea?.setEditContent(applyStatus.lgaName)
            if (!TextUtils.isEmpty(applyStatus.homeAddressImg)) {
                // The loading dialog stays up until onComplete hides it.
                showLoadingDialog(true)
                CommonUtils.loadImageWithCallback(
                    this@JalreVoTier3ApplicationDetailActivity,
                    applyStatus.homeAddressImg,
                    this
                )
                // The image click listener is attached only when an image URL exists.
                binding?.ivImage?.setOnClickListener(
                    SwitchClickListener(
                        9,
                        this@JalreVoTier3ApplicationDetailActivity,
                        applyStatus
                    )
                )
            }
        }

    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes.ppColorBackgroundLight, this))
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding =
        AcActivityJalrevoTier3ApplicationDetailBinding.inflate(layoutInflater).also {
            binding = it
        }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    /**
     * Runs the view work on the UI thread. Only the first file is used; BitmapFactory.decodeFile
     * returns null for a missing path or an undecodable file, which leaves ivImage without a
     * bitmap.
     */
    override fun onComplete(vararg objects: File?) {
        runOnUiThread {
            binding?.ivImage?.setImageBitmap(
                BitmapFactory.decodeFile(objects[0]?.path)
            )
            showLoadingDialog(false)
        }
    }

    override fun setupView() {
        ARouter.getInstance().inject(this)
        // Parsing is skipped for a null or empty string, which keeps applyStatus null.
        if (!TextUtils.isEmpty(applyInfoJson)) {
            applyStatus = HandlerWrapper.fromJson2(
                applyInfoJson, Tier3ApplyStatusRsp::class.java
            )
        }
    }

}
