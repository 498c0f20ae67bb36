/*
 * Sends warranty, contact, device and filter requests to a Retrofit service built once in the
 * constructor. Every public request follows one pipeline: a connectivity Single from
 * NetworkObserver is flat-mapped to either the service call or an error Single carrying
 * "no_internet_connection". The work runs on the io scheduler, is observed on the main thread and
 * is delivered to the caller's NetworkCallback. Each subscription is added to the shared
 * DisposableManager, so clearing it cancels any request still in flight and drops its callback.
 * The static build, flatMap, on and accept helpers are the steps each lambda of the pipeline
 * calls.
 */
package app.presentation;

import retrofit2.Retrofit;

import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.functions.Consumer;

import okhttp3.OkHttpClient;

import com.obvevex.spriteshowers.R;

import app.api.WarrantyService;

import logging.AppLogger;

import app.network.NetworkObserver;

import kotlin.jvm.functions.Function1;

import managers.AndroidNetworkManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.Disposable;

import common.NetworkCallback;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

public final class WarrantyApiClient implements AndroidNetworkManager {
    /**
     * NetworkObserver is initialised here with the context, before any request method asks for its
     * instance.
     */
    public WarrantyApiClient(@NonNull final Context context) {
               Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        NetworkObserver.init(context);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Connect, write and read timeouts are all 60 seconds.
        // The logging interceptor has no level set, so it keeps its default.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .build();
        // The base URL comes from a string resource. Converters are tried in the order added, so
        // String responses and bodies go through the scalars converter and other types fall to
        // Gson; the call adapter lets the service return RxJava 3 Singles.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        this.apiService = retrofit.create(
                WarrantyService.class);
    }

    /**
     * Submits a warranty registration once the connectivity check passes; the fields are sent as
     * given, with no checks beyond non-null.
     */
    @Override
    public void registerWarranty(@NotNull String uuid,
                                 @NotNull String firstName, @NotNull String lastName,
                                 @NotNull String email, @NotNull String address1,
                                 @NotNull String city, @NotNull String state,
                                 @NotNull String zip, @NotNull String product,
                                 @NotNull String store, @NotNull String date,
                                 @NotNull final NetworkCallback nwCallback) {
               Intrinsics.checkNotNullParameter(uuid, "uuid");
               Intrinsics.checkNotNullParameter(firstName, "firstName");
               Intrinsics.checkNotNullParameter(lastName, "lastName");
               Intrinsics.checkNotNullParameter(email, "email");
               Intrinsics.checkNotNullParameter(address1, "address1");
               Intrinsics.checkNotNullParameter(city, "city");
               Intrinsics.checkNotNullParameter(state, "state");
               Intrinsics.checkNotNullParameter(zip, "zip");
               Intrinsics.checkNotNullParameter(product, "product");
               Intrinsics.checkNotNullParameter(store, "store");
               Intrinsics.checkNotNullParameter(date, "date");
               Intrinsics.checkNotNullParameter(nwCallback, "nwCallback");

        DisposableManager disposableManager = DisposableManager.INSTANCE;

        // Emits once with the connectivity state; its value is treated as a Boolean by the lambda
        // below.
        Single observeConnection = NetworkObserver.getInstance()
                .observeConnectivity();
        // Captures the arguments so the request is only built after connectivity is known, each
        // time the Single runs.
        Function1 submitFunc = isConnected ->
                buildWarrantyRequest(this, uuid,
                        firstName, lastName, email, address1, city, state,
                        zip, product, store, date, (Boolean) isConnected);


        // subscribeOn places the connectivity check and the HTTP call on an io thread, and
        // observeOn moves both success and error delivery to the main thread, so the callback may
        // touch views.
        Single submitRequest = observeConnection
                .flatMap(p0 -> flatMapWarrantyResult(submitFunc, p0)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The server's response string reaches this function, but onWarrantySuccess reports the
        // fixed text "Success" instead.
        Function1 successFunc = result ->
                onWarrantySuccess(nwCallback, (String) result);
        Consumer successConsumer = (p0) ->
                acceptWarrantySuccess(successFunc, p0);
        Function1 failFunc = error ->
                onWarrantyFailure(nwCallback, (Throwable) error);
        // Both branches are supplied, so a failed request, including the no-connection case, goes
        // to the error consumer instead of RxJava's global error handler.
        Disposable disposableResult = submitRequest
                .subscribe(successConsumer, (p0) ->
                        acceptWarrantyFailure(failFunc, p0));
               Intrinsics.checkNotNullExpressionValue(disposableResult, "subscribe(...)");

        // Registered in the shared container so DisposableManager.clearDisposables can cancel the
        // request; after that, neither callback runs.
        disposableManager.addDisposable(disposableResult);
    }

    /**
     * Chooses the source for the flatMap. With isConnected true it returns the service's
     * submitWarranty call; with false it returns a Single.error whose message is
     * "no_internet_connection", which ends in nwCallback.onError. The unboxing in the if means a
     * null Boolean must be rejected first, which the parameter check does.
     */
    public static final SingleSource buildWarrantyRequest(WarrantyApiClient client, String uuid, String firstName, String lastName, String email, String address1, String city, String state, String zip, String product, String store, String date, @NotNull Boolean isConnected) {
               Intrinsics.checkNotNullParameter(isConnected, "isConnected");

        if (isConnected) {
            return client.apiService.submitWarranty(uuid, firstName, lastName, email, address1, city, state, zip, product, store, date);
        } else {
            // A plain Throwable rather than an IOException, so callers can only tell it apart by
            // its message.
            Throwable error = new Throwable("no_internet_connection");
            Single errorResult = Single.error(error);

            return errorResult;
        }
    }

    /**
     * Runs the captured request function on the connectivity value and casts its result to the
     * SingleSource that flatMap subscribes to next.
     */
    public static final SingleSource flatMapWarrantyResult(Function1 requestFunc, Object p0) {
               Intrinsics.checkNotNullParameter(p0, "p0");

        return (SingleSource)requestFunc.invoke(p0);
    }

    /**
     * Ignores the response text and reports a fixed "Success"; the Unit return satisfies
     * Function1.
     */
    public static final Unit onWarrantySuccess(NetworkCallback nwCallback, String result) {
        nwCallback.onSuccess("Success");
        return Unit.INSTANCE;
    }

    /**
     * Adapts a Function1 to the Consumer shape subscribe expects by calling it and discarding its
     * Unit result.
     */
    public static final void acceptWarrantySuccess(Function1 callbackFunc, Object p0) {
        callbackFunc.invoke(p0);
    }

    /**
     * Passes the throwable on unchanged, so a missing connection reaches the callback as a
     * Throwable with the message "no_internet_connection".
     */
    public static final Unit onWarrantyFailure(NetworkCallback nwCallback, Throwable error) {
        Intrinsics.checkNotNull(error);

        // Runs on the main thread because of observeOn, like the success path.
        nwCallback.onError(error);
        return Unit.INSTANCE;
    }

    public static final void acceptWarrantyFailure(Function1 callbackFunc, Object p0) {
        callbackFunc.invoke(p0);
    }

    /**
     * Same pipeline as registerWarranty, sending name, email and message to the contact endpoint.
     */
    @Override
    public void sendContactMessage(@NotNull String name,
                                   @NotNull String email, @NotNull String message,
                                   @NotNull final NetworkCallback nwCallback) {
               Intrinsics.checkNotNullParameter(name, "name");
               Intrinsics.checkNotNullParameter(email, "email");
               Intrinsics.checkNotNullParameter(message, "message");
               Intrinsics.checkNotNullParameter(nwCallback, "nwCallback");

        DisposableManager disposableManager = DisposableManager.INSTANCE;

        Single observeConnection = NetworkObserver.getInstance()
                .observeConnectivity();
        Function1 submitFunc = isConnected ->
                buildContactRequest(this, name, email,
                        message, (Boolean) isConnected);


        Single submitRequest = observeConnection
                .flatMap(p0 -> flatMapContactResult(submitFunc, p0)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Function1 successFunc = result ->
                onContactSuccess(nwCallback, (String) result);
        Consumer successConsumer = (p0) ->
                acceptContactSuccess(successFunc, p0);
        Function1 failFunc = error ->
                onContactFailure(nwCallback, (Throwable) error);
        Disposable disposableResult = submitRequest
                .subscribe(successConsumer, (p0) ->
                        acceptContactFailure(failFunc, p0));
               Intrinsics.checkNotNullExpressionValue(disposableResult, "subscribe(...)");

        disposableManager.addDisposable(disposableResult);
    }

    /**
     * Logs the connectivity state through AppLogger before choosing between the contact call and
     * the no-connection error Single.
     */
    public static final SingleSource buildContactRequest(WarrantyApiClient client, String name, String email, String message, @NotNull Boolean isConnected) {
               Intrinsics.checkNotNullParameter(isConnected, "isConnected");

        if (isConnected) {
            AppLogger.INSTANCE.log( "isConnected");
            return client.apiService.sendContact(name, email, message);
        } else {
            AppLogger.INSTANCE.log("Not connected");
            Throwable error = new Throwable("no_internet_connection");
            Single errorResult = Single.error(error);

            return errorResult;
        }
    }

    public static final SingleSource flatMapContactResult(Function1 requestFunc, Object p0) {
               Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource)requestFunc.invoke(p0);
    }

    /**
     * As with the warranty flow, the callback receives "Success" rather than the response text.
     */
    public static final Unit onContactSuccess(NetworkCallback nwCallback, String result) {
        nwCallback.onSuccess("Success");
        return Unit.INSTANCE;
    }

    public static final void acceptContactSuccess(Function1 callbackFunc, Object p0) {
        callbackFunc.invoke(p0);
    }

    /**
     * Forwards any error, whether network or no-connection, to the callback unchanged.
     */
    public static final Unit onContactFailure(NetworkCallback nwCallback, Throwable error) {
        Intrinsics.checkNotNull(error);

        nwCallback.onError(error);
        return Unit.INSTANCE;
    }

    public static final void acceptContactFailure(Function1 callbackFunc, Object p0) {
        callbackFunc.invoke(p0);
    }

    /**
     * Same pipeline, but the only one whose success passes the server's response text on to the
     * callback.
     */
    @Override
    public void loadDeviceInfo(@NotNull String uuid,
                               @NotNull final NetworkCallback nwCallback) {
               Intrinsics.checkNotNullParameter(uuid, "uuid");
               Intrinsics.checkNotNullParameter(nwCallback, "nwCallback");

        DisposableManager disposableManager = DisposableManager.INSTANCE;

        Single observeConnection = NetworkObserver.getInstance()
                .observeConnectivity();
        Function1 submitFunc = isConnected ->
                buildDeviceRequest(this, uuid, (Boolean) isConnected);


        Single submitRequest = observeConnection
                .flatMap(p0 -> flatMapDeviceResult(submitFunc, p0)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Casts the emission to String, so getDeviceInfo must emit text.
        Function1 successFunc = result ->
                onDeviceSuccess(nwCallback, (String) result);
        Consumer successConsumer = (p0) ->
                acceptDeviceSuccess(successFunc, p0);
        Function1 failFunc = error ->
                onDeviceFailure(nwCallback, (Throwable) error);
        Disposable disposableResult = submitRequest
                .subscribe(successConsumer, (p0) ->
                        acceptDeviceFailure(failFunc, p0));
               Intrinsics.checkNotNullExpressionValue(disposableResult, "subscribe(...)");

        disposableManager.addDisposable(disposableResult);
    }

    /**
     * Returns the getDeviceInfo call for the uuid when connected, or the "no_internet_connection"
     * error Single otherwise.
     */
    public static final SingleSource buildDeviceRequest(WarrantyApiClient client, String uuid, @NotNull Boolean isConnected) {
               Intrinsics.checkNotNullParameter(isConnected, "isConnected");


        if (isConnected) {
            return client.apiService.getDeviceInfo(uuid);
        } else {
            Throwable error = new Throwable("no_internet_connection");
            Single errorResult = Single.error(error);

            return errorResult;
        }
    }

    public static final SingleSource flatMapDeviceResult(Function1 requestFunc, Object p0) {
               Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource)requestFunc.invoke(p0);
    }

    /**
     * Delivers the raw response string, which the caller must parse itself.
     */
    public static final Unit onDeviceSuccess(NetworkCallback nwCallback, String result) {
        nwCallback.onSuccess(result);
        return Unit.INSTANCE;
    }

    public static final void acceptDeviceSuccess(Function1 callbackFunc, Object p0) {
        callbackFunc.invoke(p0);
    }

    public static final Unit onDeviceFailure(NetworkCallback nwCallback, Throwable error) {
        Intrinsics.checkNotNull(error);

        nwCallback.onError(error);
        return Unit.INSTANCE;
    }

    public static final void acceptDeviceFailure(Function1 callbackFunc, Object p0) {
        callbackFunc.invoke(p0);
    }

    /**
     * Same pipeline, posting the filter details; success again reports only "Success".
     */
    @Override
    public void submitFilterInfo(@NotNull String uuid,
                                 @NotNull String filterLabel, @NotNull String product,
                                 @NotNull String filterType, @NotNull String email,
                                 @NotNull String dateInstalled, @NotNull String filterLife,
                                 @NotNull final NetworkCallback nwCallback) {
               Intrinsics.checkNotNullParameter(uuid, "uuid");
               Intrinsics.checkNotNullParameter(filterLabel, "filterLabel");
               Intrinsics.checkNotNullParameter(product, "product");
               Intrinsics.checkNotNullParameter(filterType, "filterType");
               Intrinsics.checkNotNullParameter(email, "email");
               Intrinsics.checkNotNullParameter(dateInstalled, "dateInstalled");
               Intrinsics.checkNotNullParameter(filterLife, "filterLife");
               Intrinsics.checkNotNullParameter(nwCallback, "nwCallback");

        DisposableManager disposableManager = DisposableManager.INSTANCE;

        Single observeConnection = NetworkObserver.getInstance()
                .observeConnectivity();
        Function1 submitFunc = isConnected ->
                buildFilterRequest( this, uuid,
                        filterLabel, product, filterType, email,
                        dateInstalled, filterLife, (Boolean) isConnected);


        // Threading matches the other requests: work on io, callbacks on the main thread.
        Single submitRequest = observeConnection
                .flatMap(p0 -> flatMapFilterResult(submitFunc, p0)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Function1 successFunc = result ->
                onFilterSuccess(nwCallback, (String) result);
        Consumer successConsumer = (p0) ->
                acceptFilterSuccess( successFunc, p0);
        Function1 failFunc = error ->
                onFilterFailure(nwCallback, (Throwable) error);
        Disposable disposableResult = submitRequest
                .subscribe(successConsumer, (p0) ->
                        acceptFilterFailure(failFunc, p0));
               Intrinsics.checkNotNullExpressionValue(disposableResult, "subscribe(...)");

        disposableManager.addDisposable(disposableResult);
    }

    /**
     * Returns the submitFilter call when connected, otherwise the "no_internet_connection" error
     * Single.
     */
    public static final SingleSource buildFilterRequest(WarrantyApiClient client, String uuid, String filterLabel, String product, String filterType, String email, String dateInstalled, String filterLife, @NotNull Boolean isConnected) {
               Intrinsics.checkNotNullParameter(isConnected, "isConnected");


        if (isConnected) {
            return client.apiService.submitFilter(uuid, filterLabel, product, filterType, email, dateInstalled, filterLife);
        } else {
            Throwable error = new Throwable("no_internet_connection");
            Single errorResult = Single.error(error);

            return errorResult;
        }
    }

    /**
     * Casts the function's result to SingleSource; a function returning anything else fails here
     * with ClassCastException.
     */
    public static final SingleSource flatMapFilterResult(Function1 requestFunc, Object p0) {
               Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource)requestFunc.invoke(p0);
    }

    public static final Unit onFilterSuccess(NetworkCallback nwCallback, String result) {
        nwCallback.onSuccess("Success");
        return Unit.INSTANCE;
    }

    public static final void acceptFilterSuccess(Function1 callbackFunc, Object p0) {
        callbackFunc.invoke(p0);
    }

    public static final Unit onFilterFailure(NetworkCallback nwCallback, Throwable error) {
        Intrinsics.checkNotNull(error);

        nwCallback.onError(error);
        return Unit.INSTANCE;
    }

    public static final void acceptFilterFailure(Function1 callbackFunc, Object p0) {
        callbackFunc.invoke(p0);
    }

    /**
     * Context passed to NetworkObserver and used for the base URL resource.
     */
    public final Context context;
    /**
     * Built once by the constructor from retrofit and shared by every request method.
     */
    public WarrantyService apiService;
    /**
     * Kept after building apiService; the request methods call only apiService.
     */
    public Retrofit retrofit;
}
