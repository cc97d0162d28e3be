package app.ui.click

/**
 * The post-pay OTP send button is the shared click dispatcher (kind 16 sends the OTP).
 */
typealias ViewClickDispatcher = ClickDispatcher
