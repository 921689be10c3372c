/*
 * A one-argument Kotlin function object that logs a fixed error line and prints the given
 * throwable's stack trace. The shared INSTANCE is the RxJava error handler.
 */
package com.telnevio.nhhttplib;

import app.log.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * UncaughtErrorHandler
 *
 * 未捕获错误的处理：记录日志并打印调用栈
 **/

public final class UncaughtErrorHandler extends Lambda implements Function1 {

    public UncaughtErrorHandler() {
        super(1);
    }

    public static final UncaughtErrorHandler INSTANCE = new UncaughtErrorHandler();

    public final void logUncaughtError(Throwable t) {
        Logger.error("Application Detail Uncaught Error!!!");
        t.printStackTrace();
    }

    @Override
    public Object invoke(Object object) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        logUncaughtError((Throwable)object);
        return Unit.INSTANCE;
    }
}
