/*
 * ApplyType8 has only a private constructor, so outside code cannot create it.
 */
package app.credit.callback2

class ApplyType8 private constructor() {
}
