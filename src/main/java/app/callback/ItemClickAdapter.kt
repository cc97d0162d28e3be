package app.callback

/**
 * What a screen's merged click handler captured: the [owner] it acts for (kind 6: the terms and
 * privacy screen, whose button dispatcher reads it back) and, for the web share bridge (kind 17),
 * the [disposable] holding the share request's subscriptions until the page is destroyed.
 */
class ItemClickAdapter(@JvmField val owner: Any?, @JvmField val kind: Int) {

    @JvmField
    var disposable: Any? = null

    /** The flag of the two-argument form, kept as given. */
    @JvmField
    var flag: Boolean = false

    constructor(kind: Int) : this(null, kind)

    constructor(kind: Int, flag: Boolean) : this(null, kind) {
        this.flag = flag
    }
}
