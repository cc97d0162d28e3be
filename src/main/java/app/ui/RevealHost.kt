package app.ui

/**
 * A view that hides itself with a circular reveal (CountDownRunnable mode 2) and is told when the
 * hide animation has finished.
 */
interface RevealHost {
    fun onRevealHidden()
}
