package actions

import app.listener2.ActionClickListener

/**
 * The add-card title bar's right text is the shared action listener (action 7 opens the bind-card FAQ).
 */
typealias TitleBarRightTextViewClickListener = ActionClickListener
