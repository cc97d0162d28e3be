/*
 * Shows a text label on two stacked cards and offers three color schemes. Each scheme method sets
 * the outer card, the inner card and the text color together, so switching from one scheme to
 * another leaves no color behind from the previous one. Colors are resolved through ContextCompat
 * with the context kept at construction.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import ui.photo.picker.ColorResIds;
import app.resources2.LayoutRes;
import p2pres.ViewResIds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.custom_view.ColorIds;

import app.theme.ColorRes2;

public class AgentLabelView extends FrameLayout {
    public final Context context;
    public final CardView backgroundCard;
    public final CardView transparentCard;
    public final TextView labelText;

    public AgentLabelView(@NonNull Context context) {
        this(context, null);
    }

    public AgentLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgentLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The card and text lookups below work only because this layout has already been inflated
        // into this view.
        inflate(context, LayoutRes.p2p_agent_label_view_layout, this);
        backgroundCard = findViewById(ViewResIds.p2p_bg1);
        transparentCard = findViewById(ViewResIds.p2p_bg2);
        labelText = findViewById(ViewResIds.p2p_txt);
    }

    /**
     * Changes only the text and no colors, so it can be called before or after any of the theme
     * methods.
     */
    public void setText(String text) {
        labelText.setText(text);
    }

    public final void applyAssistTheme() {
        backgroundCard.setCardBackgroundColor(ContextCompat.getColor(context, ColorRes2.ppColorAssisBackground));
        // The inner card is set transparent here and in applySecondaryTheme; only
        // applyDividerTheme gives it a color of its own.
        transparentCard.setCardBackgroundColor(ContextCompat.getColor(context, ColorIds.transparent));
        labelText.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorWarning));
    }

    public final void applySecondaryTheme() {
        backgroundCard.setCardBackgroundColor(ContextCompat.getColor(context, ColorRes2.ppColorSecondary));
        transparentCard.setCardBackgroundColor(ContextCompat.getColor(context, ColorIds.transparent));
        labelText.setTextColor(ContextCompat.getColor(context, ColorResIds.p2p_theme_color));
    }

    public final void applyDividerTheme() {
        backgroundCard.setCardBackgroundColor(ContextCompat.getColor(context, ColorRes2.ppColorDividerLine));
        transparentCard.setCardBackgroundColor(ContextCompat.getColor(context, ColorRes2.ppColorBackgroundLight));
        labelText.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
    }
}
