package listeners

import app.listener2.ActionClickListener

/**
 * The transaction history's second title icon is the shared action listener (action 28 opens the FAQ).
 */
typealias SharedClickListener = ActionClickListener
