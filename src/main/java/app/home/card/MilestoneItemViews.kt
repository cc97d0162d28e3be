/*
 * References to one milestone node's root, amount and user-count views.
 */
package app.home.card

import android.view.View
import android.widget.TextView

internal data class MilestoneItemViews(
    val root: View?,
    val tvAmount: TextView?,
    val tvUser: TextView?
)
