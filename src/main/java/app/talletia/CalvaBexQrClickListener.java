/*
 * Forwards taps on a CalvaBexQrView to one of its optional callbacks, chosen by listenerType,
 * after filtering out rapid repeat clicks.
 */
package app.talletia;

import android.view.View;

import androidx.annotation.NonNull;

import app.util.CommonUtils;

import com.galviza.jalrevo.send_money.ui.view.calvabex.CalvaBexQrView;

import kotlin.jvm.functions.Function0;

/**
 * KK车QR点击监听器
 */
public final class CalvaBexQrClickListener implements View.OnClickListener {
    /**
     * 构造函数
     *
     * @param view KK车QR视图
     * @param listenerType 监听器类型，0表示启用单击，其他表示敲击刷新
     */


    public final int listenerType;
    public final CalvaBexQrView view;

    


    @Override
    public void onClick(View v) {
        // Callbacks are read from the view on each click, so replacing them on the view after
        // construction takes effect.
        CalvaBexQrView calvaBexQrView =  this.view;

        switch (listenerType){
            case 0:
                // A rapid repeat click is dropped before the callback is looked up, and a null
                // callback is skipped.
                if(!CommonUtils.isRapidClick()){
                    Function0 listener = calvaBexQrView.enableClickListener;
                    if (null != listener){
                        listener.invoke();
                    }
                }
        
                break;
            default:
                // Refresh is also skipped while the view's status is 2.
                if(!CommonUtils.isRapidClick() && calvaBexQrView.status != 2){
                    Function0 listener = calvaBexQrView.tapToRefreshListener;
                    if (null != listener){
                        listener.invoke();
                    }
                }
                break;
        }
        
    }

    public CalvaBexQrClickListener(@NonNull CalvaBexQrView view,int listenerType){
        this.listenerType = listenerType;
        this.view = view;
    }

}
