/*
 * Supplies one TextView from inside a CountDownView on each call, chosen by an index fixed at
 * construction: 0 gives seconds, 1 the minute colon, 2 minutes, 3 the hour colon, and any other
 * value hours. Nothing is cached, so each invoke runs a new findViewById.
 */
package com.galviza.jalrevo.custom_view;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** Looks up one of the count-down text views; viewIndex selects which one. */
public final class CountDownViewTextLookup implements Function0 {
    public final int viewIndex;
    public final CountDownView view;

    public CountDownViewTextLookup(CountDownView countDownView, int i) {
        this.viewIndex = i;
        this.view = countDownView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final TextView invoke() {
        CountDownView countDownView = this.view;
        // Indices outside 0 to 3, negatives included, fall to the default branch and yield the
        // hour view; for example, 7 returns tv_cd_hour.
        switch (this.viewIndex) {
            case 0:
                int i = CountDownView.DEFAULT_VALUE;
                return countDownView.findViewById(R.id.tv_cd_second);
            case 1:
                int i2 = CountDownView.DEFAULT_VALUE;
                return countDownView.findViewById(R.id.tv_colon_minute);
            case 2:
                int i3 = CountDownView.DEFAULT_VALUE;
                return countDownView.findViewById(R.id.tv_cd_minute);
            case 3:
                int i4 = CountDownView.DEFAULT_VALUE;
                return countDownView.findViewById(R.id.tv_colon_hour);
            default:
                int i5 = CountDownView.DEFAULT_VALUE;
                return countDownView.findViewById(R.id.tv_cd_hour);
        }
    }
}
