package com.telnevio.nhhttplib;

import id.Unit;

import pa.Logger;

import td.Function1;

import ud.KotlinLambda;

/**
 * UncaughtErrorHandler
 *
 * 未捕获错误的处理：记录日志并打印调用栈
 **/

public final class UncaughtErrorHandler extends KotlinLambda implements Function1 {

    public UncaughtErrorHandler() {
        super(1);
    }

    /**
     * One shared, stateless handler instance.
     */
    public static final UncaughtErrorHandler INSTANCE = new UncaughtErrorHandler();

    public final void logUncaughtError(Throwable t) {
        Logger.error("Application Detail Uncaught Error!!!");
        t.printStackTrace();
    }

    @Override
    public Object invoke(Object object) {
        logUncaughtError((Throwable)object);
        return Unit.INSTANCE;
    }
}
