package app.analysis;

import com.galviza.analysis.data.network.SignatureUtils;
import com.galviza.analysis.utils.StringUtil;

import java.util.function.Supplier;

/**
 * Supplier picked by kind: 0 gives a signature, and any other kind a StringUtil instance.
 */
public final class ProviderSupplier implements Supplier {

    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return SignatureUtils.createSignature();
            default:
                return StringUtil.newInstance();
        }
    }
}
