/*
 * Orders ProductBean items by a time field in descending order. sortField picks the field: 1
 * selects getPayTime and any other value selects getCashTime. The comparison always passes the
 * second argument's time first and the first argument's time second. For example, with pay times
 * 100 for a and 200 for b, compare(a, b) becomes compareValues(200, 100), which is positive, so b
 * sorts before a. Kotlin's compareValues treats null as smaller than any value, so items with no
 * time sort last.
 */
package app.cashbox;

import com.galviza.jalrevo.valrebex.bean.ProductBean;

import java.util.Comparator;

public final class ProductTimeComparator implements Comparator {
    public final int type;
    public final int sortField;

    public ProductTimeComparator(int sortField, int type) {
        this.type = type;
        this.sortField = sortField;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Every branch, including default, runs the same comparison, so the type value does not
        // change the resulting order.
        switch (this.type) {
            case 0: {
                ProductBean productBean = (ProductBean) obj2;
                int i = this.sortField;
                Long time = i == 1 ? productBean.getPayTime() : productBean.getCashTime();
                ProductBean productBean2 = (ProductBean) obj;
                return kotlin.comparisons.ComparisonsKt.compareValues(time, i == 1 ? productBean2.getPayTime() : productBean2.getCashTime());
            }
            case 1: {
                ProductBean productBean3 = (ProductBean) obj2;
                int i2 = this.sortField;
                Long time = i2 == 1 ? productBean3.getPayTime() : productBean3.getCashTime();
                ProductBean productBean4 = (ProductBean) obj;
                return kotlin.comparisons.ComparisonsKt.compareValues(time, i2 == 1 ? productBean4.getPayTime() : productBean4.getCashTime());
            }
            case 2: {
                ProductBean productBean5 = (ProductBean) obj2;
                int i3 = this.sortField;
                Long time = i3 == 1 ? productBean5.getPayTime() : productBean5.getCashTime();
                ProductBean productBean6 = (ProductBean) obj;
                return kotlin.comparisons.ComparisonsKt.compareValues(time, i3 == 1 ? productBean6.getPayTime() : productBean6.getCashTime());
            }
            default: {
                ProductBean productBean7 = (ProductBean) obj2;
                int i4 = this.sortField;
                Long time = i4 == 1 ? productBean7.getPayTime() : productBean7.getCashTime();
                ProductBean productBean8 = (ProductBean) obj;
                return kotlin.comparisons.ComparisonsKt.compareValues(time, i4 == 1 ? productBean8.getPayTime() : productBean8.getCashTime());
            }
        }
    }
}
