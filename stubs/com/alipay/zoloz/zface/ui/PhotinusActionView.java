// Stand-in for the coloured-light step view of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// During the coloured-light step the whole screen takes the colour asked for (back to none when it ends).
package com.alipay.zoloz.zface.ui;

import android.graphics.Color;
import android.view.View;

public class PhotinusActionView extends LivenessActionView {

    @Override
    public void changeColor(String color) {
        if (activity == null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.setBackgroundColor(parse(color, Color.TRANSPARENT));
        }
    }
}
