/*
 * Header contract with a setter for the no-more-data state that returns a boolean.
 */
package app.refresh.api;

public interface RefreshHeaderWithFooter extends RefreshHeader {
    boolean setNoMoreDataState(boolean noMoreDataState);
}
