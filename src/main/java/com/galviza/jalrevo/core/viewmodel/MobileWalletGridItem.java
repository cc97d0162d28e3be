/*
 * Grid cell showing one mobile-wallet operator from an airtime query response: inflateView
 * inflates it into itself, then setMobileWalletInfo fills it. An empty name gives a
 * loading-placeholder look; otherwise it shows name and icon, and dims and disables the cell for a
 * suspended operator.
 */
package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp;
import com.galviza.jalrevo.core.util.ImageLoader;
import app.resources.DrawableRes2;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import app.res.ids2.IdResources;
import app.resources8.LayoutIds;
import coreres.ShapeDrawableRes;

public class MobileWalletGridItem extends BaseModel {

    public RelativeLayout mRoot;
    public ImageView mIconIv;
    public TextView mNameTv;
    public ImageView mChoosedBgIv;
    public View mBottomLine;

    @Override
    public View inflateView(Context context) {
        // Inflates into this item and returns it, so callers get this object, not a separate child
        // view.
        View root = View.inflate(context, LayoutIds.core_mobile_wallet_grid_item, this);
        mRoot = root.findViewById(IdResources.item_root);
        mIconIv = root.findViewById(IdResources.item_icon);
        mNameTv = root.findViewById(IdResources.item_name);
        mChoosedBgIv = root.findViewById(IdResources.item_choose_icon);
        mBottomLine = root.findViewById(IdResources.mbci_bottom_line);
        return this;
    }

    public void setMobileWalletInfo(QueryAirtimeV2Rsp.DataBean data) {
        // An empty name marks a not-yet-loaded entry: placeholder shapes and a hidden selection
        // marker stand in for the content.
        if (TextUtils.isEmpty(data.getName())) {
            mNameTv.setBackgroundResource(ShapeDrawableRes.core_bank_loading_name_bg);
            mNameTv.setText("");
            mIconIv.setImageResource(ShapeDrawableRes.core_bank_loading_icon);
            mChoosedBgIv.setVisibility(GONE);
        } else {
            // Resource id 0 removes the placeholder background left from the loading state.
            mNameTv.setBackgroundResource(0);
            mNameTv.setText(data.getName());
            // The JalreVo network uses a bundled icon instead of loading data.logo.
            if ("JalreVo".equals(data.getNetwork())) {
                mIconIv.setImageResource(app.resources.DrawableRes2.cv_jalrevo_icon_circle_purple);
            } else {
                ImageLoader.loadImageWithPlaceholder(mIconIv, data.getLogo(), DrawableRes2.cv_operator_icon);
            }
            // A null suspend flag counts as not suspended, e.g. null gives full opacity and an
            // enabled root, true gives 0.5 alpha and a disabled root.
            boolean suspended = Boolean.TRUE.equals(data.getSuspend());
            mRoot.setEnabled(!suspended);
            mNameTv.setAlpha(suspended ? 0.5f : 1);
            mIconIv.setAlpha(suspended ? 0.5f : 1);
        }
    }

    public MobileWalletGridItem(Context context) {
        super(context);
    }

    public MobileWalletGridItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileWalletGridItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
