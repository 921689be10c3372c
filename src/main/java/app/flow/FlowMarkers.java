/*
 * Three distinct sentinel objects, each labeled by its string and shared through static fields.
 */
package app.flow;

import ie.f0_2;

public abstract class FlowMarkers {
  public static final f0_2 NULL_MARKER = new f0_2("NULL");
  public static final f0_2 UNINITIALIZED_MARKER = new f0_2("UNINITIALIZED");
  public static final f0_2 DONE_MARKER = new f0_2("DONE");
}
