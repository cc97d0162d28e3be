/*
 * Builds a table once, at class load, from Directive ordinal positions to case numbers: positions
 * 4 to 7 get 1 to 4, and all other slots stay 0.
 */
package app.liveness4;

import app.liveness.selfie.Directive;

// Maps directive ordinals to the case labels of a switch over Directive
public abstract class AnimationDirectiveOrdinals {
    public static final int[] $SwitchMap$app$liveness4$Directive;

    static {
        // Sized to the Directive constant count, so slot 7 needs at least eight constants or an
        // out-of-bounds exception escapes.
        int[] map = new int[Directive.values().length];
        // A NoSuchFieldError skips only this slot, leaving it 0.
        try {
            Directive directive = Directive.InitialInstruction;
            map[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[5] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[7] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$liveness4$Directive = map;
    }
}
