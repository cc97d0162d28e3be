/*
 * Re-renders the 'me' menu only when its content changes. refresh hashes the menu list and
 * compares the hash with the one kept in the fragment's balanceText. It then stores the new hash
 * and, if needed, runs HomeMeMenuRenderer on the main thread.
 */
package app.home.ui

import com.google.gson.Gson
import android.text.TextUtils
import app.util.HandlerWrapper
import com.galviza.analysis.utils.StringUtil
import com.galviza.jalrevo.main.export.bean.rsp.SlideMenuListRsp
import com.galviza.jalrevo.ui.fragment.HomeMeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HomeMeMenuRefresher(
    private val slideRsp: SlideMenuListRsp,
    private val fragment: HomeMeFragment,
    private val adapterRsp: SlideMenuListRsp?,
) {

    suspend fun refresh() {
        // The Gson held as HandlerWrapper's target turns the menu list into JSON, and the JSON is
        // reduced to an MD5 digest, so equal lists give equal digests.
        val digest = (HandlerWrapper.getInstance().target as Gson).toJson(slideRsp.menuList).let { json ->
            StringUtil.encryptMD5String(json)
        }
        // Re-render only when nothing is shown yet or the menu content changed.
        val needRender = if (TextUtils.isEmpty(fragment.balanceText)) {
            true
        } else {
            val container = fragment.slideMenuContainer
            val childCount = container?.let { ref ->
                ref.container?.childCount
            } ?: 0
            // A missing container or inner container counts as zero children and forces a render;
            // the digest comparison is case-sensitive.
            childCount <= 0 || !fragment.balanceText.equals(digest, false)
        }
        // The digest is stored before rendering, so the next call compares against this content
        // even if nothing gets drawn.
        fragment.balanceText = digest
        if (needRender) {
            withContext(Dispatchers.Main) {
                // refresh suspends until this main-thread render returns.
                HomeMeMenuRenderer(fragment, adapterRsp).render()
            }
        }
    }
}
