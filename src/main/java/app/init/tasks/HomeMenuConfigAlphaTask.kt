/*
 * Startup task that launches home menu preloading on the IO dispatcher in GlobalScope and returns
 * without waiting for it.
 */
package app.init.tasks

import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.task.HomeMenuConfigTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeMenuConfigAlphaTask(
    private val homeMenuTask: HomeMenuConfigTask, name: String
) : Task(name) {

    override fun run() {
        homeMenuTask.beginSection()

        GlobalScope.launch(Dispatchers.IO) {
            preloadHomeMenuCoroutine(homeMenuTask)
        }

        // Runs right after launch, so the section covers only starting the coroutine, not the
        // preload.
        homeMenuTask.endSection()
    }

}
