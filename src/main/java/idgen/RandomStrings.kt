package idgen

import java.util.UUID

/**
 * Random ids for one page visit.
 */
object RandomStrings {

    /** 32 random hex characters. */
    @JvmStatic
    fun generate(): String = UUID.randomUUID().toString().replace("-", "")
}
