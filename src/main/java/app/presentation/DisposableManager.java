/*
 * Keeps RxJava subscriptions in one static CompositeDisposable so pending work can be cancelled
 * together; WarrantyApiClient registers each request through INSTANCE.
 */
package app.presentation;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class DisposableManager {
    public void addDisposable( Disposable disposable) {
               Intrinsics.checkNotNullParameter(disposable, "disposable");
        compositeDisposable.add(disposable);
    }

    public void clearDisposables() {
        CompositeDisposable disposables = compositeDisposable;

        // clear disposes every held subscription but leaves the container open, so later
        // addDisposable calls still work; an empty container is left untouched.
        if (disposables.size() > 0) {
            disposables.clear();
        }
    }

    public static CompositeDisposable compositeDisposable = new CompositeDisposable();
    public static final DisposableManager INSTANCE;

    static {
        DisposableManager manager = new DisposableManager();
        INSTANCE = manager;
    }
}
