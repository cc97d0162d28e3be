package com.galviza.jalrevo.account.ui.activity

/**
 * The sign-up screen as the splash opens it, by class name, for a logged-out user with no known
 * number. It is the same screen as [SignUpActivity]; a class of its own lets the manifest give the
 * entry from the splash its own theme and launch mode.
 */
class SignUpActivityForSplash : SignUpActivity()
