/*
 * Comparator with two unrelated orders chosen by type. Type 0 orders betting billers by the first
 * letter that the dialog derives from each name. Any other type orders Rational values by how
 * close each is to a target ratio, closest first. The context is the PickBettingBillerDialog in
 * the first case and the target Rational in the second, so it must match the type or the casts
 * fail.
 */
package app.betting.ui;

import android.util.Rational;

import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean;
import com.galviza.jalrevo.betting.ui.dialog.PickBettingBillerDialog;

import java.util.Comparator;

import util.compare.ComparableUtils;

public final class BillerNameComparator implements Comparator {
    public final Object context;
    public final int type;

    public BillerNameComparator(Object obj, int i) {
        this.type = i;
        this.context = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                BettingBillerListItemBean bettingBillerListItemBean = (BettingBillerListItemBean) obj;
                BettingBillerListItemBean bettingBillerListItemBean2 = (BettingBillerListItemBean) obj2;
                String billerName = bettingBillerListItemBean.getBillerName();
                PickBettingBillerDialog pickBettingBillerDialog = (PickBettingBillerDialog) this.context;
                String firstLetter = pickBettingBillerDialog.getFirstLetter(billerName);
                // Null and "#" both become the empty string, so they compare equal to each other;
                // the other name gets the same mapping where the comparison is made.
                if (firstLetter == null) {
                    firstLetter = "";
                }
                String str = "";
                // "#" sorts as an empty letter
                if (firstLetter.equals("#")) {
                    firstLetter = str;
                }
                String otherFirstLetter = pickBettingBillerDialog.getFirstLetter(bettingBillerListItemBean2.getBillerName());
                if (otherFirstLetter == null) {
                    otherFirstLetter = "";
                }
                return ComparableUtils.compareNullable(firstLetter, !otherFirstLetter.equals("#") ? otherFirstLetter : str);
            default:
                Rational rational = (Rational) obj;
                Rational rational2 = (Rational) obj2;
                Rational rational3 = (Rational) this.context;
                // Closeness of each aspect ratio to the target, as a ratio no greater than 1
                float floatValue = rational.floatValue();
                float floatValue2 = rational3.floatValue();
                // Dividing the smaller value by the larger gives 1 for an exact match and less
                // otherwise; target 16/9 (about 1.778) and candidate 4/3 (about 1.333) give 0.75.
                float closeness = floatValue > floatValue2 ? floatValue2 / floatValue : floatValue / floatValue2;
                float floatValue3 = rational2.floatValue();
                float floatValue4 = rational3.floatValue();
                // The second value's closeness is compared against the first's, so the ratio
                // nearer the target sorts earlier.
                return Float.compare(floatValue3 > floatValue4 ? floatValue4 / floatValue3
                        : floatValue3 / floatValue4, closeness);
        }
    }
}
