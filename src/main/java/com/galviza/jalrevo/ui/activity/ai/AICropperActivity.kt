package com.galviza.jalrevo.ui.activity.ai

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.galviza.jalrevo.core.base.BaseActivity
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * Crops the picture picked for an AI creation ("extra_data": its path or content address), then
 * hands the cropped file on to the rendering page with the picker's other extras; cancelling the
 * crop closes the page.
 */
class AICropperActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun jump(activity: Activity, bundle: Bundle) {
            activity.startActivity(Intent(activity, AICropperActivity::class.java).putExtras(bundle))
        }
    }

    override fun getLayoutId(): Int = 0

    override fun setupView() {
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // After recreation the crop page is already open.
        if (savedInstanceState != null) {
            return
        }
        val path = intent.getStringExtra("extra_data")
        if (path.isNullOrEmpty()) {
            finish()
            return
        }
        val source = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))
        val output = Uri.fromFile(File(cacheDir, "ai_crop_${System.currentTimeMillis()}.jpg"))
        UCrop.of(source, output).start(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != UCrop.REQUEST_CROP) {
            return
        }
        val cropped = if (resultCode == RESULT_OK && data != null) UCrop.getOutput(data) else null
        if (cropped != null) {
            val bundle = Bundle(intent.extras ?: Bundle())
            bundle.putString("extra_data", cropped.path)
            AIRenderingActivity.jump(this, bundle)
        }
        finish()
    }
}
