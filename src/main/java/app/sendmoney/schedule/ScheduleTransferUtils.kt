/*
 * A class that cannot be instantiated, with an empty companion object.
 */
package app.sendmoney.schedule

class ScheduleTransferUtils private constructor() {
    companion object {

    }
}
