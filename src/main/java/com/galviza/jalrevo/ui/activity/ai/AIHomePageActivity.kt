/*
 * Runs the AI generation home screen: it shows the user's avatar and an intro dialog, then links a
 * five-tab category pager to its tabs. It asks the view model for template info, remaining credit
 * and the task list. Results come back through LiveData observers registered in processLogic, and
 * some of them carry an onSuccess callback from the caller. EventBus messages reload the avatar,
 * credit or task list, or switch pages, and the register call in setupView is paired with
 * unregister in onDestroy. Items in the task dialog either open a jump target or claim a reward.
 */
package com.galviza.jalrevo.ui.activity.ai

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.export.bean.AIPhotoTaskBean
import com.galviza.jalrevo.ui.adapter.ai.AIBodyPagerAdapter
import com.galviza.jalrevo.ui.dialog.AIHomeTaskListDialog
import com.galviza.jalrevo.viewmodule.AIHomeDataViewModel
import com.galviza.jalrevo.viewmodule.AIHomeViewModel
import app.dialog3.Builder
import com.bumptech.glide.request.RequestOptions
import app.lazy.lazyFast
import kotlin.jvm.JvmField
import listener.AiModelClickListener
import listener.AppBarOffsetListener
import listener.ExpandAppBarResultListener
import livedata.observeLiveDataResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.ConfigCache
import com.galviza.jalrevo.core.util.ImageLoader
import app.jump.DrawableUtils as JumpRouter

@Route(path = "/main/ai_home")
class AIHomePageActivity : BaseMvvmActivity<AIHomeViewModel>() {

    var pendingTaskNo: String? = null

    /**
     * Created on first use, which is when setupView assigns it to the pager.
     */
    private val bodyPagerAdapter: AIBodyPagerAdapter by lazyFast {
        AIBodyPagerAdapter(this)
    }

    /**
     * Latest task list, swapped for a fresh copy on each successful query or on event 545, never
     * appended to.
     */
    private var taskList: MutableList<AIPhotoTaskBean>? = null

    val dataViewModel: AIHomeDataViewModel by viewModels()

    /**
     * Read once on first access; event 537 rereads the application's user instead of using this
     * cached value.
     */
    private val mUser: User by lazyFast {
        BaseApplication.get().user
    }

    /**
     * Filled by the ARouter inject call in setupView and used as the starting page index, so the
     * default 0 opens the first ("mine") tab.
     */
    @Autowired(name = "extra_sub_id")
    @JvmField
    var subId: Int? = 0
    var currentTabIndex = 0
    var selectedModelId: String? = null

    override fun getLayoutId(): Int = R.layout.main_activity_ai_home_page

    override fun setupView() {
        super.setupView()
        // Must run before subId is read further down, or the routed extra would be ignored.
        ARouter.getInstance().inject(this)
        // Paired with unregister in onDestroy so the bus does not keep the finished activity.
        EventBus.getDefault().register(this)
        initStatusBar(Color.parseColor("#E5E4FD"), true)

        findViewById<AppBarLayout>(R.id.ai_app_bar).addOnOffsetChangedListener(AppBarOffsetListener(this))

        // An empty avatar URL falls back to the bundled default drawable.
        if (!TextUtils.isEmpty(mUser.avatar)) {
            ImageLoader.loadImage(findViewById(R.id.iv_user_avatar), mUser.avatar)
        } else {
            findViewById<ImageView>(R.id.iv_user_avatar)
                .setImageResource(com.galviza.jalrevo.custom_view.R.drawable.cv_avatar_default)
        }
        findViewById<TextView>(R.id.tv_number_of_uses).text = "0"

        findViewById<IconicsImageView>(R.id.iv_info)?.setOnClickListener {
            Builder(this).apply {
                setTitle(R.string.main_ai_generate_introduction_title)
                setMessage(R.string.main_ai_generate_introduction_content)
                setPositiveButton(com.galviza.jalrevo.core.R.string.core_got_it)
            }.show()
        }


        val vp2Body = findViewById<ViewPager2>(R.id.vp2_body)
        vp2Body.adapter = bodyPagerAdapter
        // Swiping is off, so pages change only through tab taps or setCurrentItem calls such as
        // subId and event 534.
        vp2Body.isUserInputEnabled = false
        val tabLayout = findViewById<TabLayout>(R.id.categroy_tabs)
        // Order must match the adapter's pages: the mediator indexes this list by page position,
        // so a sixth page would throw an index error.
        val categoryStringRes = listOf(
            R.string.main_ai_category_mine,
            R.string.main_ai_category_popular,
            R.string.main_ai_category_sketch,
            R.string.main_ai_category_anime,
            R.string.main_ai_category_photorealistic,
        )
        // autoRefresh true makes the tabs repopulate whenever the adapter's data changes.
        TabLayoutMediator(
            tabLayout,
            vp2Body,
            true
        ) { tab, index ->
            tab.text = getString(categoryStringRes[index])
            tab.view.setPadding(0, 0, 0, 10.getDp())
        }.attach()

        // Called after attach so the selected tab follows the page. For example, subId 2 opens the
        // sketch tab with no scroll animation.
        subId?.let {
            vp2Body?.setCurrentItem(it, false)
        }

        findViewById<TextView>(R.id.tv_get_more)?.setOnClickListener {
            // Queries afresh on each tap; the taskListData observer hands the result to this
            // callback, which opens the dialog.
            mViewModel.queryTaskList { tasks -> showTaskListDialog(tasks) }
        }
        if (!ConfigCache.getBooleanValue("main_sp_first_use_ai_generate", false)) {
            // The flag is saved before the dialog shows, so the intro appears only on the first
            // visit.
            ConfigCache.saveBooleanValue("main_sp_first_use_ai_generate", true)
            Builder(this).apply {
                setTitle(R.string.main_ai_generate_introduction_title)
                setMessage(R.string.main_ai_generate_introduction_content)
                setPositiveButton(com.galviza.jalrevo.core.R.string.core_got_it)
            }.show()
        }
    }


    override fun processLogic(savedInstanceState: Bundle?) {
        // Safe-call means no observer is attached if the LiveData is null.
        mViewModel.templateInfoData?.observe(
            this,
            AIHomePageLoadingObserver(true, this, true, this)
        )
        // The caller's callback runs only when the response succeeds and a callback was supplied.
        observeLiveDataResult(this, mViewModel.actionResultData, this, { onSuccess, rsp ->
            if (rsp.isSuccess && onSuccess != null) {
                onSuccess()
            }
        }, { }
        )

        // A claimed reward changes the remaining credit, so it is fetched again
        observeLiveDataResult(this, mViewModel.claimRewardData, this, { onSuccess, rsp ->
            if (rsp.isSuccess) {
                onSuccess?.invoke()
                mViewModel.fetchUserRemainCredit()
            }
        }, { }
        )

        // The list is copied into taskList before the callback runs. initData passes null, so the
        // first load only caches the list and opens no dialog.
        observeLiveDataResult(this, mViewModel.taskListData, this, { onSuccess, rsp ->
            if (rsp.isSuccess && rsp.data != null) {
                taskList = mutableListOf()
                taskList?.addAll(rsp.data)
                onSuccess?.invoke(taskList ?: mutableListOf())
            }
        }, { })


        mViewModel.remainCreditData?.observe(
            this,
            AIHomePageObserver(false, this)
        )
    }

    override fun initData() {
        // Three independent requests; their results arrive through the observers set up in
        // processLogic.
        mViewModel.queryTemplateInfo()
        mViewModel.fetchUserRemainCredit()
        mViewModel.queryTaskList(null)
        // The listeners are keyed by request strings, so fragments must use the same keys.
        supportFragmentManager.setFragmentResultListener(
            "REQUEST_CODE_EXPAND_APPBAR_LAYOUT", this,
            ExpandAppBarResultListener(this)
        )
        supportFragmentManager.setFragmentResultListener(
            "REQUEST_CODE_CLICK_AI_MODEL_ITEM", this,
            AiModelClickListener(this)
        )
    }

    /**
     * MAIN mode delivers events on the UI thread, so the view updates below are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(messageEvent: MessageEvent?) {
        if (messageEvent == null) {
            return
        }
        when (messageEvent.eventType) {
            // user info changed: reload the avatar
            537 -> {
                // Without a logged-in user or with an empty avatar, the current image stays as it
                // is.
                if (BaseApplication.hasLogin()) {
                    val user = BaseApplication.get().user
                    if (user == null || TextUtils.isEmpty(user.avatar)) {
                        return
                    }
                    // Unlike setupView, the reloaded avatar gets 8dp rounded corners.
                    ImageLoader.load(
                        findViewById<ImageView>(R.id.iv_user_avatar),
                        user.avatar,
                        RequestOptions().transform(
                            RoundedCorners(8.getDp())
                        )
                    )
                }
            }

            // switch to the second page
            534 -> {
                // Page 1 is the "popular" tab, following the category list order.
                findViewById<ViewPager2?>(R.id.vp2_body)?.setCurrentItem(
                    1, false
                )
            }

            535 -> {
                // Refreshes the remaining credit shown by the remainCreditData observer.
                mViewModel.fetchUserRemainCredit()
            }

            // reload the task list
            545 -> {
                // Updates the cached list only; unlike the tv_get_more tap, no dialog opens.
                mViewModel.queryTaskList { tasks ->
                    taskList = tasks.toMutableList()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        // Finishes directly instead of calling the default back handling.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Items are handled by status: status 0 needs both a jump type and a path, or nothing happens.
     * Status 1 needs a memberTaskNo, and any other status is ignored.
     */
    fun showTaskListDialog(taskList: List<AIPhotoTaskBean>) {
        val dialog = AIHomeTaskListDialog(this)
            .setData(taskList)
        dialog.setOnItemClickListener { adapter, bean, position ->
            // status 0 opens the task's jump target, status 1 claims the task's reward
            if (bean.status == 0 &&
                !TextUtils.isEmpty(bean.taskJumpPath)
                && !TextUtils.isEmpty(bean.taskJumpType)
            ) {
                JumpRouter.jump(bean.taskJumpType, bean.taskJumpPath, bean.taskJumpParam, this)
                // The dialog closes only after a jump; a claim leaves it open so the row can
                // refresh.
                dialog.dismiss()
            } else if (bean.status == 1
            ) {
                val memberTaskNo = bean.memberTaskNo ?: return@setOnItemClickListener
                // On success the claimRewardData observer runs this callback and refetches credit,
                // so the row is redrawn after the claim is confirmed.
                mViewModel.claimTaskReward(memberTaskNo) {
                    adapter.notifyItemChanged(position)
                }
            }
        }
        dialog.show()
    }
}
