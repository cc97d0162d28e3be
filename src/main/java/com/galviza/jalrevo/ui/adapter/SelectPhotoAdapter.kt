/*
 * Builds a photo picker grid whose first two cells are always a camera tile and an album tile,
 * followed by the given photos. The overridden setList adds both tiles in front and retypes every
 * photo. getItemType returns each item's itemType, and the three registered providers match types
 * 1, 2 and 0 to their layouts. The providers send clicks to the one AISelectItemListener passed
 * in.
 */
package com.galviza.jalrevo.ui.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.config.PictureMimeType
import com.galviza.jalrevo.main.export.bean.req.AISelectPhotoBean
import com.galviza.jalrevo.core.util.ImageLoader
import app.resources11.IdRes
import mainres.LayoutRes2

class SelectPhotoAdapter(val listener: AISelectItemListener) :
    BaseProviderMultiAdapter<AISelectPhotoBean>() {

    init {
        addItemProvider(TakePhotoProvider(listener))//拍摄
        addItemProvider(ChooseAlbumProvider(listener))//选择相册
        addItemProvider(PhotoItemProvider(listener))//普通显示

        // Calling setList with an empty list already shows the two fixed tiles before any photo is
        // loaded.
        setList(arrayListOf())
    }

    override fun getItemType(data: List<AISelectPhotoBean>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * 更新图片数据列表
     */
    override fun setList(collection: Collection<AISelectPhotoBean>?) {
        // A new list is built on each call, so the caller's collection is never handed to the base
        // adapter; only its elements are reused.
        val dataList = arrayListOf<AISelectPhotoBean>()
        //模版1：拍摄
        dataList.add(AISelectPhotoBean(1))
        //模版2：从相册选择
        dataList.add(AISelectPhotoBean(2))
        //模版3：相册列表
        collection?.forEach {
            // Each incoming item is changed in place to type 0, so it binds through
            // PhotoItemProvider whatever type it had before. A null collection leaves just the two
            // tiles.
            it.itemType = 0
            dataList.add(it)
        }
        super.setList(dataList)
    }

    class TakePhotoProvider(val listener: AISelectItemListener) :
        BaseItemProvider<AISelectPhotoBean>() {

        override val itemViewType: Int
            get() = 1

        override val layoutId: Int
            get() = LayoutRes2.main_item_layout_ai_take_photo

        /**
         * Empty, so the camera tile shows only what its layout defines.
         */
        override fun convert(helper: BaseViewHolder, data: AISelectPhotoBean) {

        }

        override fun onClick(helper: BaseViewHolder, view: View, data: AISelectPhotoBean, position: Int) {
            listener.onTakePhotoClick()
        }
    }


    class ChooseAlbumProvider(val listener: AISelectItemListener) :
        BaseItemProvider<AISelectPhotoBean>() {

        override val itemViewType: Int
            get() = 2

        override val layoutId: Int
            get() = LayoutRes2.main_item_layout_ai_choose_from_album

        override fun convert(helper: BaseViewHolder, data: AISelectPhotoBean) {

        }

        override fun onClick(helper: BaseViewHolder, view: View, data: AISelectPhotoBean, position: Int) {
            listener.onChooseFromAlbumClick()
        }
    }


    class PhotoItemProvider(val listener: AISelectItemListener) :
        BaseItemProvider<AISelectPhotoBean>() {

        override val itemViewType: Int
            get() = 0

        override val layoutId: Int
            get() = LayoutRes2.main_item_layout_ai_photo

        override fun convert(helper: BaseViewHolder, data: AISelectPhotoBean) {
            //显示图片
            val imageView = helper.getView<ImageView>(IdRes.iv_photo)
            val media = data.media
            if (media != null) {
                // A content URI that was neither cut nor compressed is loaded as a parsed Uri. Any
                // other availablePath goes to Glide as a plain string.
                val path = if (PictureMimeType.isContent(media.availablePath)
                    && !media.isCut && !media.isCompressed
                ) {
                    Uri.parse(media.availablePath)
                } else {
                    media.availablePath
                }
                Glide.with(context)
                    .load(path)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)

            } else {
                // Without media the rawFileUrl is loaded through ImageLoader. If that is null too,
                // nothing is loaded.
                data.rawFileUrl?.run {
                    ImageLoader.loadImage(imageView, this)
                }
            }
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: AISelectPhotoBean, position: Int) {
            // The position is the adapter position, which counts the two leading tiles, so the
            // first photo arrives as 2.
            listener.onPhotoItemClick(position, data)
        }
    }


    interface AISelectItemListener {
        /**
         * 从相册选择
         */
        fun onChooseFromAlbumClick()

        /**
         * 拍照
         */
        fun onTakePhotoClick()

        /**
         * Item点击事件
         */
        fun onPhotoItemClick(position: Int, item: AISelectPhotoBean)
    }

}
