package com.galviza.jalrevo.ui.adapter.holder

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.galviza.jalrevo.main.export.bean.rsp.AIModelBean

/**
 * Diff of the AI template items: a template is the same item by modelCode, and unchanged while
 * its name and pictures stay the same.
 */
class AIItemDataDiffCallBack : DiffUtil.ItemCallback<AIModelBean>() {

    override fun areItemsTheSame(oldItem: AIModelBean, newItem: AIModelBean): Boolean {
        return TextUtils.equals(oldItem.modelCode, newItem.modelCode)
    }

    override fun areContentsTheSame(oldItem: AIModelBean, newItem: AIModelBean): Boolean {
        return TextUtils.equals(oldItem.modelName, newItem.modelName) &&
                TextUtils.equals(oldItem.fileUrl, newItem.fileUrl) &&
                TextUtils.equals(oldItem.rawFileUrl, newItem.rawFileUrl)
    }
}
