package app.notify

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.room.Room
import app.event.HandoffQueue
import com.galviza.jalrevo.core.db.RequestContactDB
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeSearchFragment
import presenter.GatePresenter

/**
 * Merged handlers chosen by [kind] (animation end, drop-down touch, future callbacks) and the
 * holders built around them: what it was built around in [target], for the context form the
 * request-contact DAO.
 */
class ActionHandler : ViewPropertyAnimatorListenerAdapter, View.OnTouchListener, FutureCallback<Any?> {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    /** Holds what it was built around, such as a loader's permission setup. */
    constructor(target: Any?) : this(target, 0)

    /**
     * The request-contact DAO of the shared database, built once from the application context.
     * Queries may run on the main thread, as the services that use it call it directly.
     */
    constructor(context: Context) : super() {
        this.kind = 0
        if (RequestContactDB.instance == null) {
            synchronized(RequestContactDB::class.java) {
                if (RequestContactDB.instance == null) {
                    RequestContactDB.instance = Room.databaseBuilder(
                        context.applicationContext,
                        RequestContactDB::class.java,
                        "request_contacts.db"
                    ).allowMainThreadQueries().build()
                }
            }
        }
        this.target = RequestContactDB.instance!!.requestContactDao
    }

    /** Kind 21: the settle animation is over, so a later stop may start a new one. */
    override fun onAnimationEnd(view: View) {
        (target as HandoffQueue).secondary = null
    }

    override fun onAnimationCancel(view: View) {
        (target as HandoffQueue).secondary = null
    }

    /**
     * Kind 20: lifting the finger on the recipients drop-down closes it; the touch itself stays
     * with the list, so item clicks still fire.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_UP) {
            (target as TransferToJalreVoHomeSearchFragment).binding?.etBankAccount?.dismissDropDown()
        }
        return false
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // The analysed image is released whatever the analysis gave.
            2 -> (target as ImageProxy).close()
            // Kind 7: the MTN gate page's platform config request.
            7 -> (target as GatePresenter).onConfigLoaded(result)
            else -> throw IllegalStateException("No future callback for kind $kind")
        }
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            2 -> (target as ImageProxy).close()
            7 -> (target as GatePresenter).onConfigFailed(t.message ?: t.toString())
            else -> throw IllegalStateException("No future callback for kind $kind")
        }
    }
}
