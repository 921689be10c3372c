/*
 * Callback with one method, which receives the RefreshLayout it concerns.
 */
package app.view;

public interface CompletionListener {
    void onComplete(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout);
}
