/*
 * Wraps one item view: its mls_ok view sends clicks through ClickDispatcher, and setMessage stores
 * the text and shows it formatted into a string resource.
 */
package app.teller.menu

import android.view.View
import android.widget.TextView
import app.resources2.StringResources
import app.resources2.ViewIds
import app.teller.ClickDispatcher

class MenuItemViewHolder(val itemView: View) {
    
    var title: String = ""
    
    /**
     * The JVM setter name avoids a signature clash with setMessage(String).
     */
    @set:JvmName("setMessageProperty") var message: String = ""
    
    init {
    val okView = itemView.findViewById<View>(ViewIds.mls_ok)!!
    okView.setOnClickListener(ClickDispatcher(16, this, itemView))
}

    fun setMessage(text: String) {
    message = text
    val tv = itemView.findViewById<TextView>(ViewIds.mls_tv1)!!
    val ctx = itemView.context
    tv.setText(ctx.getString(StringResources.qt_sorry_this_biller_s_is_currently, text))
}

}
