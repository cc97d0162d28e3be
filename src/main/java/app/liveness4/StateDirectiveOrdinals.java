/*
 * Builds a lookup once, at class load, from Directive ordinal positions to case numbers 1 to 7.
 * Positions 0, 1, 4 and 5 map to 1 to 4, position 7 maps to 5, 6 to 6, and 8 to 7. Slots 2 and 3
 * stay 0.
 */
package app.liveness4;

import app.liveness.selfie.Directive;

// Maps directive ordinals to the case labels of a switch over Directive
public abstract class StateDirectiveOrdinals {
    public static final int[] $SwitchMap$app$liveness4$Directive;

    static {
        // Slot 8 is written, so Directive must have at least nine constants or an out-of-bounds
        // exception escapes.
        int[] map = new int[Directive.values().length];
        // A NoSuchFieldError skips only this slot, leaving it 0.
        try {
            Directive directive = Directive.InitialInstruction;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[7] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[6] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            Directive directive = Directive.InitialInstruction;
            map[8] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$liveness4$Directive = map;
    }
}
