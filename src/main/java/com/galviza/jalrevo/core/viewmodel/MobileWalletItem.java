/*
 * Shows one mobile wallet as a row: icon, operator name, a choice marker and a bottom line, all
 * inflated from one layout into this view. inflateView looks up the child views once, and
 * setMobileWalletInfo then binds a wallet to them, so it must run after inflation. A wallet with
 * no operator name is drawn as a loading placeholder. Otherwise the name is shown, and the icon
 * comes either from a bundled drawable for one operator code or from the wallet's icon URL through
 * Glide, cropped to a circle.
 */
package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galviza.jalrevo.core.bean.MobileWalletResp;
import com.galviza.jalrevo.custom_view.DrawableRes;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import app.resources7.ResourceIds;
import creditres.ResourceLayouts;

import com.bumptech.glide.request.RequestOptions;

import app.util.AppCommonUtils;

import app.resources9.DrawableIds;

public class MobileWalletItem extends BaseModel {

    /**
     * Child views are assigned in inflateView and stay null until then.
     */
    public RelativeLayout rootLayout;
    public ImageView iconView;
    public TextView nameText;
    public ImageView chooseIcon;
    public View bottomLine;

    public MobileWalletItem(Context context) {
        super(context);
    }

    @Override
    public View inflateView(Context context) {
        // Using this view as the root makes the layout's views its children, so the lookups below
        // search inside this item.
        inflate(context, ResourceLayouts.core_mobile_wallet_item, this);
        rootLayout = findViewById(ResourceIds.item_root);
        iconView = findViewById(ResourceIds.item_icon);
        nameText = findViewById(ResourceIds.item_name);
        chooseIcon = findViewById(ResourceIds.item_choose_icon);
        bottomLine = findViewById(ResourceIds.item_bottom_line);
        return this;
    }


    public void setMobileWalletInfo(final MobileWalletResp.MobileWallet item) {
        // An empty or null operatorName selects the placeholder; item itself must not be null
        // because its fields are read at once.
        if (TextUtils.isEmpty(item.operatorName)) {
            // placeholder look while the wallet is still loading
            nameText.setBackgroundResource(DrawableIds.core_bank_loading_name_bg);
            nameText.setText("");
            iconView.setImageResource(DrawableIds.core_bank_loading_icon);
            // The branch below never changes chooseIcon, so it stays hidden once this branch has
            // run.
            chooseIcon.setVisibility(GONE);
        } else {
            // Removes the placeholder background in case the placeholder branch ran on this view
            // earlier.
            nameText.setBackgroundResource(0);
            nameText.setText(item.operatorName);
            nameText.setBackgroundResource(0);
            // With the literal first, a null operatorCode just takes the Glide path.
            if ("JalreVo".equals(item.operatorCode)) {
                iconView.setImageResource(DrawableRes.cv_jalrevo_icon_circle_purple);
            } else {
                // Skips the load when the context is no longer alive, which leaves the previous
                // icon in place; Glide.with throws for a destroyed Activity.
                if (AppCommonUtils.isContextAlive(mContext)) {
                    Glide.with(mContext)
                            .load(item.operatorUrl)
                            .apply(new RequestOptions().placeholder(DrawableRes.cv_operator_icon).circleCrop())
                            .into(iconView);
                }

            }
        }
    }

    public MobileWalletItem(Context context, AttributeSet set) {
        super(context, set);
    }

    public MobileWalletItem(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
