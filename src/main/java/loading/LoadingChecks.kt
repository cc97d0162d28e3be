package loading

/** The default loading checks of the observe helpers; [kind] 8 always ends the loading state. */
class LoadingChecks(private val kind: Int) : () -> Boolean {

    override fun invoke(): Boolean = kind == 8
}
