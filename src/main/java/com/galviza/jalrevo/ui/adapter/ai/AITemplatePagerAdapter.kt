/*
 * Pages through AI model categories, one AITemplateItemFragment per AIModelListBean, and gives
 * each fragment its bean as Gson JSON plus its index. submitList records the page ids under
 * selectedKey, and containsItem accepts only ids stored under the key selected at that moment, so
 * selectedKey must be set before submitList.
 */
package com.galviza.jalrevo.ui.adapter.ai

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.galviza.jalrevo.main.export.bean.rsp.AIModelListBean
import com.galviza.jalrevo.ui.fragment.AITemplateItemFragment

class AITemplatePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var gson = Gson()

    var models: ArrayList<AIModelListBean> = arrayListOf()

    // 选中key→id
    var idsByKey: HashMap<String, List<Long>> = hashMapOf()

    // 当前选中的key
    var selectedKey: String = ""

    fun computeItemId(index: Int, it: AIModelListBean): Long {
        val categories = it.categories ?: ""
        val categoriesId = it.categoriesId ?: 0
        // The index fills the high 32 bits and the masked hash fills the low 32. For example,
        // index 1 with a xor result of -1 gives 4294967296 + 4294967295 = 8589934591. The mask
        // keeps a negative xor from spilling into the index bits.
        return (index.toLong() shl 32) or ((categories.hashCode() xor categoriesId).toLong() and 0xffffffffL)
    }

    override fun getItemId(position: Int): Long {
        val item = models[position]
        return computeItemId(position, item)
    }

    override fun containsItem(id: Long): Boolean {
        // A key with no recorded ids makes every id unknown.
        return idsByKey[selectedKey]?.contains(id) ?: false
    }

    /**
     * Replaces the pages with list (null gives none). The new pages' ids are recorded under
     * selectedKey, so containsItem keeps their restored fragments.
     */
    fun submitList(list: List<AIModelListBean>?) {
        models = ArrayList(list.orEmpty())
        idsByKey[selectedKey] = models.mapIndexed { index, item -> computeItemId(index, item) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = models.size
    override fun createFragment(position: Int): Fragment {
        val f = AITemplateItemFragment()
        f.arguments = Bundle().apply {
            // The whole bean goes in as JSON under "listJson", and the page position goes under
            // "index".
            putString("listJson", gson.toJson(models[position])) // 直接传整个 listBean 的 JSON
            putInt("index", position)
        }
        return f
    }
}
