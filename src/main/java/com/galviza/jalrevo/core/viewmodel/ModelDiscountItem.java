/*
 * A discount row that inflates its layout, caches the title, switch and two amount text views, and
 * wires a tips icon to a click dispatcher built from this view and the code 8. Callers pass in a
 * tariff name and an amount through the setters, and each setter redraws the amount label from
 * both stored values. updateSwitchState sets the switch and chooses which amount view is visible.
 * The text views are assigned only in inflateView, so the setters and updaters need the view to be
 * inflated first.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.account.ui.DispatchClickListener;
import app.resources9.LayoutIds;
import app.resources9.ViewIds;
import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galviza.jalrevo.custom_view.model.BaseModel;

public class ModelDiscountItem extends BaseModel {
    public static final int DEFAULT_VALUE = 0;
    public String tariffName;
    public long discountAmount;
    public SwitchCompat switchView;
    public TextView defaultAmountTv;
    public TextView amountTv;
    public TextView titleTv;

    public ModelDiscountItem(Context context) {
        super(context);
    }

    public ModelDiscountItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelDiscountItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final View inflateView(Context context) {
        View.inflate(context, LayoutIds.core_model_discount_item, this);
        titleTv = (TextView) findViewById(ViewIds.cmup_money_num_title_tv);
        defaultAmountTv = (TextView) findViewById(ViewIds.cmup_default_money_num_tv);
        amountTv = (TextView) findViewById(ViewIds.cmup_money_num_tv);
        switchView = (SwitchCompat) findViewById(ViewIds.cmup_switch);
        ((ImageView) findViewById(ViewIds.cmup_tips_iv)).setOnClickListener(new DispatchClickListener(this, 8));
        return this;
    }


    /**
     * With showDisCountPrice the two amount views swap: enabled shows amountTv and hides
     * defaultAmountTv, and disabled does the reverse. Without it defaultAmountTv is left
     * untouched, and amountTv becomes INVISIBLE rather than GONE, so it keeps its space in the
     * layout.
     */
    public final void updateSwitchState(boolean discountEnabled, boolean showDisCountPrice) {
        if (showDisCountPrice) {
            switchView.setChecked(discountEnabled);
            if (discountEnabled) {
                amountTv.setVisibility(VISIBLE);
                defaultAmountTv.setVisibility(GONE);
            } else {
                amountTv.setVisibility(GONE);
                defaultAmountTv.setVisibility(VISIBLE);
            }
        } else {
            switchView.setChecked(discountEnabled);
            amountTv.setVisibility(discountEnabled ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Builds the optional name and a space, then "- " and the formatted price: with tariffName
     * "Gold" the text starts "Gold - ", and with a null or empty name it starts at "- ".
     */
    public final void updateAmountText(long price, String tariffName) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(tariffName)) {
            builder.append(tariffName);
            builder.append(" ");
        }
        builder.append("- ").append(CommonUtils.formatCurrency(price, true));
        amountTv.setText(builder.toString());
    }

    /**
     * Both setters store their own value and redraw with the other stored value, so the name and
     * the amount can be set in either order.
     */
    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
        updateAmountText(discountAmount, tariffName);
    }

    public void setDiscountTariffName(String tariffName) {
        this.tariffName = tariffName;
        updateAmountText(discountAmount, tariffName);
    }

    public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }


}
