/*
 * Decides which home menu items show a corner badge, and rotates badges as the user clicks them.
 * allCornerList holds the sorted cornerOrder values of menus with a non-empty cornerImgUrl and is
 * cached as JSON under Pref__home_menu_corner. An adapter's cornerOrders receives at most
 * AppUtils2.getCornerCount() entries from the front of that list. getMenuCornerLevel loads or
 * rebuilds the list, updateMenuCornerLevel resets it when the menu's orders change,
 * reFreshMenuAdapter moves a clicked badge to the back, and showNextCorner refills the freed slot.
 */
package app.home3

import android.text.TextUtils
import logging.Logger2
import app.util.CacheStore
import app.util.HandlerWrapper
import app.util4.AppUtils2
import com.google.gson.JsonSyntaxException
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.ui.adapter.home.HomePageGridMenuAdapter
import java.util.ConcurrentModificationException
import java.util.concurrent.CopyOnWriteArrayList

class MenuCornerUtils {

    companion object {

        /** Corner orders of the menus that show a corner image. */
        @JvmField
        var allCornerList: CopyOnWriteArrayList<Int> = CopyOnWriteArrayList()

        /**
         * Empties both the in-memory list and the cached JSON, so the next getMenuSpare rebuilds
         * from the menu.
         */
        fun clearCornerData() {
            allCornerList.clear()
            CacheStore.getInstance(BaseApplication.getContext()).putString("Pref__home_menu_corner", "")
        }

        /**
         * Returns true only when the menu's badge orders differ from the current list. Example:
         * image menus with orders 5, 2, 8 and a count of 2 sort to [2, 5, 8]. If the list held [2,
         * 5], the cache is cleared, the list becomes [2, 5, 8] and the adapter shows [2, 5]. This
         * method does not write the new list to the cache; in this file only reFreshMenuAdapter
         * stores it.
         */
        fun updateMenuCornerLevel(adapter: HomePageGridMenuAdapter?, menu: List<HomePageMenuData>): Boolean {
            try {
                val (l1: ArrayList<Int>, l2: ArrayList<Int>) = diffSort(menu)
                // Both sides are sorted, so the same orders in a rotated sequence count as
                // unchanged, and the user's rotation is kept.
                if (l1 == l2) {
                    return false
                }
                clearCornerData()
                val list = CopyOnWriteArrayList<Int>()
                for (number in l1) {
                    list.add(number)
                }
                allCornerList = list
                if (adapter != null) {
                    val cornerOrders = adapter.cornerOrders
                    if (list.size > AppUtils2.getCornerCount()) {
                        val uniqueCorner = allCornerList.subList(0, AppUtils2.getCornerCount())
                        cornerOrders.clear()
                        cornerOrders.addAll(uniqueCorner)
                    } else {
                        cornerOrders.clear()
                        cornerOrders.addAll(allCornerList)
                    }
                }
                return true
            } catch (e: ConcurrentModificationException) {
                Logger2.log("menu_Excp_current", 3, "tag", e)
                return false
            } catch (e: Exception) {
                Logger2.log("menu_Excp", 3, "tag", e)
                return false
            }
        }

        /**
         * Clears the adapter's list and the shared list first, so an empty menu or an empty
         * rebuild leaves no badges. Any exception is swallowed.
         */
        fun getMenuCornerLevel(adapter: HomePageGridMenuAdapter?, menu: ArrayList<HomePageMenuData>) {
            try {
                if (adapter != null) {
                    adapter.cornerOrders.clear()
                }
                allCornerList.clear()
                if (menu.isEmpty()) {
                    return
                }
                getMenuSpare(menu)
                if (allCornerList.isEmpty()) {
                    return
                }
                if (adapter == null) {
                    return
                }
                val cornerOrders = adapter.cornerOrders
                if (allCornerList.size > AppUtils2.getCornerCount()) {
                    val uniqueCorner = allCornerList.subList(0, AppUtils2.getCornerCount())
                    cornerOrders.clear()
                    cornerOrders.addAll(uniqueCorner)
                } else {
                    cornerOrders.clear()
                    cornerOrders.addAll(allCornerList)
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Fills allCornerList from the cached JSON when it is present. An absent, empty or
         * unparsable value falls back to sorting the cornerOrder of every menu that has a corner
         * image; that rebuild is not cached.
         */
        private fun getMenuSpare(userInfoDataList: ArrayList<HomePageMenuData>) {
            val key = "Pref__home_menu_corner"
            val s: String? = if (TextUtils.isEmpty(key)) null else CacheStore.getPreferences().getString(key, null)
            if (!TextUtils.isEmpty(s)) {
                try {
                    // Gson reads the stored numbers back as doubles
                    val stored = HandlerWrapper.fromJson2(s, ArrayList<Int>().javaClass) as ArrayList<Number>?
                    for (number in stored!!) {
                        allCornerList.add(number.toDouble().toInt())
                    }
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            try {
                if (allCornerList.isEmpty()) {
                    val indexes = ArrayList<Int>()
                    for (i in userInfoDataList.indices) {
                        if (!TextUtils.isEmpty(userInfoDataList[i].cornerImgUrl)) {
                            indexes.add(i)
                        }
                    }
                    val temp2 = ArrayList<Int>()
                    for (k in indexes) {
                        temp2.add(userInfoDataList[k].cornerOrder)
                    }
                    temp2.sort()
                    val list = CopyOnWriteArrayList<Int>()
                    list.addAll(temp2)
                    allCornerList = list
                }
            } catch (e: Exception) {
                Logger2.log("menu_excp_menuSpare", 3, "tag", e)
            }
        }

        /**
         * Returns the menu's sorted badge orders first and a sorted copy of the current list
         * second, leaving allCornerList itself untouched.
         */
        private fun diffSort(userInfoDataList: List<HomePageMenuData>): Pair<ArrayList<Int>, ArrayList<Int>> {
            val indexes = ArrayList<Int>()
            for (i in userInfoDataList.indices) {
                if (!TextUtils.isEmpty(userInfoDataList[i].cornerImgUrl)) {
                    indexes.add(i)
                }
            }
            val temp1 = ArrayList<Int>()
            for (k in indexes) {
                temp1.add(userInfoDataList[k].cornerOrder)
            }
            temp1.sort()
            val temp2 = ArrayList<Int>()
            temp2.addAll(allCornerList)
            temp2.sort()

            return Pair(temp1, temp2)
        }

        fun showNextCorner(adapter: HomePageGridMenuAdapter?) {
            // Rotation needs more badges than slots; with the count or fewer, every badge is
            // already visible.
            if (allCornerList.isEmpty() || allCornerList.size <= AppUtils2.getCornerCount()) {
                Logger2.log("MenuCornerUtils", 3, "showNextCorner: corner is empty")
                return
            }
            if (adapter != null) {
                val corners = adapter.cornerOrders
                if (corners != null) {
                    try {
                        // Refills only an adapter list that is shorter than the count, such as the
                        // one left by reFreshMenuAdapter. Example: with [5, 8, 2] and a count of
                        // 2, [5] becomes [5, 8].
                        if (corners.size < AppUtils2.getCornerCount()) {
                            val uniqueCorner = allCornerList.subList(0, AppUtils2.getCornerCount())
                            corners.clear()
                            corners.addAll(uniqueCorner)
                            adapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

        fun reFreshMenuAdapter(adapter: HomePageGridMenuAdapter?, clickItem: HomePageMenuData) {
            if (adapter != null) {
                try {
                    val corner = adapter.cornerOrders
                    // Rotates only for a clicked menu that has a corner image, and only while
                    // markers are enabled and there are more badges than slots.
                    if (allCornerList.isNotEmpty() && adapter.cornerMarkerEnabled &&
                        allCornerList.size > AppUtils2.getCornerCount() &&
                        !TextUtils.isEmpty(clickItem.cornerImgUrl)
                    ) {
                        Logger2.log("MenuCornerUtils", 3, "reFreshMenuAdapter: allCornerList: " + allCornerList)
                        // The index is found in the adapter's list but used on allCornerList. The
                        // two match because this file fills the adapter list from the front of
                        // allCornerList.
                        val index = corner!!.indexOfFirst { it == clickItem.cornerOrder }
                        Logger2.log("MenuCornerUtils", 3, "reFreshMenuAdapter: click item index " + index)
                        if (index > -1) {
                            // The clicked corner moves to the end so the next one can be shown
                            allCornerList.add(allCornerList.removeAt(index))
                            // One fewer than the count is shown, leaving the slot that
                            // showNextCorner fills. Example: [2, 5, 8] with a count of 2 and a
                            // click on 2 gives [5, 8, 2], and the adapter shows [5].
                            val uniqueCorner = allCornerList.subList(0, AppUtils2.getCornerCount() - 1)
                            corner.clear()
                            corner.addAll(uniqueCorner)
                            adapter.notifyDataSetChanged()
                            Logger2.log("MenuCornerUtils", 3, "reFreshMenuAdapter new list: " + allCornerList)
                            val mSharedPreferencesHelper = CacheStore.getInstance(BaseApplication.getContext())
                            val name = "Pref__home_menu_corner"
                            val helper = HandlerWrapper.getInstance()
                            // Saving the rotated list lets the next getMenuCornerLevel start from
                            // it.
                            mSharedPreferencesHelper.putString(name, helper.gson.toJson(allCornerList, ArrayList<Int>().javaClass))
                        }
                    }
                } catch (e: Exception) {
                    // Any failure clears the cache and turns markers off, which blocks further
                    // rotation through the cornerMarkerEnabled check.
                    CacheStore.getInstance(BaseApplication.getContext()).putString("Pref__home_menu_corner", "")
                    adapter.cornerMarkerEnabled = false
                }
            }
        }
    }
}
