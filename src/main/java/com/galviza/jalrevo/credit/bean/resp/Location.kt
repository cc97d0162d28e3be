/*
 * Pairs an optional icon string with optional text; neither has a default.
 */
package com.galviza.jalrevo.credit.bean.resp

data class Location(val icon: String?, val text: String?)
