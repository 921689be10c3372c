/*
 * Holds one shared zero-length ld.d_2 array so callers need not allocate a new one.
 */
package app.flow;

public abstract class EmptyArrays {
  public static final ld.d_2[] EMPTY = new ld.d_2[0];
}
