/*
 * Sets up process-wide state for the app. In the main process only, onCreate records the instance
 * in a static field and sends RxJava errors that reach the global handler to UncaughtErrorHandler.
 * initLogCollector adds two Logger outputs: one formatted for logcat, and one that writes CSV
 * lines through FileLogger on its own HandlerThread. It then registers this Application with
 * ProcessHooks.tracker. Subclasses decide what counts as the main process.
 */
package com.telnevio.nhhttplib;

import android.app.Application;
import android.os.HandlerThread;

import java.io.File;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import app.http.FileLogger;

import kotlin.jvm.functions.Function1;

import unnamed.ProcessHooks;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * 系统Application的继承类
 */
public abstract class HttpApplication extends Application {

    /**
     * Both accessors read and write the same static instance field, so Companion.getInstance() and
     * HttpApplication.instance always return the same object.
     */
    public static final class HttpApplicationCompanion {

        public HttpApplication getInstance() { return instance; }

        public void setInstance(HttpApplication instance) { HttpApplication.instance = instance; }
    }

    public static final HttpApplicationCompanion Companion = new HttpApplicationCompanion();
    /**
     * onCreate assigns this only when isMainProcess returns true.
     */
    public static HttpApplication instance;

    public final void initLogCollector() {
        // Logcat配置输出
        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(5)
                .tag("Exampleco")
                .build();
        // Logger keeps every adapter it is given, so calling initLogCollector twice would print
        // each message twice.
        Logger.addLogAdapter(new AndroidLogAdapter(config));

        // AndroidLogger 本地文档日志缓存输出
        // 将日志信息输出到本地
        File f = this.getApplicationContext().getExternalFilesDir(null);
        String dirStr = (f == null ? null : f.getPath()) + File.separatorChar + "Log";
        // A dedicated thread gives the file writer its own Looper, so disk writes run off the
        // calling thread.
        HandlerThread t = new HandlerThread("AndroidFileLog." + dirStr);
        // The thread must be started before getLooper is called, or getLooper returns null.
        t.start();
        FileLogger.LogWriterHandler handler = new FileLogger.LogWriterHandler(t.getLooper(), dirStr, 512000);
        FileLogger fileLogger = new FileLogger(handler);
        // The CSV strategy passes each formatted line to fileLogger, which hands it to the handler
        // thread.
        CsvFormatStrategy cacheConfig = CsvFormatStrategy.newBuilder().tag("Exampleco").logStrategy(fileLogger).build();
        Logger.addLogAdapter(new DiskLogAdapter(cacheConfig));

        // 将本Application注册到tracker
        ProcessHooks.tracker.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes skip both instance registration and the error handler.
        if (!isMainProcess()) {
            return;
        }
        Companion.setInstance(this);
        // 设置未捕获错误的处理
        try {
            Function1 uncaughtErrorHandler = UncaughtErrorHandler.INSTANCE;
            // Without a handler, RxJava passes undeliverable errors to the thread's
            // uncaught-exception handler, which usually ends the process.
            RxJavaPlugins.setErrorHandler((throwable) -> {
                uncaughtErrorHandler.invoke(throwable);
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Subclasses must return true only in the process that should own the static instance and the
     * error handler.
     */
    public abstract boolean isMainProcess();
}
