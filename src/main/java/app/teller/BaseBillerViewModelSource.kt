package app.teller

import com.galviza.jalrevo.teller.ui.activity.BaseBillerActivity

/**
 * Returns the activity's ViewModelStore (kind 0) or its default creation extras.
 */
class BaseBillerViewModelSource(private val activity: BaseBillerActivity<*, *>, private val kind: Int) : Function0<Any> {
    /**
     * The result is typed Any, and its real type depends on kind.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
