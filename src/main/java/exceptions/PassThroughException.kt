package exceptions

import java.io.IOException

/**
 * A failed business result (its respCode and respMsg) passed up through the network layer to the observer,
 * which shows the message or, for some codes, nothing.
 */
class PassThroughException(val errorCode: String?, message: String?) : IOException(message)
