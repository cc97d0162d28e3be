/*
 * Startup task that starts the push main service for the application with false as its flag,
 * between the StartPushServiceTask's beginSection and endSection.
 */
package app.init.tasks

import android.app.Application
import com.alibaba.android.alpha.Task
import app.push.PushMainServiceStarter
import com.galviza.jalrevo.task.StartPushServiceTask

class StartPushServiceAlphaTask(
    private val task: StartPushServiceTask, private val application: Application, name: String
) :
    Task(name) {

    override fun run() {
        task.beginSection()
        PushMainServiceStarter.start(application, false)
        task.endSection()
    }

}
