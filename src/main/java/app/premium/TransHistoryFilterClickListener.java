/*
 * Sends a click on the transaction history filter layout to one of its two static handlers. The
 * handler is chosen by the clickType given at construction.
 */
package app.premium;

import android.view.View;

import com.galviza.jalrevo.ui.view.TransHistoryFilterLayout;

public final class TransHistoryFilterClickListener implements View.OnClickListener {
    public final int clickType;
    public final TransHistoryFilterLayout layout;

    public TransHistoryFilterClickListener(TransHistoryFilterLayout layout, int clickType) {
        this.clickType = clickType;
        this.layout = layout;
    }

  @Override
  public final void onClick(View view) {
    // Only 0 selects the primary handler; any other value, negatives included, goes to the
    // secondary one.
    switch (clickType) {
      case 0:
        TransHistoryFilterLayout.onPrimaryFilterClick(this.layout);
        return;
      default:
        TransHistoryFilterLayout.onSecondaryFilterClick(this.layout);
        return;
    }
  }
}
