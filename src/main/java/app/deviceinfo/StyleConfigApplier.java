/*
 * Applies server style configs to Android views. For a base style, the size goes on first and then
 * a background drawable built from the colors, corner radius and stroke. For a text style, the
 * base style goes on first and then the text color and size. Colors must match "#RRGGBB" or "#RGB"
 * or they are skipped. Exceptions are caught and printed, not thrown.
 */
package app.deviceinfo;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.agreement.LoanAgreementHelper;

import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig;
import com.galviza.jalrevo.core.bean.style_config.CornerRadius;
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig;

import java.util.List;

import kotlin.text.Regex;

public abstract class StyleConfigApplier {

    public static void applyBaseStyle(View view, BaseStyleConfig baseStyleConfig) {

        Integer strokeWidthValue;
        int parseColor;

        if (baseStyleConfig != null) {
            try {
                // A view that is not a ViewGroup gets null, so applyLayoutSize returns and its
                // size is not changed. TextView is one such view.
                applyLayoutSize(view instanceof ViewGroup ? (ViewGroup) view : null, baseStyleConfig.getHeight(), baseStyleConfig.getWidth());
                List<String> bgColors = baseStyleConfig.getBgColors();
                // A null list counts as empty, so the single bgColor branch is tried instead.
                if ((bgColors != null ? bgColors.size() : 0) > 0) {
                    List<String> colors = baseStyleConfig.getBgColors();
                    // A null view stops here, after the size step and before any drawable is
                    // built.
                    if (colors == null || view == null) {
                        return;
                    }
                    CornerRadius cornerRadius = baseStyleConfig.getCornerRadius();
                    if (cornerRadius == null) {
                        cornerRadius = new CornerRadius();
                    }
                    Integer strokeWidth = baseStyleConfig.getStrokeWidth();
                    if (strokeWidth != null) {
                        strokeWidthValue = strokeWidth;
                    } else {
                        strokeWidthValue = 0;
                    }
                    // A missing stroke width becomes 0.
                    int intValue = strokeWidthValue.intValue();
                    // 0 is the stroke color used when no stroke color is given or it is not a
                    // valid hex color.
                    parseColor = 0;
                    if (!TextUtils.isEmpty(baseStyleConfig.getStrokeColor())) {
                        String strokeColor = baseStyleConfig.getStrokeColor();
                        if (strokeColor == null) {
                            strokeColor = "";
                        }
                        // Only "#" followed by 6 or 3 hex digits passes. "#80FF0000" or "red"
                        // leaves the stroke color at 0.
                        if (new Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$").matches(strokeColor)) {
                            String strokeColorValue = baseStyleConfig.getStrokeColor();
                            if (strokeColorValue == null) {
                                strokeColorValue = "";
                            }
                            parseColor = parseHexColor(strokeColorValue);
                        }
                    }
                    // The whole color list goes to the state drawable. A non-empty list takes
                    // priority over bgColor.
                    view.setBackground(LoanAgreementHelper.INSTANCE.createStateDrawable(colors, cornerRadius, intValue, parseColor));
                } else if (!TextUtils.isEmpty(baseStyleConfig.getBgColor())) {
                    String bgColor = baseStyleConfig.getBgColor();
                    if (bgColor == null || view == null) {
                        return;
                    }
                    CornerRadius configRadius = baseStyleConfig.getCornerRadius();
                    CornerRadius cornerRadius = configRadius != null ? configRadius : new CornerRadius();
                    Integer strokeWidth = baseStyleConfig.getStrokeWidth();
                    if (strokeWidth != null) {
                        strokeWidthValue = strokeWidth;
                    } else {
                        strokeWidthValue = 0;
                    }
                    int intValue = strokeWidthValue.intValue();
                    parseColor = 0;
                    if (!TextUtils.isEmpty(baseStyleConfig.getStrokeColor())) {
                        String strokeColor = baseStyleConfig.getStrokeColor();
                        if (strokeColor == null) {
                            strokeColor = "";
                        }
                        if (new Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$").matches(strokeColor)) {
                            String strokeColorValue = baseStyleConfig.getStrokeColor();
                            if (strokeColorValue == null) {
                                strokeColorValue = "";
                            }
                            parseColor = parseHexColor(strokeColorValue);
                        }
                    }
                    view.setBackground(LoanAgreementHelper.INSTANCE.createButtonBackground(bgColor, cornerRadius, intValue, parseColor));
                }
            } catch (Throwable e) {
                // Any failure, including a color that Color.parseColor rejects, is only printed. A
                // size already set above stays in place.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sizes are in dp and pass through dip2px. A null dimension keeps its current value, and the
     * method returns early if both are null or the view has no layout params.
     */
    public static void applyLayoutSize(ViewGroup viewGroup, Float height, Float width) {
        if (height == null && width == null) {
            return;
        }
        if (viewGroup == null) {
            return;
        }
        if (viewGroup.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        // The four named params types all extend MarginLayoutParams, and every branch does the
        // same thing. Params that are not MarginLayoutParams are left unchanged.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            if (height != null) {
                float heightDp = height.floatValue();
                ((FrameLayout.LayoutParams) layoutParams).height = com.galviza.jalrevo.util.ScreenUtils.dip2px(heightDp);
            }
            if (width != null) {
                float widthDp = width.floatValue();
                ((FrameLayout.LayoutParams) layoutParams).width = com.galviza.jalrevo.util.ScreenUtils.dip2px(widthDp);
            }
            // Passing the params back through setLayoutParams is what makes the view lay out again
            // with the new size.
            viewGroup.setLayoutParams(layoutParams);
            return;
        }
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            if (height != null) {
                float heightDp = height.floatValue();
                ((RelativeLayout.LayoutParams) layoutParams).height = com.galviza.jalrevo.util.ScreenUtils.dip2px(heightDp);
            }
            if (width != null) {
                float widthDp = width.floatValue();
                ((RelativeLayout.LayoutParams) layoutParams).width = com.galviza.jalrevo.util.ScreenUtils.dip2px(widthDp);
            }
            viewGroup.setLayoutParams(layoutParams);
            return;
        }
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            if (height != null) {
                float heightDp = height.floatValue();
                ((ConstraintLayout.LayoutParams) layoutParams).height = com.galviza.jalrevo.util.ScreenUtils.dip2px(heightDp);
            }
            if (width != null) {
                float widthDp = width.floatValue();
                ((ConstraintLayout.LayoutParams) layoutParams).width = com.galviza.jalrevo.util.ScreenUtils.dip2px(widthDp);
            }
            viewGroup.setLayoutParams(layoutParams);
            return;
        }
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            if (height != null) {
                float heightDp = height.floatValue();
                ((LinearLayout.LayoutParams) layoutParams).height = com.galviza.jalrevo.util.ScreenUtils.dip2px(heightDp);
            }
            if (width != null) {
                float widthDp = width.floatValue();
                ((LinearLayout.LayoutParams) layoutParams).width = com.galviza.jalrevo.util.ScreenUtils.dip2px(widthDp);
            }
            viewGroup.setLayoutParams(layoutParams);
            return;
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            if (height != null) {
                float heightDp = height.floatValue();
                ((ViewGroup.MarginLayoutParams) layoutParams).height = com.galviza.jalrevo.util.ScreenUtils.dip2px(heightDp);
            }
            if (width != null) {
                float widthDp = width.floatValue();
                ((ViewGroup.MarginLayoutParams) layoutParams).width = com.galviza.jalrevo.util.ScreenUtils.dip2px(widthDp);
            }
            viewGroup.setLayoutParams(layoutParams);
        }
    }

    /**
     * A background (size and colors) style on any view, as applyBaseStyle applies it. A text
     * view with a text style takes the overload below.
     */
    public static void applyStyle(View view, BaseStyleConfig baseStyleConfig) {
        applyBaseStyle(view, baseStyleConfig);
    }

    /**
     * Parses "#RRGGBB" or "#RGB"; the short form is widened to six digits first.
     */
    public static int parseHexColor(String color) {
        // Precondition: the string is non-null. A 4-character string is taken as "#RGB", so "#F0A"
        // becomes "#FF00AA". Any other length goes to Color.parseColor unchanged, and it throws on
        // formats it does not accept.
        if (color.length() == 4) {
            char r = color.charAt(1), g = color.charAt(2), b = color.charAt(3);
            color = "#" + r + r + g + g + b + b;
        }
        return Color.parseColor(color);
    }

    /**
     * Called in place of the View overload when the argument types are statically a TextView and a
     * TextStyleConfig.
     */
    public static void applyStyle(TextView textView, TextStyleConfig textStyleConfig) {

        String textColor;

        try {
            // Only the background takes effect here; a TextView is not a ViewGroup, so the size
            // fields are not applied.
            applyBaseStyle(textView, textStyleConfig);
            if (textStyleConfig != null && (textColor = textStyleConfig.getTextColor()) != null) {
                // An empty color is turned into null, so it is skipped and the current text color
                // stays.
                if (TextUtils.isEmpty(textColor)) {
                    textColor = null;
                }
                if (textColor != null && new Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$").matches(textColor) && textView != null) {
                    textView.setTextColor(parseHexColor(textColor));
                }
            }
            if (textStyleConfig != null) {
                Number textSize = textStyleConfig.getTextSize();
                if (textSize != null) {
                    float textSizeSp = textSize.floatValue();
                    if (textView != null) {
                        // The size is set in sp, so it follows the user's font scale setting.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
