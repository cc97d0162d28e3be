package app.home3;

import android.view.View;
import android.widget.TextView;

/**
 * Plain holder for one saving item's views; every field is null until assigned.
 */
public final class SavingItemViews {

       public View rootView;
       public TextView titleText;
       public TextView subtitleText;
       public TextView valueText;

}
