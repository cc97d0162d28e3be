// Stand-in for Toaster (com.hjq.toast): one toast that can be set up, shown and cancelled.
package com.hjq.toast.config;

import android.view.View;

public interface IToast {

    void show();

    void cancel();

    void setText(CharSequence text);

    void setView(View view);

    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);

    void setMargin(float horizontalMargin, float verticalMargin);
}
