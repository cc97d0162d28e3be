package amountutil;

import android.widget.TextView;

/**
 * Points rows of the P2P order detail.
 */
public final class PointsTextHelper {

    private PointsTextHelper() {
    }

    /** The points after their sign ("+" earned, "-" used), e.g. "-120". */
    public static void setSignedPoints(StringBuilder sign, int points, TextView textView) {
        textView.setText(sign.append(points).toString());
    }
}
