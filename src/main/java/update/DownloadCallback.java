package update;

/** Progress of an AppUpdater download, on the main thread. */
public interface DownloadCallback {
    void start();

    void progress(int progress);

    void onFinish();

    void onError(Throwable e);
}
