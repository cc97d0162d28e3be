/*
 * A full-screen pager of images, each with an optional caption, opened through a route that
 * supplies a URL list, a caption list and a start page. setupView injects those route extras,
 * paints the status bar black, finds the views and makes the close button finish the activity.
 * initData attaches the adapter, clamps the start page and keeps the "n / total" label in step
 * with page changes. The adapter inflates one view per page, loads its URL through Glide and shows
 * the caption only when it has text. Injection in setupView has to come before initData, since
 * both the page count and the start page read the injected fields.
 */
package com.galviza.jalrevo.mall.ui.activity

import app.image.ImageRequestOptions
import logging.Logger2
import app.res.ids.DrawableIds
import app.res.ids.LayoutIds
import app.res.ids.ViewIds

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.github.chrisbanes.photoview.PhotoView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.mall.ui.view.ViewPagerFixed
import com.blankj.utilcode.util.SizeUtils

import java.util.ArrayList

@Route(path = "/mall/grab_photo_activity")
class MallPhotoViewActivity : BaseActivity() {

    /**
     * Its size is the page count. When it is null, the pager has zero pages.
     */
    @Autowired(name = "extra_data_1")
    @JvmField
    public var imageUrls: ArrayList<String>? = null

    /**
     * Read at the same index as imageUrls. If this list is shorter, get throws inside the try in
     * instantiateItem, which logs the error and still adds the page.
     */
    @Autowired(name = "extra_data_2")
    @JvmField
    public var descriptions: ArrayList<String>? = null

    /**
     * Index of the first page shown. A negative value is reset to 0 in initData.
     */
    @Autowired(name = "extra_data")
    @JvmField
    public var position = 0

    private var viewPager: ViewPagerFixed? = null
    private var closeBtn: View? = null
    private var indexView: TextView? = null

    override fun getLayoutId(): Int {
        return LayoutIds.ma_photo_view_activity
    }

    override fun initData() {
        // The adapter reads imageUrls, so injection must already have happened.
        viewPager?.adapter = SkuImgPageAdapter()
        if (position < 0) {
            position = 0
        }
        viewPager?.currentItem = position
        // Reading currentItem back, rather than using position, makes the label match the page the
        // pager actually selected. It falls back to position only when viewPager is null.
        updateIndex(viewPager?.currentItem ?: position)
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    fun updateIndex(index: Int) {
        // Pages are counted from 1 for display: index 0 of 5 URLs reads "1 / 5".
        indexView?.text = "${index + 1} / ${imageUrls?.size}"
    }

    override fun setupView() {
        // Fills the three @Autowired fields from the route extras. Without this, they keep their
        // defaults of null, null and 0.
        ARouter.getInstance().inject(this)
        initStatusBar(Color.BLACK)
        closeBtn = findViewById(ViewIds.closeBtn)
        viewPager = findViewById(ViewIds.viewPager)
        indexView = findViewById(ViewIds.indexView)
        closeBtn?.setOnClickListener {
            finish()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    /**
     * Inner class, so it reads the activity's current imageUrls and descriptions on each call.
     */
    private inner class SkuImgPageAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return imageUrls?.size ?: 0
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Each page's key object is its inflated view itself, as returned by instantiateItem.
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflate = LayoutInflater.from(container.context)
                .inflate(LayoutIds.ma_photo_view_item_layout, null)
            val photoView = inflate.findViewById<PhotoView>(ViewIds.photoView)
            val descTv = inflate.findViewById<TextView>(ViewIds.descTv)
            try {
                val url = imageUrls?.get(position)
                val options = ImageRequestOptions()
                    .transform(RoundedCorners(SizeUtils.dp2px(2F)))
                    .placeholder(DrawableIds.ma_goods_placeholder_icon)
                // Requesting through the activity ties the image load to the activity's lifecycle.
                com.bumptech.glide.Glide.get(this@MallPhotoViewActivity).requestManagerRetriever
                    .get(this@MallPhotoViewActivity)
                    .load(url)
                    .apply(options)
                    .into(photoView)
                // A null descriptions list, a null caption or an empty caption all hide the
                // caption view.
                if (TextUtils.isEmpty(descriptions?.get(position))) {
                    descTv.visibility = View.GONE
                } else {
                    descTv.visibility = View.VISIBLE
                    descTv.text = descriptions?.get(position)
                }
            } catch (e: Exception) {
                // Any failure while loading the image or reading the caption is only logged. The
                // page view is still added below, so the pager's pages stay in step with getCount.
                Logger2.e(TAG, "instantiateItem ", e)
            }
            container.addView(inflate)
            return inflate
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView(obj as View)
        }
    }

    companion object
}
