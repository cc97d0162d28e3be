/*
 * Routes a click in the more-menu dialog to one of its static click handlers, passing the dialog
 * and the clicked view. eventType selects open-in-browser, reload, copy-link or dismiss.
 */
package app.webview;

import android.view.View;

import androidx.annotation.NonNull;

import com.jalrevo.lib.webview.container.dialog.MoreMenuDialog;

/**
 * 更多菜单点击监听器
 */
public final class MoreMenuClickListener implements android.view.View.OnClickListener {
    /**
     * 构造函数
     *
     * @param menuInfo 更多菜单对话框
     * @param eventType 事件类型
     */

    public final int eventType ;
    public final MoreMenuDialog menuInfo;

    public MoreMenuClickListener(@NonNull MoreMenuDialog menuInfo , int eventType ) {
        this.eventType = eventType;
        this.menuInfo = menuInfo;
    }

    @Override
    public  void onClick(@NonNull  View v){
        // eventType is fixed at construction, so each button needs its own listener instance.
        switch (eventType){
            case 0:
                MoreMenuDialog.openBrowserClick(menuInfo,v);
                break;
            case 1:
                MoreMenuDialog.reloadClick(menuInfo,v);
                break;
            case 2:
                MoreMenuDialog.copyLinkClick(menuInfo,v);
                break;
            // Any value other than 0, 1 or 2, negatives included, dismisses the dialog.
            default:
                MoreMenuDialog.dismissClick(menuInfo,v);
                break;

        }

    }

   
}
