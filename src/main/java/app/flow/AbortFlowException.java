package app.flow;

import java.util.concurrent.CancellationException;

/**
 * Exception to abort a flow without a stacktrace
 *
 * @param owner Owner of this exception; exceptions are matched to it by reference.
 */
public final class AbortFlowException extends CancellationException {
  /**
   * Transient, so the owner is not serialized.
   */
  public final transient ge.d_2 owner;

  public AbortFlowException(ge.d_2 owner) {
    super("Flow was aborted, no more elements needed");
    this.owner = owner;
  }

  /**
   * Returns itself with an empty stack trace, so throwing it records no frames.
   */
  @Override public Throwable fillInStackTrace() {
    setStackTrace(new StackTraceElement[0]);
    return this;
  }
}
