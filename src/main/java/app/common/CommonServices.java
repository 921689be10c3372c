/*
 * Holds the supplied client together with the cache store that StoreRegistry returns for "common",
 * both fixed when constructed.
 */
package app.common;

import client.AppClient;

import store.CacheStore;
import store.StoreRegistry;

public final class CommonServices {

    public final AppClient service;
    
    public final CacheStore commonStore;

    public CommonServices(AppClient client) {
        service = client;
        commonStore = StoreRegistry.getStore("common");
    }
}
