package app.home

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.GetMenuBySceneReq
import com.galviza.jalrevo.ui.activity.AllFuncationActivityV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the all-function menu into the activity, passing forceRefresh to both the show and hide
 * loading steps.
 */
class AllFunctionMenuLoader(private val activity: AllFuncationActivityV2, private val forceRefresh: Boolean) {

    suspend fun load() {
        try {
            withContext(
                Dispatchers.Main,
                AllFunctionShowLoading(activity, null, forceRefresh) as suspend CoroutineScope.() -> Any?
            )

            val req = GetMenuBySceneReq(0)
            // A null body fails like any other request error (the catch below shows its toast).
            val response = NetworkClients.apiService.getMenuBySceneV2(req)!!

            if (response.isSuccess) {
                // A null or empty menu keeps the current default menus and skips the rebuild.
                if (response.data != null && response.data.isNotEmpty()) {
                    activity.getDefaultMenus().clear()
                    activity.getDefaultMenus().addAll(response.data)
                    withContext(Dispatchers.Main) {
                        MenuRebuildCoroutine(activity).rebuild()
                    }
                }

            } else {
                withContext(
                    Dispatchers.Main,
                    MenuToastCoroutine(response, null) as suspend CoroutineScope.() -> Any?
                )
            }
        } catch (e: Exception) {
            withContext(
                Dispatchers.Main,
                ExceptionToastCoroutine(e, null) as suspend CoroutineScope.() -> Any?
            )
        } finally {
            // finally runs on success, on failure and on exception, so the loading shown at the
            // start is always hidden.
            withContext(Dispatchers.Main) {
                // The dialog was shown only for a forced refresh, so only then is it hidden.
                if (forceRefresh) activity.showLoadingDialog(false)
            }
        }

    }
}
