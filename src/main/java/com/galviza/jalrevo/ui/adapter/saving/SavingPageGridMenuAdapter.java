/*
 * Binds ProductData items into a grid of menu cells, each showing a name, an icon and an optional
 * corner badge image. getItemCount caps the grid at eight cells unless showAll is set, and
 * onCreateViewHolder inflates one cell layout wrapped in HomePageMenuHolder. On bind, the icon is
 * requested as a Lottie animation from a URL when one is given and the device is not flagged as
 * old. Otherwise a static image is loaded with a gray placeholder. The holder creates missing icon
 * and badge views on demand and keeps them, so each recycled cell builds each of them at most
 * once.
 */
package com.galviza.jalrevo.ui.adapter.saving;

import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.main.export.bean.rsp.ProductData;
import com.galviza.jalrevo.valrebex.ui.activity.LottieResultListener;
import com.blankj.utilcode.util.SizeUtils;

import app.home.menu.HomeMenuIconLoadListener;

import app.resources12.LayoutIds;
import app.resources12.ViewIds;

public class SavingPageGridMenuAdapter extends BaseRecyclerViewAdapter<ProductData> {

    /**
     * Read on each getItemCount call; true lifts the eight-cell cap so every item in the list
     * counts.
     */
    public boolean showAll;

    public SavingPageGridMenuAdapter(Context context) {
        super(context);
    }

    // Shows at most eight items unless all are requested.
    @Override
    public final int getItemCount() {
        if (showAll) {
            return super.getItemCount();
        }
        // Worked cases with showAll false: 5 items return the base count, 12 items return 8, and
        // exactly 8 items fall through to return 8.
        if (mDataList.size() < 8) {
            return super.getItemCount();
        }
        return 8;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomePageMenuHolder) {
            HomePageMenuHolder homePageMenuHolder = (HomePageMenuHolder) holder;
            // The position guard stops a bind past the end of the list from reading an item; such
            // a cell keeps whatever it showed before.
            if (mDataList != null && position < mDataList.size()) {
                final ProductData vo = mDataList.get(position);
                String name = vo.name;
                homePageMenuHolder.nameText.setText(name);
                // The Lottie path runs only when an animation URL exists and the device is not
                // old. The composition loads asynchronously, so the success and failure listeners
                // decide later what the icon shows, not this call.
                if (!TextUtils.isEmpty(vo.iconLottieUrl) && !BaseApplication.get().isOldAndroidDevice()) {
                    try {
                        LottieCompositionFactory.fromUrl(homePageMenuHolder.itemView.getContext(), vo.iconLottieUrl)
                                .addListener((LottieListener) new LottieResultListener(homePageMenuHolder, 2))
                                .addFailureListener(new HomeMenuIconLoadListener(homePageMenuHolder, vo, 1));
                    } catch (Exception e) {
                        // If starting the Lottie request throws synchronously, the cell falls back
                        // to the static image, the same as the no-animation branch below.
                        CommonUtils.loadImageWithPlaceholder(
                                homePageMenuHolder.getLottieView(homePageMenuHolder.itemView.getContext()),
                                vo.imageUrl,
                                DrawableIds.cv_jalrevo_icon_gray);
                    }

                } else {
                    CommonUtils.loadImageWithPlaceholder(
                            homePageMenuHolder.getLottieView(homePageMenuHolder.itemView.getContext()),
                            vo.imageUrl,
                            DrawableIds.cv_jalrevo_icon_gray);
                }

                String subscriptUrl = vo.subscriptUrl;
                // An empty badge URL actively hides the badge, because a recycled holder may still
                // show the badge of the item it held before.
                if (TextUtils.isEmpty(subscriptUrl)) {
                    if (homePageMenuHolder.subscriptImageView != null) {
                        homePageMenuHolder.subscriptImageView.setVisibility(View.GONE);
                    }
                } else {
                    // The badge view is built lazily for the first item that needs one and kept in
                    // the holder, so later binds only toggle visibility and reload the image.
                    if (homePageMenuHolder.subscriptImageView == null) {
                        homePageMenuHolder.subscriptImageView = new ImageView(mContext);
                        homePageMenuHolder.subscriptImageView.setAdjustViewBounds(true);
                        // 12dp serves as both the badge height and its left margin; the width
                        // wraps the image, and adjustViewBounds keeps its aspect ratio at that
                        // height.
                        int size = SizeUtils.dp2px(12);
                        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, size);
                        lp.leftMargin = size;
                        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        // The badge sits to the end of the barrier view and aligns with the
                        // parent's top, constraints that only apply when the item root is a
                        // ConstraintLayout.
                        lp.startToEnd = ViewIds.barrier;
                        if (homePageMenuHolder.itemView instanceof ConstraintLayout) {
                            ((ConstraintLayout) homePageMenuHolder.itemView).addView(homePageMenuHolder.subscriptImageView, lp);
                        }
                    }
                    homePageMenuHolder.subscriptImageView.setVisibility(View.VISIBLE);
                    CommonUtils.loadRemoteImage(homePageMenuHolder.subscriptImageView, subscriptUrl);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.main_item_saving_page_horizontal_menu, parent, false);
        return new HomePageMenuHolder(view);
    }

    public class HomePageMenuHolder extends BaseRecyclerViewAdapter<ProductData>.BaseRecyclerViewHolder {

        public static final int TYPE_DEFAULT = 0;
        public final AppCompatTextView nameText;
        public LottieAnimationView iconLottieView;
        /**
         * Null until the first item with a badge URL is bound into this holder.
         */
        public ImageView subscriptImageView;

        public HomePageMenuHolder(View view) {
            super(view);
            nameText = view.findViewById(ViewIds.ihphm_tv);
            iconLottieView = view.findViewById(ViewIds.mihphm_big_icon);
            bindClickView(view);
        }

        /**
         * Returns the icon view from the layout when present. Otherwise it builds a 36dp square
         * centred horizontally at the top of the cell, attaches it and caches it so later binds
         * reuse it. In both cases the repeat count is set to 5.
         */
        public final LottieAnimationView getLottieView(Context context) {
            if (iconLottieView != null) {
                iconLottieView.setRepeatCount(5);
                return iconLottieView;
            }

            LottieAnimationView animationView = new LottieAnimationView(context);
            int sizePx = SizeUtils.dp2px(36);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(sizePx, sizePx);
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            animationView.setLayoutParams(lp);
            animationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            animationView.setRepeatCount(5);
            if (itemView instanceof ConstraintLayout) {
                ((ConstraintLayout) itemView).addView(animationView, lp);
            }
            iconLottieView = animationView;
            return animationView;
        }
    }
}
