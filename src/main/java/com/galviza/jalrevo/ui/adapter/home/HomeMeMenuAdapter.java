/*
 * Turns a list of HomeSlideMenuBean entries into menu rows for a RecyclerView. onCreateViewHolder
 * inflates a row and looks up only the icon and title, and onBindViewHolder fills in the title, an
 * optional description, an optional ad and a tinted icon. The description and ad views are found
 * the first time an entry needs them and kept in the holder, so later binds of a recycled row only
 * switch their visibility. Row height is set again on every bind, from whether the entry has a
 * description.
 */
package com.galviza.jalrevo.ui.adapter.home;

import app.drawable.DrawableUtils;

import app.image.ImageRequestOptions;

import app.util.CommonUtils;

import app.glide.transform.ImageTransform;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.main.export.bean.rsp.HomeSlideMenuBean;
import com.blankj.utilcode.util.SizeUtils;

import app.theme.ColorRes2;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;

/**
 * 我的页面的 菜单列表
 *
 */
public class HomeMeMenuAdapter extends BaseRecyclerViewAdapter<HomeSlideMenuBean> {

    public HomeMeMenuAdapter(Context context) {
        super(context);
    }


    /**
     * Row holder whose desc and adView stay null until a bound entry first needs them.
     */
    public class MenuHolder extends BaseRecyclerViewAdapter<HomeSlideMenuBean>.BaseRecyclerViewHolder {

        public ImageView icon;
        public TextView desc;
        public TextView title;
        public SingleAdView adView;

        // The holder is bound to the given adapter instance
        public MenuHolder(BaseRecyclerViewAdapter<HomeSlideMenuBean> adapter, View itemView) {
            // Qualified superclass constructor call: the base holder is an inner class, so it must
            // be tied to a specific adapter instance.
            adapter.super(itemView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuHolder holder;
        View view = LayoutInflater.from(context).inflate(LayoutIds.main_item_home_me_menu_2, parent, false);
        holder = new MenuHolder(this, view);

        holder.icon = view.findViewById(ViewIds.ihm_menu_iv);
        holder.title = view.findViewById(ViewIds.ihm_menu_tv);
        holder.bindClickView(view);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MenuHolder) {
            MenuHolder viewHolder = (MenuHolder) holder;
            // Skips binds for positions past the end of the list, for example after the list
            // shrank; the row keeps whatever it showed before.
            if (dataList == null || position >= dataList.size()) {
                return;
            }
            HomeSlideMenuBean data = dataList.get(position);

            //处理desc
            if (TextUtils.isEmpty(data.menuDesc)) {
                if (viewHolder.desc != null) {
                    viewHolder.desc.setVisibility(View.GONE);
                }
                // Rows without a description are 56 dp tall and rows with one are 68 dp, set on
                // both paths so a recycled row never keeps the other height; only the params field
                // is changed, so the new height applies at the row's next layout.
                int minHeight = SizeUtils.dp2px(56f);
                viewHolder.itemView.getLayoutParams().height = minHeight;
            } else {
                // Looked up once and then cached, so rows that never show a description skip the
                // lookup.
                if (viewHolder.desc == null) {
                    viewHolder.desc = viewHolder.itemView.findViewById(ViewIds.ihm_desc_tv);
                }
                if (viewHolder.desc != null) {
                    viewHolder.desc.setVisibility(View.VISIBLE);
                    viewHolder.desc.setText(data.menuDesc);
                }
                int minHeight = SizeUtils.dp2px(68f);
                viewHolder.itemView.getLayoutParams().height = minHeight;
            }
            //处理是否显示广告
            viewHolder.title.setText(data.menuName);
            // An empty slot id hides the ad and clears its slot, so a recycled row does not keep
            // showing the previous entry's ad.
            if (TextUtils.isEmpty(data.adSlotId)) {
                if (viewHolder.adView != null) {
                    viewHolder.adView.setVisibility(View.GONE);
                    viewHolder.adView.setSlotId(null);
                }
            } else {
                // Making the ViewStub visible inflates it and removes the stub from the hierarchy,
                // so a second lookup would find nothing; caching adView in the holder keeps later
                // binds off this path.
                if (viewHolder.adView == null) {
                    ((ViewStub) viewHolder.itemView.findViewById(ViewIds.adViewStub)).setVisibility(View.VISIBLE);
                    viewHolder.adView = viewHolder.itemView.findViewById(ViewIds.ihm_single_ad);
                    if (viewHolder.adView != null) {
                        DrawableUtils.prepareView(viewHolder.adView);
                    }
                }
                if (viewHolder.adView != null) {
                    viewHolder.adView.setUseCoroutine(true);
                    viewHolder.adView.setVisibility(View.VISIBLE);
                    viewHolder.adView.setSlotId(data.adSlotId, true);
                }
            }
            //显示icon
            String iconUrlBig = data.iconUrlBig;
            // The icon is tinted with the theme's primary text colour through the transform and is
            // reloaded on every bind, so a recycled row gets the new entry's image.
            int iconColorPrimary = ContextCompat.getColor(viewHolder.icon.getContext(), ColorRes2.ppColorTextPrimary);
            ImageTransform transform = new ImageTransform();
            transform.tintColor = iconColorPrimary;
            ImageRequestOptions options = new ImageRequestOptions().apply(transform, true);
            CommonUtils.loadImageWithRequestOptions(viewHolder.icon, iconUrlBig, options);
        }
    }

}
