/*
 * Lists language options by their keyText and marks the one equal to selectedLanguage with the
 * selected background, giving every other row the unselected one.
 */
package com.galviza.jalrevo.credit.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.credit.bean.rsp.SysConfigValue
import app.res.ids2.DrawableResources
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources

class PreferredLanguageAdapter : BaseQuickAdapter<SysConfigValue,
        BaseViewHolder>(LayoutResources.item_preferred_language) {

    /**
     * Rows only pick up a new value when they are rebound. While it is null, no row is marked.
     */
    var selectedLanguage: SysConfigValue? = null

    override fun convert(helper: BaseViewHolder, item: SysConfigValue) {
        helper.setText(IdResources.tv_language, item.keyText)
        // The match uses ==, that is equals, so what counts as selected depends on
        // SysConfigValue's equals. Both branches set a background so a recycled row drops an old
        // highlight.
        if (selectedLanguage == item){
            helper.setBackgroundResource(IdResources.tv_language
                ,DrawableResources.cs_selected_language)
        }else{
            helper.setBackgroundResource(IdResources.tv_language,
                DrawableResources.cs_unselected_language)
        }
    }
}
