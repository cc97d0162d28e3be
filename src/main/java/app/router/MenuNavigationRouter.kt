package app.router

import android.content.Context
import com.galviza.jalrevo.credit.bean.resp.OcFinanceMenuData
import app.jump.DrawableUtils as JumpRouter

/**
 * Opens what a finance menu entry points at, as the cash loan home's menu does.
 */
object MenuNavigationRouter {
    /**
     * [item] is an OcFinanceMenuData; its jump type, path and params pick the page.
     */
    @JvmStatic
    fun navigate(context: Context?, item: Any?) {
        val menu = item as OcFinanceMenuData
        JumpRouter.jump(menu.jumpType, menu.jumpPath, menu.jumpParams, context)
    }
}
