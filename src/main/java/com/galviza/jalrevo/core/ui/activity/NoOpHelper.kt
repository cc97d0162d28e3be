/*
 * Declares a class whose only member is a private constructor.
 */
package com.galviza.jalrevo.core.ui.activity

class NoOpHelper private constructor()
