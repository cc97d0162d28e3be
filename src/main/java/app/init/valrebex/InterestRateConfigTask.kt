/*
 * Startup task named Task_10 that runs getInterestRateConfig on the ManagerMoneyInitTask between
 * its beginSection and endSection.
 */
package app.init.valrebex

import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.valrebex.init.ManagerMoneyInitTask

//查询利率
class InterestRateConfigTask(
    private val initTask: ManagerMoneyInitTask
) : Task("Task_10") {

    override fun run() {
        initTask.beginSection()
        initTask.getInterestRateConfig()
        initTask.endSection()
    }
}
