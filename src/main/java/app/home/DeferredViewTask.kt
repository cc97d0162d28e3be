/*
 * Runs one of two deferred UI actions chosen by kind. Kind 0 offers the auto-logout dialog; any
 * other kind plays a circular reveal. The duration argument serves as the stored pref value in the
 * first case and as the animation length in the second.
 */
package app.home

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.view.ViewAnimationUtils
import app.common.prefs.AppUtils2 as AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.provider.IAccountModule
import com.galviza.jalrevo.ui.activity.HomeActivity

class DeferredViewTask(val kind:Int, val duration:Long, val target:KeyEvent.Callback):Runnable{
    override fun run(){
        when(kind){
            0->{
                // Offers the auto-logout options and records the time once the dialog is shown
                val module=ARouter.getInstance().navigation(IAccountModule::class.java)
                val activity=target as HomeActivity
                val dialog:Dialog?=module?.buildAutoLogoutOptionsDialog(activity)
                // The pref is written only when a dialog was built and showDialog returned true
                // for it.
                if(dialog!=null && activity.homeDialogState().showDialog(dialog,99)){
                    AppUtils.putLongPref(duration,"main_sp_check_auto_logout")
                }
            }
            else->{
                val v=target as View
                // A detached view is skipped, since a circular reveal cannot start on a view that
                // is not attached to a window.
                if(!v.isAttachedToWindow)return
                v.visibility=View.VISIBLE
                val cx=v.width/2
                val cy=v.height/2
                // The end radius is the larger side, so it covers the view. For example, a 200x100
                // view gives radius 200 from centre (100,50), which is more than the half-diagonal
                // of about 112.
                val radius=maxOf(v.width,v.height)
                val anim=ViewAnimationUtils.createCircularReveal(v,cx,cy,0f,radius.toFloat())
                anim.duration=duration
                anim.start()
            }
        }
    }
}
