/*
 * Wraps a failure cause together with the open-helper callback name it arose in.
 */
package app.db2

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper.CallbackName

class CallbackException(val callbackName:CallbackName,override val cause:Throwable):RuntimeException(cause)
