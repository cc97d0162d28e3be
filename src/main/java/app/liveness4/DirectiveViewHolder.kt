/*
 * Looks up the views of a directive row once, at construction: a tips label and a left and a right
 * item. It also resolves the theme's primary color as a string.
 */
package app.liveness4

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.liveness.ui.R
import app.util.getColorString

class DirectiveViewHolder(contentView: View) {
    /**
     * Both items share the child ids iv_img and tv_directive, so the lookups below search within
     * each item view, not contentView.
     */
    val itemLeftView: View = contentView.findViewById(R.id.itemLeft)
    val itemRightView: View = contentView.findViewById(R.id.itemRight)
    val tipsView: TextView = contentView.findViewById(R.id.tv_tips)
    
    // Left item views
    val leftImageView: AppCompatImageView = itemLeftView.findViewById(R.id.iv_img)
    val leftDirectiveView: TextView = itemLeftView.findViewById(R.id.tv_directive)
    
    // Right item views
    val rightImageView: AppCompatImageView = itemRightView.findViewById(R.id.iv_img)
    val rightDirectiveView: TextView = itemRightView.findViewById(R.id.tv_directive)

    val primaryColor: String = getColorString(R.attr.face_primary_color, contentView.context)
}
