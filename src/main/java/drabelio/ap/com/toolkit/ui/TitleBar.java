package drabelio.ap.com.toolkit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The behaviour captcha's title line: one centred text the screens set.
 */
public class TitleBar extends TextView {
    public TitleBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
