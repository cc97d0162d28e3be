package app.listener

import app.callback.DispatchFunction

/**
 * The cash borrow term picker is the shared dispatch function (case 3 selects the repayment plan).
 */
typealias AdapterItemClickListener = DispatchFunction
