/*
 * Wraps another a_2 and passes every call straight to it, except b. Before storing, b scans
 * delegate.a() for an element the comparator rates equal to the new key, and removes it. Only that
 * scan and remove run under a lock on the delegate.
 */
package app.cache;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Comparator;

import ea.a_2;

public class DedupBitmapCache implements a_2 {

    private final a_2 delegate;
    /**
     * A compare result of 0 between the new key and an element of delegate.a() marks that element
     * for removal.
     */
    private final Comparator comparator;

    public DedupBitmapCache(a_2 delegate, Comparator comparator) {
        this.delegate = delegate;
        this.comparator = comparator;
    }

    @Override
    public Collection a() {
        return delegate.a();
    }

    @Override
    public boolean b(@NonNull String key, @NonNull Bitmap value) {
        // Drop an entry whose key the comparator treats as equal before storing the new one
        synchronized (delegate) {
            String duplicateKey = null;
            // The loop stops at the first match, so b removes at most one earlier entry per call.
            // The cast requires each matching element to be a String.
            for (Object existingKey : delegate.a()) {
                if (comparator.compare(key, existingKey) == 0) {
                    duplicateKey = (String) existingKey;
                    break;
                }
            }
            if (duplicateKey != null) {
                delegate.remove(duplicateKey);
            }
        }
        return delegate.b(key, value);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public Bitmap get(String key) {
        return delegate.get(key);
    }

    @Override
    public Bitmap remove(String key) {
        return delegate.remove(key);
    }
}
