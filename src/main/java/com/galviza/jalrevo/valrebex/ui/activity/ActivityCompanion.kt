/*
 * Declares a class whose private constructor keeps any code outside it from creating instances.
 */
package com.galviza.jalrevo.valrebex.ui.activity

class ActivityCompanion private constructor()
