// Stands in for kotlin-stdlib's kotlin.jvm.internal.Ref.ObjectRef under the release build's merged holder name x_2.
package kotlin.jvm.internal;

/**
 * Stands in for x_2, the release build's merged holder class: kind 0, the only one the callers
 * make, is kotlin.jvm.internal.Ref.ObjectRef, a box a lambda and its caller share; b is its element.
 */
public final class x_2 {
    public final int a;
    public Object b;

    public x_2(int kind) {
        this.a = kind;
    }

    @Override
    public String toString() {
        return String.valueOf(b);
    }
}
