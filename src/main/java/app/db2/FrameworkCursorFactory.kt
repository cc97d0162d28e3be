/*
 * Builds cursors for framework queries in one of two modes chosen by kind. Kind 0 binds a
 * SupportSQLiteQuery's arguments and then returns a plain SQLiteCursor. Any other kind hands all
 * four arguments to a QueryOrScanFunction and casts its result to Cursor.
 */
package app.db2

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

class FrameworkCursorFactory(val payload:Any, val kind:Int):SQLiteDatabase.CursorFactory{
    override fun newCursor(db:SQLiteDatabase?,driver:SQLiteCursorDriver?,table:String?,query:SQLiteQuery?):Cursor=when(kind){
        0->{
            val supportQuery=payload as SupportSQLiteQuery
            // Binding comes before the cursor is created so that the query runs with its
            // arguments. A null query throws here.
            supportQuery.bindTo(FrameworkSQLiteProgram(query!!))
            SQLiteCursor(driver,table,query)
        }
        else->{
            val f=payload as QueryOrScanFunction
            f.invoke(db,driver,table,query)as Cursor
        }
    }
}
