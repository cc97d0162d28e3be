/*
 * Looks up a child of the bottom info view on each invoke: selector 0 returns the content TextView
 * and any other value returns the icon ImageView. Nothing is cached, so every call runs
 * findViewById again and returns null if the child is absent.
 */
package app.credit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources7.ViewIds;
import com.galviza.jalrevo.credit.view.LoanHomeBottomInfoView;

import kotlin.jvm.functions.Function0;

public final class BottomInfoViewLookup implements Function0 {

    public final int selector;

    public final LoanHomeBottomInfoView view;

    public BottomInfoViewLookup(LoanHomeBottomInfoView loanHomeBottomInfoView, int selector) {
        this.selector = selector;
        this.view = loanHomeBottomInfoView;
    }

    @Override
    public final Object invoke() {

        View root = this.view;
        switch (selector) {


            case 0:


                return (TextView) root.findViewById(ViewIds.tvContent);


            default:


                return (ImageView) root.findViewById(ViewIds.ivIcon);

        }
    }
}
