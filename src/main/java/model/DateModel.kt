package model

/**
 * Dates offered by a date picker dialog.
 */
class DateModel {

    /** One date of the picker's list. */
    class DateItem
}
