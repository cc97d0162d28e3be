/*
 * Holds a row view that MatchRecipientsAdapter keeps in the view's tag.
 */
package app.sendmoney.match

import android.view.View

class RecipientViewHolder(
    val itemView: View
)
