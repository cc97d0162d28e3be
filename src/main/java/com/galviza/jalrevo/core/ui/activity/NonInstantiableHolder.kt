/*
 * An empty class with a private constructor, so it cannot be created from outside.
 */
package com.galviza.jalrevo.core.ui.activity

internal class NonInstantiableHolder private constructor()
