/*
 * Shows a task list split into pending and completed sections, with the variant chosen by
 * businessType. getTaskData sets two description texts by type, then concatenates a cached
 * response with a network request and delivers both to an observer built with this view, on the
 * main thread. The companion's populateTasks splits dailyTasks by sign into the two RecyclerViews
 * and tells mTaskAllDoneInterface whether nothing remains pending. The view fields are null until
 * inflateView assigns them, and every use goes through ?., so earlier calls leave those views
 * untouched.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CreditRepository
import app.credit.OpenResultTaskObserver
import app.credit.OpenResultTaskObserverAlt
import app.util.CommonUtils
import app.util.IoTransformer
import app.view.setVisibleOrGone
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.CLTaskReq
import com.galviza.jalrevo.credit.bean.resp.CLTaskResp
import com.galviza.jalrevo.credit.bean.resp.CLTaskResp.CLTaskData
import com.galviza.jalrevo.credit.bean.resp.CLTaskResp.CLTaskData.CLTask
import com.galviza.jalrevo.credit.ui.adapter.CLTaskAdapter
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.model.BaseModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OpenResultTaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseModel(context, attrs, defStyleAttr
) {
    /**
     * Filled by inflateView. The adapters are replaced on each populateTasks call.
     */
    private var doTaskRv: RecyclerView? = null
    private var doTaskTipsDesc: TextView? = null
    private var doTaskView: LinearLayout? = null
    private var allTaskView: LinearLayout? = null
    private var doTaskAdapter: CLTaskAdapter? = null

    private var completedTaskRv: RecyclerView? = null
    private var completedTaskTv: TextView? = null
    private var completedTaskView: LinearLayout? = null
    private var completedTaskAdapter: CLTaskAdapter? = null
    /**
     * Optional. It is called only when populateTasks finds a non-empty dailyTasks.
     */
    var mTaskAllDoneInterface: taskAllDoneInterface? = null
    /**
     * Read from o_businessType, default 0. The value 3 selects the *_flexi strings and
     * getFailTaskList; any other value selects the *_cash strings and getCashFailTaskList.
     */
    private var businessType: Int = 0

    init {
        // mContext comes from BaseModel, and the TypedArray is recycled as soon as the value is
        // read.
        var ta: TypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.OpenResultTaskView)
        this.businessType = ta.getInt(R.styleable.OpenResultTaskView_o_businessType, businessType)
        ta.recycle()
    }

    override fun inflateView(context: Context): View {
        // With this as root the layout is attached, and View.inflate returns the root, so view is
        // this container.
        var view = View.inflate(context, R.layout.cs_view_fail_task, this)
        // One decoration instance, transparent and sized dp12, is shared by both lists.
        var decoration = DividerDecoration(
            ContextCompat.getColor(context, com.galviza.jalrevo.custom_view.ColorIds.transparent),
            resources.getDimensionPixelOffset(DimenResources.dp12), 0, 0
        )
        decoration.drawLastItem = false
        completedTaskRv = findViewById(R.id.completed_task_rv)
        completedTaskTv = findViewById(R.id.completed_task_tv)
        completedTaskView = findViewById(R.id.completed_task_view)
        doTaskRv = findViewById(R.id.do_task_rv)
        doTaskTipsDesc = findViewById(R.id.do_task_tips_desc)
        doTaskView = findViewById(R.id.do_task_view)
        allTaskView = findViewById(R.id.all_task_view)
        doTaskRv?.addItemDecoration(decoration)
        completedTaskRv?.addItemDecoration(decoration)
        return view
    }

    /**
     * Observable.concat subscribes to the network call only after the cache read completes. A
     * cached CLTaskResp, if readCache emits one, therefore reaches the observer before the fresh
     * response. The same key goes to IoTransformer.
     */
    fun getTaskData() {
        doTaskTipsDesc?.text =
            if (businessType == 3) context.getString(R.string.cs_fail_task_tips_desc_flexi)
            else context.getString(R.string.cs_fail_task_tips_desc_cash)
        completedTaskTv?.text =
            if (businessType == 3) context.getString(R.string.cs_fail_task_completed_desc_flexi)
            else context.getString(R.string.cs_fail_task_completed_desc_cash)
        // The branches differ only in cache key, endpoint and observer class.
        if(businessType == 3){
            val key = app.util.CacheStore.createCacheKey("getFlexiFailTaskData")
            Observable.concat(
                app.util.CacheStore.readCache(CLTaskResp::class.java, key),
                CreditRepository.getInstance().api.getFailTaskList(CLTaskReq())
                    .compose(IoTransformer(key, 1))
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OpenResultTaskObserver(this))
        }else{
            val key = app.util.CacheStore.createCacheKey("getCashFailTaskData")
            Observable.concat(
                app.util.CacheStore.readCache(CLTaskResp::class.java, key),
                CreditRepository.getInstance().api.getCashFailTaskList(CLTaskReq())
                    .compose(IoTransformer(key, 1))
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OpenResultTaskObserverAlt(this))
        }

    }

    companion object {
        /**
         * If dailyTasks is null or empty, nothing changes: visibility, adapters and the callback
         * keep their earlier state.
         */
        fun populateTasks(view: OpenResultTaskView, data: CLTaskData) {
            var doTaskArr = arrayListOf<CLTask>()
            var completedTaskArr = arrayListOf<CLTask>()
            //判定全部完成状态
            if (!data.dailyTasks.isNullOrEmpty()) {
                // Inside this check the argument is always true, so allTaskView is shown.
                view.allTaskView?.setVisibleOrGone(!data.dailyTasks.isNullOrEmpty())
                // sign 0 means pending; any other sign means completed. For example, signs [0,1,1]
                // give one pending and two completed, completedTaskTv hidden and callback false.
                // Signs [1,1] hide the pending section, show completedTaskTv and report true.
                data.dailyTasks?.forEach { task ->
                    if (task.sign == 0) doTaskArr.add(task) else completedTaskArr.add(task)
                }
                view.doTaskView?.setVisibleOrGone(doTaskArr.isNotEmpty())
                view.completedTaskView?.setVisibleOrGone(completedTaskArr.isNotEmpty())
                view.completedTaskTv?.setVisibleOrGone(doTaskArr.isEmpty() && completedTaskArr.isNotEmpty())
                view.mTaskAllDoneInterface?.taskAllDone(doTaskArr.isEmpty() && completedTaskArr.isNotEmpty())
                // New adapters and layout managers are created on every call, replacing any
                // earlier ones before the data is set.
                view.doTaskAdapter = CLTaskAdapter(view.context)
                view.completedTaskAdapter = CLTaskAdapter(view.context)
                view.doTaskRv?.adapter = view.doTaskAdapter
                view.completedTaskRv?.adapter = view.completedTaskAdapter
                view.doTaskRv?.layoutManager =
                    LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
                view.completedTaskRv?.layoutManager =
                    LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
                view.doTaskAdapter?.setData(doTaskArr)
                view.completedTaskAdapter?.setData(completedTaskArr)
            }

        }
    }

    /**
     * Gets true only when there is at least one daily task and none has sign 0.
     */
    interface taskAllDoneInterface{
        fun taskAllDone(allDone:Boolean)
    }
}
