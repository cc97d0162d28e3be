/*
 * Holds a weekday as label and number; the no-arg constructor pairs "Monday" with 2.
 */
package app.clicklisteners

data class WeekDayBean(val weekDayStr: String?, val weekDayInt: Int?){
    constructor() : this("Monday",2)
}
