/*
 * Callback that receives a RefreshLayout together with its previous and new RefreshState on each
 * update.
 */
package app.view;

public interface ProgressListener {
    void onUpdate(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, com.scwang.smart.refresh.layout.constant.RefreshState oldState, com.scwang.smart.refresh.layout.constant.RefreshState newState);
}
