package com.galviza.jalrevo.credit.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.credit.vellelix.SuccActionRunner
import app.dialog3.SafeDialog
import app.resources7.LayoutIds
import app.util.CommonUtils
import com.galviza.jalrevo.core.ui.activity.DialogClickListener
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Lists the steps (routes of "route_list") of a credit application, counts down and then goes on:
 * when the countdown completes the dialog runs countDownListener and closes.
 */
class CreditApplicationDialogFragment : BaseDialogFragment() {

    private var disposable: Disposable? = null

    /** Runs when the countdown completes, before the dialog closes. */
    var countDownListener: (() -> Unit)? = null

    @JvmField
    val onConfirm: () -> Unit = { countDownListener?.invoke() }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(LayoutIds.cs_cl_credit_application_dialog, null)
        baseDialog.setContentView(view)
        matchWidth = true
        wrapHeight = true
        cancelable = false
        gravity = Gravity.CENTER

        val routeList: List<OcRouterDetail> =
            arguments?.getParcelableArrayList<OcRouterDetail>("route_list") ?: ArrayList()
        val routeRecycler: RecyclerView? = view.findViewById(R.id.rv_route_list)
        routeRecycler?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        routeRecycler?.adapter = RouteCardAdapter(routeList)

        view.findViewById<View>(R.id.iv_close)?.setOnClickListener(DialogClickListener(this, 13))

        val countdownView: TextView? = view.findViewById(R.id.countdown_tv)
        // Counts down 3, 2, 1, 0 once per second, as the other credit application dialogs do.
        disposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
            .take(COUNT_DOWN_SECONDS + 1L)
            .map { tick -> COUNT_DOWN_SECONDS - tick.toInt() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count -> countdownView?.text = "${count}s" }, {}, SuccActionRunner(this, 2))
        return baseDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops pending ticks (and the completion) once the dialog is gone.
        disposable?.dispose()
    }

    /** One card per application step: icon, name and tips. */
    class RouteCardAdapter(private val routes: List<OcRouterDetail>) :
        RecyclerView.Adapter<RouteCardAdapter.RouteCardHolder>() {

        override fun getItemCount() = routes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteCardHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.cs_cl_credit_application_route_card_item, parent, false)
            return RouteCardHolder(view)
        }

        override fun onBindViewHolder(holder: RouteCardHolder, position: Int) {
            val route = routes[position]
            holder.nameText?.text = route.routeName
            holder.tipsText?.text = route.tips
            // The newer icon when the server sends one.
            CommonUtils.loadRemoteImage(holder.iconView, route.iconUrlV2 ?: route.iconUrl)
        }

        class RouteCardHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iconView: ImageView? = view.findViewById(R.id.iv_route_icon)
            val nameText: TextView? = view.findViewById(R.id.tv_route_name)
            val tipsText: TextView? = view.findViewById(R.id.tv_route_tips)
        }
    }

    companion object {
        /** Seconds before the application goes on by itself (as CLFillYourInformationDialogFragment). */
        const val COUNT_DOWN_SECONDS = 3

        fun newInstance(list: List<OcRouterDetail>?): CreditApplicationDialogFragment =
            CreditApplicationDialogFactory.newInstance(list)
    }
}
