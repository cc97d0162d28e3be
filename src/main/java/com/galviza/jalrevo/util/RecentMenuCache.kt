/*
 * Keeps the four most recently used home-page menus as a comma-joined string of `menuId:nameHash`
 * entries in a key-value store from SPUtils. addRecentMenu reads the stored list, moves or inserts
 * the new key at the front, trims the list and writes it back. getRecentMenus decodes the string
 * and silently drops malformed entries. pruneInvalidMenus and resolveRecentMenus match keys
 * against the current menu list by id and name hash. pruneInvalidMenus also rewrites the store,
 * while resolveRecentMenus only maps keys to menu objects.
 */
package com.galviza.jalrevo.util

import com.galviza.jalrevo.core.bean.HomePageMenuData
import app.common.prefs.AppUtils2
import app.update.LocationManager2
import java.security.MessageDigest

/**
 * 首页最近使用菜单缓存。
 *
 * 存储格式：`"100:a1b2c3d4e5f60718,200:0f1e2d3c4b5a6978"`
 *
 * 每个条目使用 `menuId:nameHash`，其中 nameHash 为菜单名称的前 8 字节 SHA-256（16 位 hex）。
 */
object RecentMenuCache {

    /**
     * Upper bound on stored entries; addRecentMenu drops the oldest entries from the tail once the
     * list grows past this.
     */
    private const val MAX_SIZE = 4
    private const val ENTRY_SEPARATOR = ","
    private const val FIELD_SEPARATOR = ":"
    /**
     * The digest's first 8 bytes give 16 characters at two hex characters per byte.
     */
    private const val NAME_HASH_LENGTH = 16

    /**
     * 缓存条目：菜单 ID + 名称哈希。
     *
     * 两个字段共同标识一个菜单，菜单 ID 与名称哈希都必须匹配。
     */
    data class RecentMenuKey(
        val menuId: Int?,
        val nameHash: String?
    ) {
        /**
         * A null id counts as 0 and so is invalid; the hash must be exactly 16 characters long.
         */
        fun isValid(): Boolean =
            (menuId ?: 0) > 0 && nameHash != null && nameHash.length == NAME_HASH_LENGTH

        fun encode(): String = "${menuId ?: 0}$FIELD_SEPARATOR$nameHash"

        companion object {
            fun decode(raw: String): RecentMenuKey? {
                if (raw.isEmpty()) return null
                val separatorIndex = raw.indexOf(FIELD_SEPARATOR)
                // Rejects both a missing colon (-1) and an empty id such as ":abcd…" (0).
                if (separatorIndex <= 0) return null
                val menuId = raw.substring(0, separatorIndex).toIntOrNull() ?: return null
                val nameHash = raw.substring(separatorIndex + 1)
                if (menuId <= 0 || nameHash.length != NAME_HASH_LENGTH) return null
                // Only lowercase hex is accepted, matching the `%02x` output of hashMenuName; an
                // extra colon inside the hash part also fails here.
                if (!isHexString(nameHash)) return null
                return RecentMenuKey(menuId, nameHash)
            }

            // 仅允许小写十六进制字符
            private fun isHexString(value: String): Boolean =
                value.all { it in '0'..'9' || it in 'a'..'f' }
        }
    }

    fun addRecentMenu(menuId: Int, menuName: String?) {
        val key = createKey(menuId, menuName) ?: return
        val current = getRecentMenus()
        // Removing an equal key first moves a repeat to the front instead of storing it twice:
        // [A,B,C,D] plus C gives [C,A,B,D]; then adding E gives [E,C,A,B], dropping D.
        current.removeAll { it == key }
        current.add(0, key)
        while (current.size > MAX_SIZE) {
            current.removeAt(current.size - 1)
        }
        saveRecentMenus(current)
    }

    fun getRecentMenus(): MutableList<RecentMenuKey> {
        val sp = SPUtils.getInstance(AppUtils2.getSpName("main_sp_recent_menu_ids"))
        val json = sp.getString(LocationManager2.getInstance().buildKey("main_sp_recent_menu_ids"))
        if (json.isEmpty()) return mutableListOf()
        return json.split(ENTRY_SEPARATOR)
            .mapNotNull { RecentMenuKey.decode(it) }
            .toMutableList()
    }

    fun pruneInvalidMenus(menus: List<HomePageMenuData>): List<RecentMenuKey> {
        val keys = getRecentMenus()
        if (keys.isEmpty()) return keys
        // Ids may repeat, so each id maps to a list and findMenuForKey picks the entry whose name
        // hash also matches.
        val menusByKey = menus.groupBy { it.menuId }
        val filteredKeys = keys.filter { recentKey -> findMenuForKey(recentKey, menusByKey) != null }
        // Writes only when at least one key was dropped, so an unchanged list causes no store
        // write.
        if (filteredKeys.size != keys.size) {
            saveRecentMenus(filteredKeys)
        }
        return filteredKeys
    }

    fun resolveRecentMenus(keys: List<RecentMenuKey>, menus: List<HomePageMenuData>): List<HomePageMenuData> {
        if (keys.isEmpty() || menus.isEmpty()) return emptyList()
        val menusByKey = menus.groupBy { it.menuId }
        // Keeps the stored order, most recent first, and skips keys with no matching menu.
        return keys.mapNotNull { key -> findMenuForKey(key, menusByKey) }
    }

    private fun createKey(menuId: Int, menuName: String?): RecentMenuKey? {
        // Menus with a non-positive id or a null or empty name are never recorded.
        if (menuId <= 0 || menuName.isNullOrEmpty()) return null
        return RecentMenuKey(menuId, hashMenuName(menuName))
    }

    private fun findMenuForKey(key: RecentMenuKey, menusById: Map<Int?, List<HomePageMenuData>>): HomePageMenuData? {
        if (!key.isValid()) return null
        return menusById[key.menuId]?.firstOrNull { menu ->
            !menu.menuName.isNullOrEmpty() && hashMenuName(menu.menuName) == key.nameHash
        }
    }

    private fun saveRecentMenus(keys: List<RecentMenuKey>) {
        val json = keys.joinToString(ENTRY_SEPARATOR) { it.encode() }
        val sp = SPUtils.getInstance(AppUtils2.getSpName("main_sp_recent_menu_ids"))
        sp.put(LocationManager2.getInstance().buildKey("main_sp_recent_menu_ids"), json)
    }

    private fun hashMenuName(menuName: String): String {
        // Kotlin's toByteArray encodes as UTF-8, so the same name always yields the same hash.
        val bytes = MessageDigest.getInstance("SHA-256").digest(menuName.toByteArray())
        return bytes.take(NAME_HASH_LENGTH / 2).joinToString("") { "%02x".format(it) }
    }
}
