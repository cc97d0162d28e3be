package org.sufficientlysecure.htmltextview;

import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * Applies a typeface looked up once, at construction. If the family can't be resolved, the span
 * leaves the paint's typeface unchanged.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    public static final String FONT_NUMBER_BOLD = "pp-number-bold";
    public static final String FONT_NUMBER_MEDIUM = "pp-number-medium";
    public static final String FONT_NUMBER_REGULAR = "pp-number-regular";

    /**
     * Registry keyed by lower-cased family name. It is static, so a registration affects only
     * spans built after it, never existing ones.
     */
    public static final HashMap d = new HashMap<>();
    public final Typeface b;
    public final String c;

    public CustomTypefaceSpan(String fontFamily) {
        this.c = fontFamily;
        if (fontFamily != null) {
            String fontFamilyLower = fontFamily.toLowerCase();
            Typeface registeredTypeface = null;
            // The generic names map to platform typefaces and can't be overridden by registerFont.
            // Every other name is looked up in the registry.
            switch (fontFamilyLower) {
                case "sans-serif":
                case "sans":
                    registeredTypeface = Typeface.SANS_SERIF;
                    break;
                case "serif":
                    registeredTypeface = Typeface.SERIF;
                    break;
                case "monospace":
                    registeredTypeface = Typeface.MONOSPACE;
                    break;
                default:
                    registeredTypeface = (Typeface) d.get(fontFamilyLower);
                    break;
            }
            if (registeredTypeface != null) {
                b = registeredTypeface;
            } else {
                b = null;
            }
        } else {
            b = null;
        }
    }

    public static void registerFont(String fontFamily, Typeface typeface) {
        registerFont(fontFamily, typeface, null);
    }

    public static void unregisterFont(String fontFamily) {
        if (fontFamily != null) {
            String fontFamilyLower = fontFamily.toLowerCase();
            d.remove(fontFamilyLower);
        }
    }

    public String getFontFamily() {
        return c;
    }

    @Nullable
    public Typeface getTypeface() {
        return b;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        if (b != null) {
            tp.setTypeface(b);
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        if (b != null) {
            paint.setTypeface(b);
        }
    }

    /**
     * A null weight or one outside 100–900 stores the typeface as given. Below API 28 weight
     * collapses to normal or bold (500 gives normal, 600 gives bold), and italic is not carried
     * over.
     */
    public static void registerFont(String fontFamily, Typeface typeface, @Nullable Integer weight) {
        if (fontFamily != null && typeface != null) {
            String fontFamilyLower = fontFamily.toLowerCase();
            if (weight != null && weight >= 100 && weight <= 900) {
                boolean isItalic = (typeface.getStyle() & Typeface.ITALIC) != 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    typeface = Typeface.create(typeface, weight, isItalic);
                } else {
                    int style = Typeface.NORMAL;
                    if (weight >= 600) {
                        style = Typeface.BOLD;
                    }
                    typeface = Typeface.create(typeface, style);
                }
            }
            // Registering the same family again replaces the earlier typeface.
            d.put(fontFamilyLower, typeface);
        }
    }
}
