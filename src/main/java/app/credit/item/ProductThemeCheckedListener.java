package app.credit.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.ColorRes;
import app.view.ViewExtensionsKt;

import com.galviza.jalrevo.credit.bean.ProductThemeInfo;
import com.galviza.jalrevo.credit.bean.ProductThemeInfoButton;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;

/**
 * Ties a TextView's look and click handling to a checkbox state. When checked, the view is
 * enabled, styled from the theme's button info, and given a debounced listener that runs
 * clickAction. When unchecked, the view is disabled, tinted with the assist text colour, and has
 * its click listener cleared.
 */
public final class ProductThemeCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    public final TextView textView;
    public final LoanItemProvider themeHolder;
    public final ProductThemeInfo themeInfo;
    /**
     * Wrapped in a new InvokeClickListener of kind 1 each time the box becomes checked.
     */
    public final Function0<Unit> clickAction;

    public ProductThemeCheckedListener(TextView textView, LoanItemProvider themeHolder, ProductThemeInfo themeInfo, Function0<Unit> clickAction)
    {
        this.textView = textView;
        this.themeHolder = themeHolder;
        this.themeInfo = themeInfo;
        this.clickAction = clickAction;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        textView.setEnabled(isChecked);
        boolean enable = isChecked;
        if (enable) {
            // If there is no theme info or no button, the view is still enabled and clickable but
            // keeps whatever styling it had before.
            if (themeInfo != null) {
                ProductThemeInfoButton button = themeInfo.button;
                if (button != null) {
                    button.applyTheme(textView);
                }
            }
        } else {
            // The tint colour is resolved against the provider's context each time the box is
            // unchecked.
            Context context = themeHolder.getContext();
            int colorRes = ColorRes.ppColorTextAssist;
            textView.setBackgroundTintList(ColorStateList.valueOf(CommonViewExtKt.colorInt(colorRes, context)));
        }
        if (enable) {
            // Each check installs a fresh listener for clickAction. The else branch sets the click
            // listener to null so an unchecked view runs nothing through setOnClickListener.
            ViewExtensionsKt.setDebouncedClickListener(textView, new InvokeClickListener(clickAction, 1));
        } else {
            textView.setOnClickListener(null);
        }
    }
}
