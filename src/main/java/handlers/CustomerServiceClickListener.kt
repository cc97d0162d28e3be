package handlers

import app.listener2.ActionClickListener

/**
 * The balance account's customer service icon is the shared action listener (action 0 opens the balance account link).
 */
typealias CustomerServiceClickListener = ActionClickListener
