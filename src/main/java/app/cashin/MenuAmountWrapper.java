/*
 * Base for holders that keep a row's root view, its Context and its amount TextView. The mode
 * given at construction picks the id set used to find the amount view, and setVisibility acts on
 * the root view.
 */
package app.cashin;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.resources4.ViewIdRes;

import app.resources7.ViewIds;

/**
 * amountView and view hold the amount TextView and the root view.
 */
public abstract class MenuAmountWrapper {
  public final int mode;
  public final Context context;
  public Object amountView, view;

  public MenuAmountWrapper(View rootView, int mode) {
    this.mode = mode;
    // Mode 1 finds tvAmount through ViewIds; any other mode uses ViewIdRes.
    switch (mode) {
      case 1:
        context = rootView.getContext();
        view = rootView;
        amountView = (TextView) rootView.findViewById(ViewIds.tvAmount);
        return;
      default:
        context = rootView.getContext();
        view = rootView;
        amountView = (TextView) rootView.findViewById(ViewIdRes.tvAmount);
        return;
    }
  }

    public void setVisibility(int visibility) {
        switch (mode) {
            case 0:
                // A null root is ignored.
                if (view != null)
                    ((View) view).setVisibility(visibility);
                return;
            default:
                if (view != null)
                    ((View) view).setVisibility(visibility);

                return;
        }
    }
}
