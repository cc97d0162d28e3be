// Stand-in for react-native-svg's length value (npm react-native-svg), under the name the obfuscator
// gave it: a number (a) with its unit (b), the unit types in the SVG specification's order.
package com.horcrux.svg;

public class q_2 {

    public enum Unit {
        UNKNOWN,
        NUMBER,
        PERCENTAGE,
        EMS,
        EXS,
        PX,
        CM,
        MM,
        IN,
        PT,
        PC,
    }

    public final double a;
    public final Unit b;

    public q_2(double value, Unit unit) {
        this.a = value;
        this.b = unit;
    }
}
