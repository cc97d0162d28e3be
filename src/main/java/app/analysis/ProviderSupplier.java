package app.analysis;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import com.galviza.analysis.data.network.SignatureUtils;
import com.galviza.analysis.utils.StringUtil;

import java.util.function.Supplier;

/**
 * Supplier picked by kind: 0 gives a signature, 1 a StringUtil instance, and any other value a new
 * e_2 on each call.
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
                return SignatureUtils.getSignature();
            case 1:
                return StringUtil.newInstance();
            default:
                SupplierThreadLocal threadLocal = Utf8Old.b;
                return new androidx.emoji2.text.flatbuffer.e_2();
        }
    }
}
