package signing

import java.security.GeneralSecurityException

/** A signature whose parameters the provider rejects. */
class SignatureConfigException(message: String, cause: Throwable) : GeneralSecurityException(message, cause)
