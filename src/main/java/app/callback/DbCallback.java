package app.callback;

/**
 * Receives the result of one asynchronous DataManager request on the main thread.
 */
public interface DbCallback<T> {
    void onSuccess(T result);

    void onError(Throwable error);
}
