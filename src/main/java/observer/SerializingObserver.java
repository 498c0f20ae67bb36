/*
 * Wraps an RxJava Observer so that onNext, onError and onComplete calls from several threads reach
 * it one at a time and in order. The first caller past the lock sets emitting and delivers
 * directly. Callers arriving while emitting is set append a NotificationLite entry to queue and
 * return at once. The emitting thread then runs drainLoop, which swaps the queue out under the
 * lock and replays it outside the lock until it finds the queue null. done marks a terminal event,
 * and it also serves as the Disposable handed downstream.
 */
package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializingObserver implements Observer, Disposable {
    public final Observer actual;
    public final boolean delayError;

    /**
     * This is volatile so the unlocked checks at the top of each method see a terminal flag set
     * under the lock by another thread.
     */
    public volatile boolean done;
    /**
     * True while one thread is delivering to actual. It is read and written only while holding
     * this.
     */
    public boolean emitting;
    /**
     * Created lazily with chunks of four, and reset to null whenever drainLoop takes it.
     */
    public AppendOnlyLinkedArrayList queue;

    public Disposable subscription;

    public SerializingObserver(Observer actual) {
        this(actual, false);
    }

    public SerializingObserver(Observer actual, boolean delayError) {
        this.actual = actual;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable subscription) {
        // validate accepts only the first subscription, so a second onSubscribe is refused and not
        // passed on.
        if (DisposableHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            // Passing this wrapper, not the upstream Disposable, routes downstream disposal
            // through dispose below.
            actual.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object item) {
        if (done) {
            return;
        }
        // A null item cancels upstream and turns into an NPE passed to onError.
        if (item == null) {
            subscription.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            // another thread is emitting: queue the item for it to deliver
            if (emitting) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                q.add(NotificationLite.next(item));
                return;
            }

            emitting = true;
        }

        // actual is called outside the lock, so other threads only enqueue and never wait for its
        // work.
        actual.onNext(item);

        drainLoop();
    }

    // delivers whatever was queued while emitting, until the queue stays empty
    public void drainLoop() {
        for (; ; ) {
            AppendOnlyLinkedArrayList q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // accept returns true once it replays a terminal notification. emitting then stays
            // true, so nothing further is delivered.
            if (q.accept(actual)) {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }

        // The flag lets the plugin report happen outside the lock.
        boolean reportError = false;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                if (emitting) {
                    // done is set now, even though the error is only queued, so new onNext and
                    // onComplete calls return instead of queueing after it.
                    done = true;
                    AppendOnlyLinkedArrayList q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList(4);
                        queue = q;
                    }
                    // a delayed error goes behind the queued items, otherwise ahead of them
                    Object nl = NotificationLite.error(t);
                    if (delayError) {
                        q.add(nl);
                    } else {
                        q.setFirst(nl);
                    }
                    return;
                }

                done = true;
                // Nothing drains after a terminal event, so emitting is left true.
                emitting = true;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        actual.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                // done stays false until completion is delivered, so items queued later sit behind
                // it and are dropped when accept stops there.
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }

            done = true;
            emitting = true;
        }

        actual.onComplete();
    }

    @Override
    public void dispose() {
        // This disposes the upstream subscription, so onSubscribe must already have stored one.
        subscription.dispose();
    }

    @Override
    public boolean isDisposed() {
        return subscription.isDisposed();
    }
}
