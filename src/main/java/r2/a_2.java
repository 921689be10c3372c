package r2;

import androidx.viewbinding.ViewBinding;

/**
 * The name under which 25 binding classes (and BaseHomeFragment) write
 * androidx.viewbinding.ViewBinding. Java cannot alias a class, so this names the same contract.
 */
public interface a_2 extends ViewBinding {
}
