/*
 * BaseModel builds this view through inflateView, which inflates the text switcher layout into it.
 * setModel writes the cv_invitee_example2 string into tvContent and caches that view in views
 * after the first lookup.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galviza.jalrevo.custom_view.model.BaseModel
import app.resources.ids.StringResIds
import app.account.res.ResourceIds
import creditres.ResourceLayouts

class OcReferEarnSwitcherModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseModel(context, attrs, defStyleAttr) {

    override fun inflateView(context: Context?): View {
        return LinearLayout.inflate(
            context,
            ResourceLayouts.cs_layout_text_switcher_model,
            this
        )
    }

    fun setModel(data: String) {
        val tvContent = ResourceIds.tvContent
        var view = views[tvContent]
        if (view == null) {
            view = findViewById(tvContent)
            if (view != null) {
                views[tvContent] = view
            }
        }
        (view as TextView).text = resources.getString(StringResIds.cv_invitee_example2)
    }
    val views : MutableMap<Int, View?> = mutableMapOf()
}
