package app.init.tasks

import android.app.Application
import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.service.PushMainService
import com.galviza.jalrevo.task.StartPushServiceTask

class StartPushServiceAlphaTask(
    private val task: StartPushServiceTask, private val application: Application, name: String
) :
    Task(name) {

    override fun run() {
        task.beginSection()
        // Starts the push service with the application context, between the section markers.
        PushMainService.start(application, false)
        task.endSection()
    }

}
