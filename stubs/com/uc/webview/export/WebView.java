// Stand-in for the WebView class of the UC U4 web view SDK, which no registry serves and which this
// machine does not have. The app only asks whether an object is one (ViewLibraryChecks); this view is a
// plain container that renders nothing itself, so no page is ever shown through it.
package com.uc.webview.export;

import android.content.Context;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    public WebView(Context context) {
        super(context);
    }
}
