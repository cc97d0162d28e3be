// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the description text of a chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }
}
