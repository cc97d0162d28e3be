/*
 * Holds one mutable day number for a picker, defaulting to 1.
 */
package com.galviza.jalrevo.core.bean

class DayPickBean(var day : Int = 1) //从1开始
