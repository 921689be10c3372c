package app.view;

public interface ProgressListener {
    void onUpdate(ra.f_2 refreshLayout, sa.b_2 oldState, sa.b_2 newState);
}
