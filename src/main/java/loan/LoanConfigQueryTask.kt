/*
 * Startup task that queries the "loan" business config between beginSection and endSection of the
 * given config task.
 */
package loan

import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.init.BaseInitTask
import com.galviza.jalrevo.credit.init.LoanBusinessConfigTask

class LoanConfigQueryTask(
    private val configTask: LoanBusinessConfigTask,
    id: String,
) : Task(id) {
    override fun run() {
        configTask.run {
            beginSection()
            // 15 * 24 * 60 * 60 evaluates to 1296000.
            queryBusinessConfig("loan", 15 * 24 * 60 * 60, false)
            endSection()
        }
    }
}
