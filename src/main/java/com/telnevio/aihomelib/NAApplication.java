/*
 * Application base that starts two background services in the main process and binds to each once
 * it announces that it has started. onCreate registers a receiver that is not exported and starts
 * NAService, while initSDK starts SmartHomeService. When a service broadcasts its start action,
 * the receiver binds that service, and the matching connection stores the bound instance through
 * setMService or setShService. Registration comes before startService so that a start broadcast
 * sent right away still reaches the receiver.
 */
package com.telnevio.aihomelib;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telnevio.aihomelib.service.NAService;
import com.telnevio.nhaihomelib.service.SmartHomeService;
import com.telnevio.nhcommunitylib.LibApplication;

import mb.WifiConnectionInfo;

import app.log.Logger;

import kotlin.jvm.internal.Intrinsics;

public abstract class NAApplication extends LibApplication {

    /**
     * Set only by smartHomeServiceConnection; stays null until SmartHomeService is bound and is
     * not cleared on disconnect.
     */
    public SmartHomeService shService;

    public final ServiceConnection naServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(service, "service");
            // Binders of any other type are ignored, so the service is stored only when it is
            // NAService's own LocalBinder.
            if(service instanceof NAService.LocalBinder) {
                NAService naService = ((NAService.LocalBinder) service).getService();
                setMService(naService);
                Logger.e("onServiceConnected:" + name);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Intrinsics.checkNotNullParameter(name, "name");
            // Only logs; the stored service reference is kept after a disconnect.
            Logger.e("onNHServiceDisconnected:" + name);
        }

    };

    public final ServiceConnection smartHomeServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(service, "service");
            if(service instanceof SmartHomeService.LocalBinder) {
                SmartHomeService smartHomeService = ((SmartHomeService.LocalBinder) service).getService();
                setShService(smartHomeService);
                Logger.e("onServiceConnected:" + name);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Intrinsics.checkNotNullParameter(name, "name");
            Logger.e("onNHServiceDisconnected:" + name);
        }

    };

    public final BroadcastReceiver serviceStartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Each action matches one added in registerServiceStartReceiver and binds the service
            // it names with BIND_AUTO_CREATE, so the bind also creates the service if it is not
            // running.
            if(Intrinsics.areEqual(intent.getAction(), "com.telnevio.aihomelib.service.ACTION_SERVICE_START")) {
                Logger.e("bind NAServer");
                Intent intent1 = new Intent(NAApplication.this, NAService.class);
                bindService(intent1, naServiceConnection, Context.BIND_AUTO_CREATE);
            } else if(Intrinsics.areEqual(intent.getAction(), "com.telnevio.nhaihomelib.service.ACTION_SERVICE_START")) {
                Logger.e("bind SmartHomeServer");
                Intent intent1 = new Intent(NAApplication.this, SmartHomeService.class);
                bindService(intent1, smartHomeServiceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    };

    public final void registerServiceStartReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.telnevio.aihomelib.service.ACTION_SERVICE_START");
        filter.addAction("com.telnevio.nhaihomelib.service.ACTION_SERVICE_START");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        registerReceiver(serviceStartReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public final SmartHomeService getShService() {
        return shService;
    }

    public final void setShService(SmartHomeService shService) {
        this.shService = shService;
    }

    @Override
    public void initSDK() {
        super.initSDK();
        WifiConnectionInfo.Companion.init();

        Logger.info("start SmartHomeService");
        // Resolves the service by action within this package and adds an intent_type extra for it
        // to read.
        Intent smartIntent = new Intent("com.telnevio.nhaihomelib.service.SmartHomeService");
        smartIntent.setPackage(getPackageName());
        smartIntent.putExtra("intent_type", "AIHOME_ANDROID");
        startService(smartIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes skip registration and the service start, so only the main process
        // binds the services.
        if (!isMainProcess()) {
            return;
        }
        registerServiceStartReceiver();
        Logger.info("start Service");
        Intent serviceIntent = new Intent("com.telnevio.aihomelib.service.NAService");
        serviceIntent.setPackage(getPackageName());
        startService(serviceIntent);
    }

}
