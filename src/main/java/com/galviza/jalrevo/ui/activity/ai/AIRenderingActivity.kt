package com.galviza.jalrevo.ui.activity.ai

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.resources11.IdRes
import com.bumptech.glide.Glide
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.main.export.bean.req.AISelectPhotoBean
import com.galviza.jalrevo.main.export.bean.req.AIUploadStatusDataBean
import com.galviza.jalrevo.ui.fragment.ai.AIUploadPicturePageFragment
import com.galviza.jalrevo.ui.fragment.ai.AIUploadStatusFragment
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mainres.LayoutRes2

/**
 * Makes the AI picture: the upload page uploads the picture ("extra_data": a local file, or the
 * address of an earlier picture, which is fetched first) for the template
 * "key_ai_selected_model_code" and follows the generation; the status page shows how it ended.
 */
class AIRenderingActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun jump(activity: Activity, bundle: Bundle) {
            activity.startActivity(Intent(activity, AIRenderingActivity::class.java).putExtras(bundle))
        }
    }

    override fun getLayoutId(): Int = LayoutRes2.main_activity_ai_upload_picture

    override fun setupView() {
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the pages and their state.
        if (savedInstanceState != null) {
            return
        }
        val picture = intent.getStringExtra("extra_data")
        if (picture.isNullOrEmpty()) {
            finish()
            return
        }
        lifecycleScope.launch {
            val path = if (picture.startsWith("http")) {
                runCatching {
                    withContext(Dispatchers.IO) {
                        Glide.with(applicationContext).downloadOnly().load(picture).submit().get().path
                    }
                }.getOrNull()
            } else {
                picture
            }
            if (path == null || isFinishing || isDestroyed) {
                finish()
                return@launch
            }
            showUploadPages(path)
        }
    }

    private fun showUploadPages(path: String) {
        val media = LocalMedia()
        media.path = path
        media.realPath = path
        val status = AIUploadStatusDataBean(
            aiModelCode = intent.getStringExtra("key_ai_selected_model_code"),
            pictureBean = AISelectPhotoBean(media = media),
            bizInfo = intent.getStringExtra("ai_biz_info")
        )
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction()
            .replace(IdRes.nav_host_fragment, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val navController = host.navController
        val graph = navController.createGraph(startDestination = IdRes.fragment_upload_image) {
            fragment<AIUploadPicturePageFragment>(IdRes.fragment_upload_image)
            fragment<AIUploadStatusFragment>(IdRes.fragment_upload_status)
        }
        navController.setGraph(graph, Bundle().apply { putParcelable("extra_data", status) })
    }
}
