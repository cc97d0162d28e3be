// Stands in for kotlin-stdlib's kotlin.ResultKt under the name the hand-written suspend lambdas call;
// A(result) hands on to ResultKt.throwOnFailure(result).
package y4;

import kotlin.ResultKt;

public final class a_2 {

    private a_2() {
    }

    public static void A(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
