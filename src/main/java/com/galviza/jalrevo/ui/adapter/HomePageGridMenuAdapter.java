/*
 * Builds the home-page service grid from HomePageMenuData items, showing at most twelve unless
 * showAll is set. Each bound cell gets its name, an optional corner marker and a big icon. The
 * marker view is created lazily on first need and then kept in the holder for reuse, with
 * cornerOrders and cornerMarkerEnabled deciding which items may show it. Icons and markers prefer
 * a Lottie animation fetched by URL and use a static image URL when no animation URL is given or
 * the device counts as old. Because the icon animation loads asynchronously, the holder records
 * which URL it is bound to and drops results that arrive for another one.
 */
package com.galviza.jalrevo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import lottiehandlers.LottieErrorHandler;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.HomePageMenuData;
import app.util.AnalyticsTracker;
import com.galviza.jalrevo.core.util.ImageLoader;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import app.resources.DrawableRes2;
import com.blankj.utilcode.util.SizeUtils;

import homemenu.CornerLottieListener;
import homemenu.IconLottieListener;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.res.ids2.IdResources;
import app.resources.ids.LayoutResources;

/**
 * @Description 服务项按钮  最多只显示12个
 */
public class HomePageGridMenuAdapter extends
        BaseRecyclerViewAdapter<HomePageMenuData> {

    /**
     * When true, getItemCount returns the full list size instead of capping it at twelve.
     */
    public boolean showAll;

    /**
     * When true, each bind forces the cell root's height to WRAP_CONTENT.
     */
    public boolean wrapHeight = false;
    public CopyOnWriteArrayList cornerOrders = new CopyOnWriteArrayList(); //有marker的menuOrder
    public boolean cornerMarkerEnabled = false; //控制关闭marker显示的flag

    public HomePageGridMenuAdapter(Context context) {
        super(context);
    }

    /**
     * Caps the visible cells: with showAll false, a 15-item list reports 12 and an 8-item list
     * reports 8; mDataList must be non-null here since size() is called on it directly.
     */
    @Override
    public int getItemCount() {
        if (showAll) {
            return super.getItemCount();
        }
        if (mDataList.size() < 12) {
            return super.getItemCount();
        }
        return 12;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomePageMenuHolder) {
            HomePageMenuHolder mHolder = (HomePageMenuHolder) holder;
            if (mDataList != null && position < mDataList.size()) {
                HomePageMenuData data = mDataList.get(position);
                String menuName = data.menuName;
                mHolder.nameText.setText(menuName);
                // An item with neither a corner image nor a corner animation hides any marker left
                // on the recycled holder.
                if (TextUtils.isEmpty(data.cornerImgUrl) && TextUtils.isEmpty(data.cornerLottieUrl)) {
                    if (mHolder.cornerMarker != null) {
                        mHolder.cornerMarker.setVisibility(View.GONE);
                    }
                } else {
                    // Any exception from marker setup is swallowed, so the icon and height steps
                    // below still run for this item.
                    try {
                        //有可用的order列表（不为null或者isEmpty()）且监听开关开启时，只显示指定的menuOrder的marker
                        boolean cornerMarkerFlag = !(cornerOrders == null || cornerOrders.isEmpty())
                                && cornerMarkerEnabled;

                        // Three outcomes: with filtering active and the item's cornerOrder listed,
                        // the marker shows and a view event is logged; with filtering active but
                        // the order not listed, it is hidden; with filtering inactive (flag off or
                        // list empty), it shows for every item carrying a corner URL.
                        if (cornerMarkerFlag) {
                            if (cornerOrders.contains(data.cornerOrder)) {
                                HashMap<String, Object> paramsMap = new HashMap<>();
                                paramsMap.put("Business Name", data.menuName);
                                // Sent on every bind of a listed item, so scrolling a cell away
                                // and back sends the event again.
                                AnalyticsTracker.getInstance().sendEvent("homepage_services_cornermarker_view", paramsMap);

                                if (mHolder.cornerMarker != null) {
                                    mHolder.cornerMarker.setVisibility(View.VISIBLE);
                                    mHolder.bindCornerMarker(data);
                                } else {
                                    // First marker for this holder: a Lottie view 12dp tall,
                                    // wrapping its width, placed 12dp to the right of the base
                                    // view; it is attached only when the item root is a
                                    // RelativeLayout, which the RIGHT_OF rule needs, and is then
                                    // kept so later binds only toggle visibility.
                                    mHolder.cornerMarker = new LottieAnimationView(mContext);
                                    mHolder.cornerMarker.setAdjustViewBounds(true);
                                    int markerSize = SizeUtils.dp2px(12);
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                                            markerSize);
                                    params.leftMargin = markerSize;
                                    params.addRule(RelativeLayout.RIGHT_OF, IdResources.ihphm_base_view1);
                                    if (mHolder.itemView instanceof RelativeLayout) {
                                        ((RelativeLayout) mHolder.itemView).addView(mHolder.cornerMarker, params);
                                    }
                                    mHolder.cornerMarker.setVisibility(View.VISIBLE);
                                    mHolder.bindCornerMarker(data);
                                }
                            } else {
                                if (mHolder.cornerMarker != null) {
                                    mHolder.cornerMarker.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (mHolder.cornerMarker != null) {
                                mHolder.cornerMarker.setVisibility(View.VISIBLE);
                                mHolder.bindCornerMarker(data);
                            } else {
                                // Same lazy creation as the filtered branch, used when no order
                                // filtering applies.
                                mHolder.cornerMarker = new LottieAnimationView(mContext);
                                mHolder.cornerMarker.setAdjustViewBounds(true);
                                int markerSize = SizeUtils.dp2px(12);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        markerSize);
                                params.leftMargin = markerSize;
                                params.addRule(RelativeLayout.RIGHT_OF, IdResources.ihphm_base_view1);
                                if (mHolder.itemView instanceof RelativeLayout) {
                                    ((RelativeLayout) mHolder.itemView).addView(mHolder.cornerMarker, params);
                                }
                                mHolder.cornerMarker.setVisibility(View.VISIBLE);
                                mHolder.bindCornerMarker(data);
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }

                // Cleared before any new load so a pending animation from the holder's previous
                // item is discarded when the new item has no animation URL.
                mHolder.boundIconLottieUrl = null;
                if (!TextUtils.isEmpty(data.iconLottieUrl) && !BaseApplication.get().isOldAndroidDevice()) {
                    final String iconLottieUrl = data.iconLottieUrl;
                    final IconLottieListener iconListener = new IconLottieListener(mHolder);
                    mHolder.boundIconLottieUrl = iconLottieUrl;
                    LottieCompositionFactory.fromUrl(mHolder.bigIconLottie.getContext(), data.iconLottieUrl)
                            .addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    // The holder may have been rebound while the fetch ran; only a
                                    // result whose URL still matches the current binding is passed
                                    // on, so a recycled cell never shows another item's animation.
                                    if (TextUtils.equals(iconLottieUrl, mHolder.boundIconLottieUrl)) {
                                        iconListener.onResult(result);
                                    }
                                }
                            })
                            .addFailureListener(LottieErrorHandler.INSTANCE);
                } else if (!TextUtils.isEmpty(data.iconUrlBig)) {
                    // Static fallback, loaded with a gray placeholder drawable.
                    ImageLoader.loadWithPlaceholder(mHolder.bigIconLottie, data.iconUrlBig,
                            DrawableRes2.cv_jalrevo_icon_gray);
                }

                // The cast assumes the root view has RecyclerView layout params; otherwise the
                // exception is caught and the height stays as inflated.
                if (wrapHeight) {
                    try {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mHolder.rootView.getLayoutParams();
                        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                        mHolder.rootView.setLayoutParams(layoutParams);
                    } catch (Exception ignore) {
                        //java.lang.ClassCastException: android.view.ViewGroup$LayoutParams
                    }
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the layout's own size attributes apply
        // and RecyclerView adds the view itself.
        return new HomePageMenuHolder(LayoutInflater.from(parent
                .getContext()).inflate(LayoutResources.main_item_home_page_horizontal_menu,
                parent,
                false));
    }

    public class HomePageMenuHolder extends BaseRecyclerViewHolder {

        public static final int defaultValue = 0;
        public AppCompatTextView nameText;
        public LottieAnimationView bigIconLottie;
        public View rootView;
        public LottieAnimationView cornerMarker;
        /**
         * URL of the icon animation this holder currently expects; compared with async results in
         * onBindViewHolder.
         */
        String boundIconLottieUrl;

        public HomePageMenuHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(IdResources.ihphm_tv);
            bigIconLottie = itemView.findViewById(IdResources.mihphm_big_icon_lottie);
            rootView = itemView.findViewById(IdResources.ihphm_root);
            bindClickView(itemView);
        }

        /**
         * Prefers the corner animation when its URL exists and the device is not old, repeating
         * five times after the first run, else loads the corner image URL; does nothing until the
         * marker view exists.
         */
        public final void bindCornerMarker(HomePageMenuData data) {
            if (cornerMarker == null) return;
            if (!TextUtils.isEmpty(data.cornerLottieUrl) && !BaseApplication.get().isOldAndroidDevice()) {
                cornerMarker.setRepeatCount(5);
                LottieCompositionFactory.fromUrl(bigIconLottie.getContext(), data.cornerLottieUrl)
                        .addListener(new CornerLottieListener(this))
                        .addFailureListener(LottieErrorHandler.INSTANCE);
            } else if (!TextUtils.isEmpty(data.cornerImgUrl)) {
                ImageLoader.loadImage(cornerMarker, data.cornerImgUrl);
            }
        }
    }
}
