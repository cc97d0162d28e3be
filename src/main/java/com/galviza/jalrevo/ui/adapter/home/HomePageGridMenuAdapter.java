/*
 * Shows home page menu entries as grid cells, each with a title, an icon and an optional corner
 * marker. The icon is either a Lottie animation loaded from a URL or a static image. Public fields
 * set by the caller steer the binding: layoutStyle picks the cell layout, cornerEnabled or
 * cornerOrders with cornerMarkerEnabled decide which markers appear, wrapHeight lets cells size to
 * their content, and showAll lifts the cap of eight cells. The icon and marker views are built in
 * code, added to the cell the first time they are needed, and then reused through the holder.
 * Results of async Lottie loads go to HomeMenuAnimationListener and HomeMenuIconLoadListener,
 * which receive the holder.
 */
package com.galviza.jalrevo.ui.adapter.home;

import app.util.DeviceCompatUtils;
import app.util.StatisticsUtil;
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
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.HomePageMenuData;
import com.galviza.jalrevo.core.util.statistic.ViewEvent;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.blankj.utilcode.util.SizeUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import app.home.menu.HomeMenuAnimationListener;
import app.home.menu.HomeMenuIconLoadListener;

import app.view.ViewExtensionsKt;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;

public class HomePageGridMenuAdapter extends BaseRecyclerViewAdapter<HomePageMenuData> {

    /**
     * When true, any entry with a corner image or Lottie URL gets a marker, without the
     * cornerOrders filter and without the view event.
     */
    public boolean cornerEnabled = false;
    public boolean wrapHeight = false;

    /**
     * cornerOrder values allowed to show a marker when cornerEnabled is false. Because it is
     * copy-on-write, it can be replaced while a bind is iterating it.
     */
    public final CopyOnWriteArrayList<Integer> cornerOrders = new CopyOnWriteArrayList<>();

    public boolean cornerMarkerEnabled = false;

    public HomePageGridMenuAdapter(Context context) {
        super(context);
    }

    /**
     * Cell holder; cornerLottie and iconLottie stay null until a bind needs them.
     */
    public class HomePageMenuHolder extends BaseRecyclerViewAdapter<HomePageMenuData>.BaseRecyclerViewHolder {
        public final AppCompatTextView title;

        public static final int DEFAULT_FLAG = 0;
        public LottieAnimationView cornerLottie;

        public LottieAnimationView iconLottie;
        /**
         * Icon Lottie URL of the entry bound most recently, which async callbacks compare against
         * to drop late results.
         */
        String boundIconLottieUrl;

        public HomePageMenuHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.tvTitle);

            // layoutStyle is read when the holder is built, so changing it later does not restyle
            // existing cells; both styles currently get the same 12sp text and margins.
            if (layoutStyle == 1) {
                title.setTextSize(12f);
                ViewExtensionsKt.setMargins(title, SizeUtils.dp2px(34), 0, 0, 0);
            } else {
                title.setTextSize(12f);
                ViewExtensionsKt.setMargins(title, SizeUtils.dp2px(34), 0, 0, 0);
            }
            bindClickView(itemView);
        }

        /**
         * Returns the cached icon view, or builds a 30 dp square view pinned to the parent's
         * start, end and top so it sits centred at the top. The view is cached even when the cell
         * is not a ConstraintLayout, in which case it is never attached and images loaded into it
         * are not shown.
         */
        public final LottieAnimationView createIconView(Context context) {
            if (iconLottie != null) {
                return iconLottie;
            }
            LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
            int style = layoutStyle;
            int size = SizeUtils.dp2px(30);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(size, size);
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lottieAnimationView.setLayoutParams(layoutParams);
            lottieAnimationView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // Repeats the animation five times after the first play rather than looping forever.
            lottieAnimationView.setRepeatCount(5);
            if (itemView instanceof ConstraintLayout) {
                ((ConstraintLayout) itemView).addView(lottieAnimationView, layoutParams);
            }

            iconLottie = lottieAnimationView;

            return lottieAnimationView;
        }

        /**
         * Builds a new marker view on every call, so callers keep it in cornerLottie. It is 10 dp
         * tall with wrapped width, and the same 10 dp is used as its left margin after the
         * barrier.
         */
        public final LottieAnimationView createCornerView() {
            LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
            lottieAnimationView.setAdjustViewBounds(true);
            int size = SizeUtils.dp2px(10);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, size);
            layoutParams.leftMargin = size;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.startToEnd = ViewIds.barrier;
            if (itemView instanceof ConstraintLayout) {
                ((ConstraintLayout) itemView).addView(lottieAnimationView, layoutParams);
            }
            return lottieAnimationView;
        }

        /**
         * Does nothing until the marker view exists. Lottie is tried only with a URL, on a newer
         * device and with lottieEnabled true; if the load fails, the static corner image is used
         * instead, and on the other paths the static image loads directly.
         */
        public final void bindCornerMarker(HomePageMenuData data) {
            if (cornerLottie == null) {
                return;
            }
            if (!TextUtils.isEmpty(data.cornerLottieUrl)
                    && !BaseApplication.get().isOldAndroidDevice() && lottieEnabled) {
                cornerLottie.setRepeatCount(5);
                LottieCompositionFactory.fromUrl(cornerLottie.getContext(), data.cornerLottieUrl)
                        .addListener(new HomeMenuAnimationListener(this, 1))
                        .addFailureListener((cmpTask) -> {
                            if (!TextUtils.isEmpty(data.cornerImgUrl)) {
                                CommonUtils.loadRemoteImage(cornerLottie, data.cornerImgUrl);
                            }
                        });
            } else if (!TextUtils.isEmpty(data.cornerImgUrl)) {
                CommonUtils.loadRemoteImage(cornerLottie, data.cornerImgUrl);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Value 1 selects the v2 cell layout; any other value uses the default layout.
        if (layoutStyle == 1) {
            itemView = LayoutInflater.from(context).inflate(LayoutIds.main_item_home_page_horizontal_menu_v2, parent, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(LayoutIds.main_item_home_page_horizontal_menu, parent, false);
        }
        return new HomePageMenuHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomePageMenuHolder) {
            HomePageMenuHolder viewHolder = (HomePageMenuHolder) holder;
            // Skips positions past the end of the list, the same guard used by the menu list
            // adapter.
            if (dataList == null || position >= dataList.size()) {
                return;
            }
            HomePageMenuData data = dataList.get(position);
            String menuName = data.menuName;
            viewHolder.title.setText(menuName);

            // The Lottie icon needs both a newer device and lottieEnabled. Otherwise the static
            // big icon loads with a grey placeholder. With neither URL set, no icon is loaded
            // here. A late animation or fallback for an earlier entry of a recycled holder is
            // dropped.
            viewHolder.boundIconLottieUrl = data.iconLottieUrl;
            if (!TextUtils.isEmpty(data.iconLottieUrl) && !BaseApplication.get().isOldAndroidDevice()) {
                if (lottieEnabled) {
                    LottieCompositionFactory.fromUrl(viewHolder.itemView.getContext(), data.iconLottieUrl)
                            .addListener((result) -> {
                                // The lambda captures this bind's data, so the check compares the
                                // URL that started the load with the holder's current one; two
                                // entries sharing a URL both pass.
                                if (TextUtils.equals(data.iconLottieUrl, viewHolder.boundIconLottieUrl)) {
                                    new HomeMenuAnimationListener(viewHolder, 0).onResult(result);
                                }
                            })
                            .addFailureListener((error) -> {
                                if (TextUtils.equals(data.iconLottieUrl, viewHolder.boundIconLottieUrl)) {
                                    new HomeMenuIconLoadListener(viewHolder, data, 0).onResult(error);
                                }
                            });
                } else if (!TextUtils.isEmpty(data.iconUrlBig)) {
                    CommonUtils.loadImageWithPlaceholder(viewHolder.createIconView(viewHolder.itemView.getContext()), data.iconUrlBig, DrawableIds.cv_jalrevo_icon_gray);
                }
            } else if (!TextUtils.isEmpty(data.iconUrlBig)) {
                CommonUtils.loadImageWithPlaceholder(viewHolder.createIconView(viewHolder.itemView.getContext()), data.iconUrlBig, DrawableIds.cv_jalrevo_icon_gray);
            }

            // With the global switch on, a marker appears whenever either corner URL is present.
            if (cornerEnabled) {
                if (TextUtils.isEmpty(data.cornerImgUrl) && TextUtils.isEmpty(data.cornerLottieUrl)) {
                    if (viewHolder.cornerLottie != null) {
                        viewHolder.cornerLottie.setVisibility(View.GONE);
                    }
                } else {
                    if (viewHolder.cornerLottie == null) {
                        viewHolder.cornerLottie = viewHolder.createCornerView();
                    }
                    viewHolder.cornerLottie.setVisibility(View.VISIBLE);
                    viewHolder.bindCornerMarker(data);
                }
            } else {
                if (TextUtils.isEmpty(data.cornerImgUrl) && TextUtils.isEmpty(data.cornerLottieUrl)) {
                    if (viewHolder.cornerLottie != null) {
                        viewHolder.cornerLottie.setVisibility(View.GONE);
                    }
                } else {
                    // Any exception in this block is swallowed, leaving the marker as the previous
                    // bind left it.
                    try {
                        // An empty cornerOrders hides every marker on this path.
                        boolean canShowCorner = cornerOrders != null && !cornerOrders.isEmpty();
                        if (cornerMarkerEnabled && canShowCorner) {
                            // Example: with cornerOrders [1, 3], an entry with cornerOrder 3 shows
                            // its marker and logs a view event, while cornerOrder 2 hides it. The
                            // event is logged on every bind, so scrolling a cell back into view
                            // logs it again.
                            if (cornerOrders.contains(data.cornerOrder)) {
                                ViewEvent event = new ViewEvent("homepage_services_cornermarker_view");
                                event.add("Business Name", data.menuName);
                                StatisticsUtil.getInstance().trackViewEvent(event);
                                if (viewHolder.cornerLottie == null) {
                                    viewHolder.cornerLottie = viewHolder.createCornerView();
                                }
                                viewHolder.cornerLottie.setVisibility(View.VISIBLE);
                                viewHolder.bindCornerMarker(data);
                            } else {
                                if (viewHolder.cornerLottie != null) {
                                    viewHolder.cornerLottie.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (viewHolder.cornerLottie != null) {
                                viewHolder.cornerLottie.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception ignored) {

                    }

                }
            }
            // Only ever sets WRAP_CONTENT; when false, the layout's own height is left as it is.
            // Exceptions leave the height unchanged.
            if (wrapHeight) {
                try {
                    ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    viewHolder.itemView.setLayoutParams(layoutParams);
                } catch (Exception ignored) {

                }
            }
        }
    }

    /**
     * Read in onCreateViewHolder and in the holder constructor, so it must be set before the first
     * cells are created.
     */
    public int layoutStyle = 0;


    public boolean showAll;

    @Override
    public final int getItemCount() {
        // Unless showAll is true, at most eight cells are shown: 12 entries give 8 and 5 entries
        // give 5.
        if (showAll) {
            return super.getItemCount();
        } else {
            if (dataList.size() < 8) {
                return super.getItemCount();
            } else {
                return 8;
            }
        }
    }

    /**
     * The initializer block below runs after this field initializer at construction, replacing
     * true with the device-model check. Callers may still change it later, and it gates both the
     * icon and corner Lottie loads.
     */
    public boolean lottieEnabled = true;

    {
        lottieEnabled = DeviceCompatUtils.isNotKnownBadModel();
    }
}
