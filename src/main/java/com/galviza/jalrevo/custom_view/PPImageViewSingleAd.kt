package com.galviza.jalrevo.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.util.AppCommonUtils
import com.bumptech.glide.Glide

/**
 * A single banner image: [setImagePathUrl] loads the picture, and a tap opens the link set with
 * [settingImageLink] (a URL or an app path, as AppCommonUtils.openUrl takes it).
 */
class PPImageViewSingleAd @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), View.OnClickListener {

    private var linkUrl: String? = null

    init {
        setOnClickListener(this)
    }

    fun settingImageLink(link: String?) {
        linkUrl = link
    }

    fun setImagePathUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            Glide.with(context).load(url).into(this)
        }
    }

    override fun onClick(v: View?) {
        AppCommonUtils.openUrl(linkUrl)
    }
}
