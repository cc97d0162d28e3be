package handlers

import app.auth.ui.ActionDispatcher

/**
 * The welcome-back rewards' child clicks go to the shared action dispatcher (kind 26 opens the coupon link).
 */
typealias ItemChildClickHandler = ActionDispatcher
