package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * HomeFragmentPresenter.loadHomeData's block: the signed-in home's requests are started together
 * from the main thread (account info, banner and menus, business entries, reward tasks, last
 * transactions, unread messages); each request shows its own result on the home.
 */
class HomeDataLoadCall(private val presenter: HomeFragmentPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            presenter.queryHomeAccountInfo(false)
            presenter.loadHomeBanner(true, false)
            presenter.queryHomeBusinessInfo()
            presenter.queryHomeRewardTasks()
            presenter.queryLastTransactionHistory()
            presenter.queryMessages()
        }
    }
}
