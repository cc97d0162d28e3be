/*
 * Fills tiles of the life bills layout from HomePageMenuData entries. Each holder keeps one
 * BillerSearchRecordDaoImpl made from the inflated view. Its fields are cast to the views that
 * take the tag, the title, two images and the description, and its setters apply a background and
 * two text colours. Binding picks a style from jumpPath on every call, so a recycled tile never
 * keeps the colours of its previous entry.
 */
package com.galviza.jalrevo.teller.ui.adapter;

import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.HomePageMenuData;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.custom_view.DrawableIds;

import app.resources2.LayoutRes;
import app.common.error.BillerSearchRecordDaoImpl;
import app.theme.ColorRes2;

/**
 * 生活缴费菜单列表适配器
 */
public class LifeBillMenuAdapter extends BaseRecyclerViewAdapter<HomePageMenuData> {

    public LifeBillMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.qt_layout_life_bills_item, parent, false);

        HomePageMenuHolder holder = new HomePageMenuHolder(view);
        // Built once per holder from the inflated view; the dark style set here is the same
        // default that binding restores in its last branch.
        BillerSearchRecordDaoImpl itemViews = new BillerSearchRecordDaoImpl(view, 3);
        itemViews.setContentBackground(DrawableIds.cv_shape_rect_corner_12_bg_dark);
        itemViews.setTextColors(ColorRes2.ppColorTextPrimary, ColorIds.text_color_gray11_8c8a9a);

        holder.itemViews = itemViews;
        // This view is the click target, and binding sets its tag to the row's entry.
        holder.bindClickView((View) itemViews.__updateAdapterOfBillerSearchRecord);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderRc, int position) {
        // Holders of any other type are ignored instead of failing the cast.
        if (!(holderRc instanceof HomePageMenuHolder)) {
            return;
        }
        final HomePageMenuHolder holder = (HomePageMenuHolder) holderRc;

        // A null list, or a position past its end, leaves the tile as it was.
        if (mDataList == null || mDataList.size() <= position) {
            return;
        }

        HomePageMenuData data = mDataList.get(position);
        BillerSearchRecordDaoImpl itemViews = holder.itemViews;
        ((View) itemViews.__updateAdapterOfBillerSearchRecord).setTag(data);
        ((TextView) itemViews.__insertAdapterOfBillerSearchRecord).setText(data.menuName);
        CommonUtils.loadImage((ImageView) itemViews.__preparedStmtOfClearSearchHistoryByMemberId, data.iconUrlBig);
        CommonUtils.loadImage((ImageView) itemViews.__preparedStmtOfDeleteBySearchText, data.cornerImgUrl);

        TextView descText = (TextView) itemViews.__deleteAdapterOfBillerSearchRecord;
        // Both branches set visibility, so a recycled tile with no description hides text left
        // from its previous entry.
        if (TextUtils.isEmpty(data.menuDesc)) {
            descText.setVisibility(View.GONE);
        } else {
            descText.setVisibility(View.VISIBLE);
            descText.setText(data.menuDesc);
        }

        // The airtime top-up and betting home tiles get white text on their own backgrounds; every
        // other path, null included, goes back to the dark default.
        if ("/airtime/top_up_airtime".equals(data.jumpPath)) {
            itemViews.setContentBackground(DrawableIds.cv_shape_rect_corner_12_bg_primary);
            final int colorWhite = ColorIds.cv_text_color_white;
            itemViews.setTextColors(colorWhite, colorWhite);
        } else if ("/quick_teller/betting_home".equals(data.jumpPath)) {
            itemViews.setContentBackground(DrawableIds.cv_rect_corner_12_bg_f558d0);
            final int colorWhite = ColorIds.cv_text_color_white;
            itemViews.setTextColors(colorWhite, colorWhite);
        }else {
            itemViews.setContentBackground(DrawableIds.cv_shape_rect_corner_12_bg_dark);
            itemViews.setTextColors(ColorRes2.ppColorTextPrimary, ColorIds.text_color_gray11_8c8a9a);
        }

    }

    public class HomePageMenuHolder extends BaseRecyclerViewAdapter<HomePageMenuData>.BaseRecyclerViewHolder {

        public BillerSearchRecordDaoImpl itemViews;

        public HomePageMenuHolder(View view) {
            super(view);
        }
    }
}
