package com.galviza.jalrevo.core.ui.fragment

/**
 * Empty holder that is never instantiated from outside.
 */
class NonInstantiable private constructor()
