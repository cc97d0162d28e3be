/*
 * Thread-local whose first value on each thread depends on kind: 0 makes a signature, 1 makes a
 * StringUtil instance, and any other kind asks the wrapped supplier.
 */
package app.analysis;

import com.galviza.analysis.data.network.SignatureUtils;
import com.galviza.analysis.utils.StringUtil;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {

    public final Supplier supplier;
    public final int kind;


    public SupplierThreadLocal(Supplier supplier, int kind) {
        super();
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue() {
        // Every branch casts supplier to ProviderSupplier and then uses it, so a supplier of
        // another type or a null supplier fails here.
        switch (kind) {
            case 0:
                ((ProviderSupplier) supplier).getClass();
                return SignatureUtils.createSignature();
            case 1:
                ((ProviderSupplier) supplier).getClass();
                return StringUtil.newInstance();
            default:
                return ((ProviderSupplier) supplier).get();
        }
    }
}
