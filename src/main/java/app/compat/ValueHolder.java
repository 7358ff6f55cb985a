/*
 * Mutable box holding one Coil Target in a public, reassignable field.
 */
package app.compat;

import coil.target.Target;

public class ValueHolder {
  public Target target;

  public ValueHolder(Target target) {
    this.target = target;
  }
}
