package csres;

public final class CsStrings {
    private CsStrings() {
    }

    public static final int cs_cl_interest_reduce_to = 2132019043;
    public static final int cs_pay_in_s = 2132019835;
}
