/*
 * A test screen that loads one fixed image file from device storage into a preview with Glide. It
 * wires the upload button to ActionClickListener with action 15. initData and processLogic do
 * nothing.
 */
package com.galviza.jalrevo.core.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.galviza.jalrevo.core.base.BaseActivity
import app.listener2.ActionClickListener
import app.resourceids.LayoutIds as ModuleLayoutIds
import app.resources9.ViewIds
import java.io.File
import com.galviza.jalrevo.core.R

/**
 * Description:测试上传s3-v2
 */
class TestUploadS3V2Activity : BaseActivity() {

    private val previewImageView: ImageView by lazy { findViewById(R.id.previewImageView) }

    private val uploadButton: TextView by lazy { findViewById(R.id.uploadButton) }

    override fun setupView() {
        //设置点击事件
        uploadButton.setOnClickListener(ActionClickListener(15))

        // The preview relies on this exact file path existing on the device.
        val file = File("/storage/emulated/0/DCIM/Camera/IMG_20230413_190055_908.jpg")
        Glide.with(this)
            .load(file)
            .into(previewImageView)
    }

    override fun getLayoutId(): Int {
        return ModuleLayoutIds.core_activity_test_upload_s3_v2
    }

    override fun initData() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
