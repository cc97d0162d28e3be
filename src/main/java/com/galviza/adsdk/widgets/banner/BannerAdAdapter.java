/*
 * Binds AdEntity items to banner pages by loading each page's image with Glide into
 * R.id.banner_image. bindData defers the load until the ImageView reports a size. loadImage builds
 * request options from the fields set at construction or through the setters: corner radius,
 * banner type, default resource and dark-mode flag. Item ids come from each entity's displayOrder
 * rather than from the pager position.
 */
package com.galviza.adsdk.widgets.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.R;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.utils.AdSdkUtils;
import com.galviza.adsdk.utils.AppUtils;
import com.galviza.adsdk.widgets.banner.bannerview.BaseBannerAdapter;
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder;
import com.galviza.adsdk.widgets.banner.bannerview.utils.BannerUtils;

public class BannerAdAdapter extends BaseBannerAdapter<AdEntity> {
    /**
     * Passed to RoundedCorners as the radius; zero or below means no rounding is applied.
     */
    private int mRounderCorner;
    /**
     * Type 1 gives each image a 28dp bottom padding; other values leave the padding untouched.
     */
    private int mBannerType = 0;

    /**
     * -1 means no placeholder or error drawable is set on the request.
     */
    private int mDefaultRes = -1;

    /**
     * Read once from AdManager when the adapter is created; switchDarkMode replaces it later, and
     * only loads made after that call see the new value.
     */
    private boolean bDarkMode = AdManager.get().isUseDarkMode();

    @Override
    public long getItemId(int position) {
        // position is the pager position; BannerUtils.getRealPosition maps it to an index into
        // mList.
        long itemId = position;

        int size = mList != null ? mList.size() : 0;
        int realPosition = BannerUtils.getRealPosition(position, size);
        if (realPosition < size) {
            // Any exception from the lookup falls back to the raw position, the same id returned
            // when the mapped index is not below size.
            try {
                AdEntity adEntity = mList.get(realPosition);
                itemId = adEntity.displayOrder;
            } catch (Exception ignore) {
                itemId = position;
            }
        }


        return itemId;
    }

    public void setDefaultRes(int resId) {
        this.mDefaultRes = resId;
    }

    public void switchDarkMode(boolean isDark) {
        bDarkMode = isDark;
    }

    public BannerAdAdapter(int cornerRadius, int type) {
        this.mRounderCorner = cornerRadius;
        this.mBannerType = type;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.lib_ad_item_slide_mode;
    }

    @Override
    public void bindData(final BaseViewHolder<AdEntity> holder, final AdEntity data, final int position, int pageSize) {

        final ImageView imageView = holder.findViewById(R.id.banner_image);
        if (null != imageView) {

            int width = imageView.getWidth();
            int height = imageView.getHeight();

            // An unlaid-out view reports 0 for both sides, so the load is posted to the view's
            // queue to run later, when a size may be known.
            if (width > 0 || height > 0) {
                loadImage(imageView, data, position);
            } else {
                imageView.post(() -> loadImage(imageView, data, position));
            }

        }
    }

    private void loadImage(ImageView imageView, AdEntity adEntity, int position) {
        if (AdManager.isDebug()) {
            imageView.setContentDescription("BannerAd-" + position + "-" + adEntity.adSlotId);
        }
        // The padding is set on every load of a type-1 adapter, so rebinding does not stack it.
        if (mBannerType == 1) {
            imageView.setPadding(0, 0, 0, BannerUtils.dp2px(28.0F));
        }
        //绑定数据
        //适配图片基本设置
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565);

        int width = imageView == null ? 0 : imageView.getWidth();
        int height = imageView == null ? 0 : imageView.getHeight();

        //图片裁剪情况下 限定图片加载的大小，节省内存开销,
        if (width > 0) {
            // Integer.MIN_VALUE is Glide's original-size marker, so only one side is bounded. A
            // view 1080px wide gives override(1080, original), and the height follows the source.
            // Width wins when both sides are known.
            options = options.override(width, Integer.MIN_VALUE);
        } else if (height > 0) {
            options = options.override(Integer.MIN_VALUE, height);
        }

        // The same resource serves as both the placeholder while loading and the image shown on
        // failure.
        if (mDefaultRes != -1) {
            options = options.placeholder(mDefaultRes)
                    .error(mDefaultRes);
        }

        // Rounding is merged in as a second options object, and the RGB_565 format is set again on
        // the merged result.
        if (mRounderCorner > 0) {
            RoundedCorners roundedTransformation = new RoundedCorners(mRounderCorner);
            options = options.apply(new com.bumptech.glide.request.RequestOptions().transform(roundedTransformation))
                    .format(DecodeFormat.PREFER_RGB_565);
        }

        if (adEntity != null) {

            Context context = imageView.getContext();
            // If the hosting activity is gone, nothing is loaded and the view keeps whatever image
            // it already had.
            if (!AppUtils.isActivityAlive(context)) {
                return;
            }

            String url = adEntity.imageUrl;
            // The dark URL is used only when dark mode is on and the URL is non-empty; otherwise
            // the light imageUrl is kept.
            if (bDarkMode && !TextUtils.isEmpty(adEntity.imageUrlDark)) {
                url = adEntity.imageUrlDark;
            }

            // The entity's alpha dims the light image only when three things hold: dark mode is
            // on, no dark URL exists, and AdSdkUtils reports the view as in dark mode. Every other
            // case draws at 255, which also resets any alpha left from an earlier bind of the same
            // view.
            imageView.setImageAlpha(bDarkMode && TextUtils.isEmpty(adEntity.imageUrlDark) && AdSdkUtils.isInDarkMode(imageView) ? adEntity.getAlpha() : 255);

            // With no URL, the entity's own defaultImgRes is loaded. If that is -1, the view is
            // cleared.
            if (!TextUtils.isEmpty(url)) {
                if (AdManager.isDebug()) {
                    // The URL is tagged on the view only in debug builds of the SDK flag, next to
                    // the content description set above.
                    imageView.setTag(R.id.ad_image_url, url);
                }
                // Disk caching is off, so a repeat load can only be served from Glide's memory
                // cache or fetched again.
                RequestBuilder<Drawable> drawableRequestBuilder = Glide
                        .with(imageView)
                        .load(url)
                        .apply(options)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false);
                drawableRequestBuilder.transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            } else if (adEntity.defaultImgRes != -1) {
                Glide
                        .with(imageView)
                        .load(adEntity.defaultImgRes)
                        .into(imageView);
            } else {
                // Clearing cancels any pending request for this view and removes its current
                // image.
                Glide.with(imageView).clear(imageView);
            }
        }
    }
}
