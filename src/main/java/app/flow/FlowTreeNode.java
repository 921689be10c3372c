/*
 * Abstract contract with two questions: whether a candidate is accepted, and which ld.d_2 children
 * it yields.
 */
package app.flow;

public abstract class FlowTreeNode {
  public abstract boolean accepts(Object childCandidate);
  public abstract ld.d_2[] childrenOf(Object candidate);
}
