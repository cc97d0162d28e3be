/*
 * Builds a lookup once, at class load, from Directive ordinal positions to case numbers 1 to 7.
 * Positions 1 to 5 map straight to 1 to 5, then position 7 maps to 6 and position 6 to 7, so the
 * last two are swapped. Slot 0 stays 0.
 */
package app.liveness4;

import app.liveness.selfie.Directive;

// Maps directive ordinals to the case labels of a switch over Directive
public abstract class DirectiveOrdinals {
    public static final int[] $SwitchMap$app$liveness4$Directive;

    static {
        // Slot 7 is written, so Directive must have at least eight constants.
        int[] map = new int[Directive.values().length];
        // Each write has its own try, so a NoSuchFieldError leaves only that one slot at 0 and the
        // rest are still filled.
        try {
            Directive directive = Directive.InitialInstruction;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[5] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[7] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$liveness4$Directive = map;
    }
}
