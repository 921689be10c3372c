package app.flow;

public abstract class FlowAbortChecks {
  /**
   * Rethrows the exception unless it belongs to the given owner.
   */
  public static final void checkOwner(AbortFlowException exception, ge.d_2 owner) {
    // Owners are compared by reference; an exception belonging to any other owner is rethrown
    // unchanged.
    if (exception.owner != owner) {
      throw exception;
    }
  }
}
