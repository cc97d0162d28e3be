/*
 * Declares an empty class whose private constructor stops outside code from creating instances.
 */
package account.callbacks

public class DefaultConstantsHolder private constructor()
