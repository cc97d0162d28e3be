package app.adapter

import app.common.view.TypedDelegate

/**
 * The short cash borrow term picker is the shared typed delegate (kind 4 selects the plan).
 */
typealias ItemClickCallback = TypedDelegate
