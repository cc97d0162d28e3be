/*
 * Holds one installed app's name, version, package, timestamps and type.
 */
package app.info

data class AppInfo(val appName:String?,val appVersion: String?,val appPackageName: String?,
                   val appCreateTime: Long,val appUpdateTime: Long,val appType: Int)
