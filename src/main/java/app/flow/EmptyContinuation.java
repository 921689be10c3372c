/*
 * Provides a single shared continuation whose context is always the fixed ld.h_2.a context.
 */
package app.flow;

/**
 * Continuation that does nothing when resumed.
 */
public final class EmptyContinuation implements ld.d_2 {
  public static final EmptyContinuation INSTANCE = new EmptyContinuation();

  public static final ld.g_2 EMPTY_CONTEXT = ld.h_2.a;

  @Override
  public ld.g_2 getContext() {
    return EMPTY_CONTEXT;
  }

  @Override
  public void resumeWith(Object result) {

  }
}
