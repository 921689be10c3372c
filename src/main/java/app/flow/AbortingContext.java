/*
 * The cause is stored for callers to read, but none of the four overrides uses it. Folds, key
 * lookups and context combinations therefore give exactly what the delegate gives.
 */
package app.flow;

import td.p_2;

/**
 * Context that keeps a failure cause and delegates all operations to another context.
 */
public final class AbortingContext implements ld.g_2 {
  public final Throwable cause;
  public final ld.g_2 delegate;

  public AbortingContext(Throwable cause, ld.g_2 delegate) {
    this.cause = cause;
    this.delegate = delegate;
  }

  @Override
  public Object A(Object initial, p_2 operation) {
    return delegate.A(initial, operation);
  }

  @Override
  public ld.g_2 D(ld.g_2 context) {
    return delegate.D(context);
  }

  @Override
  public ld.g_2.b_2 a(ld.g_2.c_2 key) {
    return delegate.a(key);
  }

  @Override
  public ld.g_2 d(ld.g_2.c_2 key) {
    return delegate.d(key);
  }
}
