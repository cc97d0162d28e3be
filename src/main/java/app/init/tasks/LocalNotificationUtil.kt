package app.init.tasks

/**
 * 本地通知工具类
 */
object LocalNotificationUtil {

}
