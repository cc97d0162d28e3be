package contactres;

import com.galviza.jalrevo.R;

public final class ResLayout {
    private ResLayout() {
    }

    public static final int ct_select_multi_mobile_contacts_fragment = R.layout.ct_select_multi_mobile_contacts_fragment;
}
