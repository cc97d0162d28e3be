/*
 * Holds a day of the month as label and number; the no-arg constructor gives "1st" with 1.
 */
package app.clicklisteners

data class MonthDayBean(val monthDayStr: String?, val monthDayInt: Int?){
    constructor() : this("1st",1)
}
