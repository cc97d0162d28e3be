// Stand-in for Toaster (com.hjq.toast): decides how and when a requested toast is shown.
package com.hjq.toast.config;

import app.common.prefs.ToastConfig;

public interface IToastStrategy {

    void showToast(ToastConfig params);
}
