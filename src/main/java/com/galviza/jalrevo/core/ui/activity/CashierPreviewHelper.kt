/*
 * Declares an empty class whose private constructor blocks outside instantiation.
 */
package com.galviza.jalrevo.core.ui.activity

class CashierPreviewHelper private constructor()
