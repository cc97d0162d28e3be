/*
 * A class with only a private constructor, so outside code cannot create it.
 */
package com.galviza.jalrevo.core.ui.activity

class NonInstantiable private constructor()
