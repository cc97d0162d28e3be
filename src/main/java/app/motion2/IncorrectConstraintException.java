/*
 * Checked exception holding a raw list of constraints. toString prints that list after a fixed
 * label and throws if the list is null.
 */
package app.motion2;

import java.util.ArrayList;

public final class IncorrectConstraintException extends Exception {

  public final ArrayList constraints;

  public IncorrectConstraintException(ArrayList constraints) {
    this.constraints = constraints;
  }

  @Override
  public String toString() {
    return "IncorrectConstraintException: " + constraints.toString();
  }
}
