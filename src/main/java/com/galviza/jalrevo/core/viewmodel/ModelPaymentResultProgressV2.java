/*
 * Vertical step-progress view for a payment result, inflated from its own layout, with the step
 * text views exposed as public fields for callers to fill. inflateView binds those fields once, so
 * setFirstStepContent and setTransType work only after inflation. setTransType sets the second
 * step to the bank-processing message only for the type codes "01", "02" and "03".
 */
package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources9.ViewIds;

import com.galviza.jalrevo.custom_view.model.BaseModel;
import com.galviza.jalrevo.custom_view.model.DividerView;

public class ModelPaymentResultProgressV2 extends BaseModel {
    public TextView line1Text, line2Text, line21Text, line31Text, line32Text;
    public View line1View;

    public ModelPaymentResultProgressV2(Context context) {
        super(context);
    }

    public ModelPaymentResultProgressV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelPaymentResultProgressV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final View inflateView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(context, LayoutIds.core_model_payment_result_progress_v2,this);

        // These lookups fill the public fields, which stay null until inflateView has run.
        line1Text = findViewById(ViewIds.tvLine1);
        line1View = findViewById(ViewIds.viewLine1);
        line2Text = findViewById(ViewIds.tvLine2);
        line21Text = findViewById(ViewIds.tvLine21);
        DividerView lineView1 = findViewById(ViewIds.viewLine2);
        DividerView lineView2 = findViewById(ViewIds.viewLine3);
        ImageView ivResult = findViewById(ViewIds.ivResult);
        line31Text = findViewById(ViewIds.tvLine31);
        line32Text = findViewById(ViewIds.tvLine32);
        return this;
    }

    public void setFirstStepContent(String txt) {
        line1Text.setText(txt);
    }

    /**
     * Any code other than "01", "02" or "03", including null, leaves line2Text as it was.
     */
    public void setTransType(String transType) {
        if ("03".equals(transType) ||
                "02".equals(transType) ||
                "01".equals(transType)) {
            line2Text.setText(ResourceIds.core_msg_transaction_processing_by_bank);
        }
    }
}
