/*
 * Renders one appointment: a time line built from a day label and start and end hours, a booking
 * code with a copy button, an info line, a missed marker and a status icon. bindAppointment takes
 * every field at once and chooses the styling from a status number from 1 to 5. States 1 to 3
 * share applyActiveStyle, while 4 and 5 grey out the time and code, hide the copy button and
 * strike the code through. The booking-code rows are shown or hidden by whether the code is empty,
 * and this happens before the status switch runs.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.text.UtilHelpers;

import app.common.prefs.AppUtils2;

import app.resources.DrawableRes2;
import app.resources2.LayoutRes;
import app.p2p.resources.P2pStringIds;
import p2pres.ViewResIds;

import app.callback2.ActionClickListener;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.StringHelpers;

import app.resources9.ResourceIds;

import java.util.Calendar;

public class AppointDetailView extends FrameLayout {
    /**
     * Used for the time and code text by applyActiveStyle; greyColor below replaces it for those
     * texts in states 4 and 5.
     */
    public static final int darkColor = Color.parseColor("#202046");

    public static final int greyColor = Color.parseColor("#C0C3C8");

    public final Context context;
    public final View missedSymbol;

    public final ImageView statusIcon;
    public final TextView timeText;
    public final TextView bookingCodeLabel;
    public final View bookingCodeModule;
    public final TextView codeText;
    public final ImageView copyButton;
    public final TextView infoText;

    public AppointDetailView(@NonNull Context context) {
        this(context, null);
    }

    public AppointDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppointDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, LayoutRes.p2p_appoint_detail_view_layout, this);
        missedSymbol = findViewById(ViewResIds.p2p_missed_symbol);
        statusIcon = findViewById(ViewResIds.p2p_z);
        timeText = findViewById(ViewResIds.p2p_time);
        bookingCodeLabel = findViewById(ViewResIds.p2p_booking_code_label);
        bookingCodeModule = findViewById(ViewResIds.p2p_booking_code_module);
        codeText = findViewById(ViewResIds.p2p_code);
        copyButton = findViewById(ViewResIds.p2p_copy);
        infoText = findViewById(ViewResIds.p2p_info);
    }

    /**
     * Rebinding the same view works because each state sets the marker, icon, colors and copy
     * button again. State 1, however, leaves the code and info text as an earlier bind set them.
     */
    public final void bindAppointment(int status,
                                long dateValue,
                                long startTime,
                                long endTime,
                                boolean isMissed,
                                String bookingCode) {
        String dateText = AppUtils2.getRelativeDayLabel(dateValue, startTime);
        String startTimeText;
        String endTimeText;
        Calendar calendar = Calendar.getInstance();
        // Only the hour of each timestamp is read, in the default time zone, so minutes are
        // dropped: a start at 9:30 and an end at 11:45 give 9 and 11.
        calendar.setTimeInMillis(startTime);
        int startHour = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.setTimeInMillis(endTime);
        int endHour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours before 12 keep their number with "am", with 0 shown as 12; from 12 on they take "pm"
        // and from 13 on, 12 is subtracted, so 9 shows as "9am" and 15 as "3pm".
        if (startHour < 12) {
            startTimeText = UtilHelpers.concatIntAndString(startHour == 0 ? 12 : startHour, "am");
        } else {
            startTimeText = (startHour > 12 ? startHour - 12 : 12) + "pm";
        }
        if (endHour < 12) {
            endTimeText = UtilHelpers.concatIntAndString(endHour == 0 ? 12 : endHour, "am");
        }else {
            endTimeText = (endHour > 12 ? endHour - 12 : 12) + "pm";
        }
        // With a start hour of 0 and an end hour of 13, this yields the day label followed by "
        // 12am-1pm".
        timeText.setText(StringHelpers.concat(dateText, " ", startTimeText, "-", endTimeText));
        // The copy listener is set before the empty check, so it is replaced on every bind,
        // including when the code is null or empty.
        copyButton.setOnClickListener(new ActionClickListener(bookingCode, 3));
        // TextUtils.isEmpty treats both null and "" as no code, and the label, code module and
        // info line are then hidden together.
        boolean hasCode = !TextUtils.isEmpty(bookingCode);
        if (hasCode) {
            bookingCodeLabel.setVisibility(View.VISIBLE);
            bookingCodeModule.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.VISIBLE);
        } else {
            bookingCodeLabel.setVisibility(View.GONE);
            bookingCodeModule.setVisibility(View.GONE);
            infoText.setVisibility(View.GONE);
        }
        // A status outside 1 to 5 matches no case, so the marker, icon, colors, copy button and
        // texts keep whatever an earlier bind set.
        switch (status) {
            case 1:
                missedSymbol.setVisibility(View.GONE);
                applyActiveStyle();
                break;
            case 2:
                // Only state 2 reads isMissed; every other state hides the marker.
                if (isMissed) {
                    missedSymbol.setVisibility(View.VISIBLE);
                } else {
                    missedSymbol.setVisibility(View.GONE);
                }
                applyActiveStyle();
                setBookingCode(bookingCode);
                setInfo(context.getString(P2pStringIds.p2p_str_please_provide_this_code_at_______));
                break;
            case 3:
                missedSymbol.setVisibility(View.GONE);
                applyActiveStyle();
                setBookingCode(bookingCode);
                setInfo(context.getString(P2pStringIds.p2p_str_checked));
                break;
            case 4:
                missedSymbol.setVisibility(View.GONE);
                // States 4 and 5 differ only in the info string: 4 shows the checked text, as
                // state 3 does, and 5 shows the cancelled text.
                statusIcon.setImageResource(DrawableRes2.p2p_z_grey);
                timeText.setTextColor(greyColor);
                codeText.setTextColor(greyColor);
                copyButton.setVisibility(View.GONE);
                // A null code skips the strikethrough, and the code text is not set during this
                // bind.
                if (bookingCode != null) {
                    SpannableString spannableString = new SpannableString(bookingCode);
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    // The span runs from index 0 to the code's length, so every character of the
                    // code is struck through.
                    spannableString.setSpan(strikethroughSpan,0, bookingCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setBookingCode(spannableString);
                }
                setInfo(context.getString(P2pStringIds.p2p_str_checked));
                break;
            case 5:
                missedSymbol.setVisibility(View.GONE);
                statusIcon.setImageResource(DrawableRes2.p2p_z_grey);
                timeText.setTextColor(greyColor);
                codeText.setTextColor(greyColor);
                copyButton.setVisibility(View.GONE);
                if (bookingCode != null) {
                    SpannableString spannableString = new SpannableString(bookingCode);
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    spannableString.setSpan(strikethroughSpan,0, bookingCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setBookingCode(spannableString);
                }
                setInfo(context.getString(ResourceIds.core_cancelled));
                break;
        }
    }

    /**
     * Also undoes the grey icon, grey text and hidden copy button set by states 4 and 5, so a view
     * first bound as state 5 looks normal when rebound as state 1, 2 or 3.
     */
    public final void applyActiveStyle() {
        statusIcon.setImageResource(DrawableRes2.p2p_z);
        timeText.setTextColor(darkColor);
        codeText.setTextColor(darkColor);
        copyButton.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a CharSequence so that the struck-through SpannableString keeps its span when it is
     * set.
     */
    private void setBookingCode(CharSequence text) {
        codeText.setText(text);
    }

    private void setInfo(String text) {
        infoText.setText(text);
    }
}
