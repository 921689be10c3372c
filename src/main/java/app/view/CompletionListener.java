package app.view;

public interface CompletionListener {
    void onComplete(ra.f_2 refreshLayout);
}
