/*
 * Has only a private constructor, so no outside code can create it.
 */
package com.galviza.jalrevo.core.base

class NonInstantiable private constructor()
