/*
 * Passes the framework's corruption notice on to a SupportSQLiteOpenHelper callback, first
 * wrapping the raw database through FrameworkOpenHelper.getWrappedDb with the shared dbRef.
 */
package app.db2

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class CorruptionHandler(val callback:SupportSQLiteOpenHelper.Callback,val dbRef:DatabaseRef):DatabaseErrorHandler{
    override fun onCorruption(dbObj:SQLiteDatabase){
        val d=FrameworkOpenHelper.getWrappedDb(dbRef,dbObj)
        callback.onCorruption(d)
    }
}
