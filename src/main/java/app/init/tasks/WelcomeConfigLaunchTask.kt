/*
 * Runs a startup task that works on the IO dispatcher. Without a login it queries the welcome
 * config; with a login it fetches the current member info and saves it. run opens and closes a
 * task section around the launch only and returns without waiting for that work.
 */
package app.init.tasks

import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.MemberInfo
import com.galviza.jalrevo.core.network.api.MemberApiService
import com.galviza.jalrevo.task.WelcomeNewUserConfigTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.bridge.NetworkClients as ApiServiceHolder

class WelcomeConfigLaunchTask(
    private val task: WelcomeNewUserConfigTask,
    taskName: String
) : Task(taskName) {

    override fun run() {
        task.beginSection()

        GlobalScope.launch(Dispatchers.IO) {
            if (!BaseApplication.hasLogin()) {
                task.queryConfig()
            } else {
                try {
                    // Fetch member info as login path
                    val api = ApiServiceHolder.instance.memberApiService as MemberApiService
                    // Only a non-null successful reply reaches saveMeberInfo; a failed or null
                    // reply leaves the stored member info unchanged.
                    val response: CommonBeanResult<MemberInfo>? = api.queryCurMemberInfoMvvm(true)
                    response
                        ?.takeIf { it.isSuccess }
                        ?.let {
                            val bean = it.data
                            BaseApplication.get().userDataSource.saveMeberInfo(bean, false)
                        }
                } catch (e: Exception) {
                    // errors are ignored
                }
            }
        }

        task.endSection()
    }
}
