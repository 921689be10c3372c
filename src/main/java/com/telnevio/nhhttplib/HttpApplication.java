package com.telnevio.nhhttplib;

import android.app.Application;
import android.os.HandlerThread;

import java.io.File;

import pa.CacheCleaner;
import pa.CacheCleanerConfig;
import pa.LogConfig;
import pa.LogcatSink;
import pa.Logger;

import app.http.FileLogger;

import td.Function1;

import unnamed.ProcessHooks;

import dd.ErrorHandlerRegistry;

/**
 * 系统Application的继承类
 */
public abstract class HttpApplication extends Application {

    /**
     * Holds the accessors for the single static instance; setInstance writes the shared static
     * field directly.
     */
    public static final class HttpApplicationCompanion {

        public HttpApplication getInstance() { return instance; }

        public void setInstance(HttpApplication instance) { HttpApplication.instance = instance; }
    }

    public static final HttpApplicationCompanion Companion = new HttpApplicationCompanion();
    public static HttpApplication instance;

    public final void initLogCollector() {
        // Logcat配置输出
        LogConfig config = LogConfig.newBuilder()
                .setThreadInfo(false)
                .setMethodCount(0)
                .setMethodOffset(5)
                .setTag("Exampleco")
                .build();
        Logger.addSink(new LogcatSink(config));

        // AndroidLogger 本地文档日志缓存输出
        // 将日志信息输出到本地
        File f = this.getApplicationContext().getExternalFilesDir(null);
        String dirStr = (f == null ? null : f.getPath()) + File.separatorChar + "Log";
        // The log directory path is part of the thread name, so each directory gets a
        // distinguishable writer thread.
        HandlerThread t = new HandlerThread("AndroidFileLog." + dirStr);
        // The thread must be started before getLooper, because an unstarted HandlerThread has no
        // looper to hand to the writer.
        t.start();
        FileLogger.LogWriterHandler handler = new FileLogger.LogWriterHandler(t.getLooper(), dirStr, 512000);
        FileLogger fileLogger = new FileLogger(handler);
        CacheCleanerConfig cacheConfig = CacheCleanerConfig.newBuilder().setTag("Exampleco").setSink(fileLogger).build();
        // Sinks are added in order: logcat first, then the file-backed cleaner.
        Logger.addSink(new CacheCleaner(cacheConfig));

        // 将本Application注册到tracker
        ProcessHooks.tracker.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs in every process of the app; outside the main process nothing below runs,
        // so instance stays unset there.
        if (!isMainProcess()) {
            return;
        }
        // The instance is published before the error handler is registered.
        Companion.setInstance(this);
        // 设置未捕获错误的处理
        try {
            Function1 uncaughtErrorHandler = UncaughtErrorHandler.INSTANCE;
            // Adapts the Function1 handler to the registry's callback; the handler's return value
            // is dropped.
            ErrorHandlerRegistry.setErrorHandler((throwable) -> {
                uncaughtErrorHandler.invoke(throwable);
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public abstract boolean isMainProcess();
}
