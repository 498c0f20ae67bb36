/*
 * Serves product, filter and added-product data from a Room database, and reseeds its product,
 * filter, category and product-filter tables from dbHelper. Each query or write follows one
 * pattern: run the DAO call on the io scheduler, deliver the result on the Android main thread to
 * a DbCallback's onSuccess or onError, and register the Disposable with
 * DisposableManager.INSTANCE. The constructor builds the database with three migration steps and
 * starts the reseed unless filterPrefs holds the migrated flag; a successful reseed sets that
 * flag. Each migration step starts an asynchronous reseed and synchronously overwrites
 * sprite.sqlite from the app's assets through the Companion.
 */
package app.presentation;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.db.AppDatabase;

import app.database.product.SpriteDbHelper;
import app.product.Filter;
import app.product.InstalledProduct;

import app.callback.DbCallback;

import app.manager.DataManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

public final class SpriteRepository implements DataManager {
    /**
     * The single Companion instance lets SchemaMigration call copyDatabaseFromAssets without
     * holding a SpriteRepository instance.
     */
    public static final Companion Companion = new Companion(null);
    public final Context context;
    public final SpriteDbHelper dbHelper;
    /**
     * Holds the migrated flag, which the constructor reads and which a successful reseed sets.
     */
    public PreferenceStore filterPrefs;
    /**
     * The Room database named sprite-db; every DAO call in this class goes through it.
     */
    public AppDatabase database;

    public SpriteRepository(Context context, SpriteDbHelper dbHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dbHelper, "dbHelper");
        this.context = context;
        this.dbHelper = dbHelper;
        // Created before the flag check below, which reads it.
        this.filterPrefs = new PreferenceStore(context);
        // The builder only registers the steps 4→5, 5→6 and 6→7. Room runs them when it first
        // opens the database, for example on the first DAO call, chaining them step by step. The
        // first two steps use SchemaMigration; the last uses the anonymous class from
        // createMigration6to7.
        this.database = Room.databaseBuilder(context, AppDatabase.class, "sprite-db").addMigrations(new Migration[]{createMigration(4, 5)}).addMigrations(new Migration[]{createMigration(5, 6)}).addMigrations(new Migration[]{createMigration6to7()}).build();
        PreferenceStore prefs = this.filterPrefs;
        // The reseed repeats on every construction until one run succeeds, because only a
        // successful reseed stores this flag.
        if (!prefs.readBoolean(prefs.getMigratedKey())) {
            // Returns at once; the constructor does not wait for the tables to be rewritten.
            runSemiDestructiveMigration();
        }
    }

    /**
     * Used for both the 4→5 and the 5→6 step. The versions reach Room's Migration base and
     * SchemaMigration's log line.
     */
    public final Migration createMigration(int startVersion, int endVersion) {
        return new SchemaMigration(startVersion, endVersion, this);
    }

    /**
     * Builds the 6→7 step. Unlike SchemaMigration, it runs migrateAddedProducts after the reset
     * and stores the migrated flag itself.
     */
    public final Migration createMigration6to7() {
        return new Migration(6, 7) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
                AppLogger.INSTANCE.debug("Migrating DB from 6 to 7");
                DisposableManager disposables = DisposableManager.INSTANCE;
                // The reset is subscribed on io, and migrate does not wait for it. The asset copy
                // below therefore runs on the thread that called migrate, before or while the
                // reset executes.
                Disposable disposable = createResetCompletable().subscribeOn(
                        Schedulers.io()).subscribe(() -> {
                    // Runs on the io thread that finished the reset, since there is no observeOn.
                    // migrateAddedProducts switches threads itself.
                    migrateAddedProducts();
                    PreferenceStore prefs = filterPrefs;
                    // Stored as soon as migrateAddedProducts has been started, not after its
                    // product updates finish.
                    prefs.putBoolean(prefs.getMigratedKey(), true);
                }, (Consumer) error -> {
                    // The flag stays unset, so the reset runs again on the next construction.
                    AppLogger.INSTANCE.error("Error: " + ((Throwable) error).getMessage());
                });
                Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
                disposables.addDisposable(disposable);
                // Runs synchronously inside migrate, so this step returns only after the copy has
                // finished or failed.
                SpriteRepository.Companion.copyDatabaseFromAssets(context);
            }
        };
    }

    /**
     * Loads the added products for ids 46, 48, 49 and 50 (with 4 as the second argument) and the
     * filters with ids 6, 10, 11 and 12. It then sets each matching product's filter count and
     * filter life count and saves it. Both queries run together on io, the loop runs on the main
     * thread, and each save is handed to updateAddedProduct, which returns at once.
     */
    public final void migrateAddedProducts() {
        Single addedProductsSingle = Single.fromCallable(
                () -> database.getProductDao().getProductsAddedByProductIds(new int[]{46, 48, 49, 50}, 4));
        Single filtersSingle = Single.fromCallable(
                () -> database.getProductDao().getFiltersByIds(new int[]{6, 10, 11, 12}));

        // zip waits for both lists. If either query throws, or returns null (which fromCallable
        // turns into a NullPointerException), only the error log below runs and no product is
        // changed.
        Single.zip(addedProductsSingle, filtersSingle, (addedProducts, filters) -> new Pair(addedProducts, filters))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) result -> {
                    Pair pair = (Pair) result;
                    List<InstalledProduct> addedProducts = (List<InstalledProduct>) pair.getFirst();
                    List<Filter> filters = (List<Filter>) pair.getSecond();
                    // An empty filter list is not checked here; the 0 fallback below covers it.
                    if (addedProducts.isEmpty()) {
                        return;
                    }
                    // Filter stage to assign for each product service id
                    Map<Integer, Integer> stages = MapsKt.mapOf(TuplesKt.to(46, 12), TuplesKt.to(48, 6),
                            TuplesKt.to(49, 11), TuplesKt.to(50, 10));
                    // Trace: a product whose getServiceCount() is 48 maps to stage 6. It gets
                    // filter count 6 and the quantity of the first filter whose stage is 6.
                    for (InstalledProduct product : addedProducts) {
                        Integer stage = stages.get(product.getServiceCount());
                        // Products whose service count is not one of the four keys are left
                        // unchanged and not saved.
                        if (stage == null) {
                            continue;
                        }
                        product.setFilterCount(stage);
                        Object match = null;
                        // Filters are matched by getStage(), not by the ids used in the query, and
                        // the first match wins.
                        for (Object element : filters) {
                            Filter it = (Filter) element;
                            if (it.getStage() == stage) {
                                match = element;
                                break;
                            }
                        }

                        Filter filterStage = (Filter) match;
                        // With no filter of that stage, for example when the filter query returned
                        // an empty list, the life count becomes 0.
                        product.setFilterLifeCount(filterStage != null ? filterStage.getQuantity() : 0);
                        // The callback only logs, so nothing here reacts to a failed save.
                        FilterUpdateCallback callback = new FilterUpdateCallback(product);
                        updateAddedProduct(product, callback);
                    }
                }, (Consumer) throwable -> {
                    AppLogger.INSTANCE.error("migrateAddedProducts() Error: " +
                            ((Throwable) throwable).getMessage());
                });
    }

    /**
     * Starts the reseed and returns at once. Success is logged and stores the migrated flag on the
     * main thread; failure is only logged and leaves the flag unset.
     */
    public final void runSemiDestructiveMigration() {
        AppLogger.INSTANCE.debug("Doing semi-destructive migration");
        DisposableManager disposables = DisposableManager.INSTANCE;
        Disposable disposable = createResetCompletable().subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    AppLogger.INSTANCE.info("Filters migrated");
                    // Mark migration to prevent future runs
                    PreferenceStore prefs = filterPrefs;
                    prefs.putBoolean(prefs.getMigratedKey(), true);
                }, (Consumer) error -> {
                    AppLogger.INSTANCE.error("Error: " + ((Throwable) error).getMessage());
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        // Every asynchronous call in this class registers its Disposable the same way.
        disposables.addDisposable(disposable);
    }

    /**
     * Product-filter links are cleared first and re-inserted last. Keep this order if their rows depend
     * on products, filters or categories.
     */
    public final Completable createResetCompletable() {
        // fromAction defers the work: nothing is deleted until something subscribes, and each
        // subscription repeats the whole sequence. The eight DAO calls run one after another. If
        // one throws, the later calls are skipped, deletions already made stay applied, and the
        // error reaches the subscriber's error handler.
        Completable completable = Completable.fromAction(() -> {
            database.getProductDao().deleteProductFilters();
            database.getProductDao().deleteProducts();
            database.getProductDao().deleteCategoriesAll();
            database.getProductDao().deleteFilters();
            // The fresh rows all come from dbHelper's getters.
            database.getProductDao().insertProductsAll(dbHelper.getProducts());
            database.getProductDao().insertFilters(dbHelper.getFilters());
            database.getProductDao().insertCategories(dbHelper.getCategories());
            database.getProductDao().insertProductFiltersList(dbHelper.getProductFilters());
        });
        Intrinsics.checkNotNullExpressionValue(completable, "fromAction(...)");
        return completable;
    }


    @Override
    public void searchProducts(String categoryFilter, String searchString, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(categoryFilter, "categoryFilter");
        Intrinsics.checkNotNullParameter(searchString, "searchString");
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");

        // Read as an int resource and widened to long for use as milliseconds by delay below.
        long searchDelay =  context.getResources().getInteger(R.integer.product_delay);
        DisposableManager disposables = DisposableManager.INSTANCE;

        // Query by category, by search text, by both, or everything
        Disposable disposable = Observable
                .fromCallable(() -> {
                    // The four cases are checked in order: category only, search only, both,
                    // neither. For example, categoryFilter "" with searchString "ab" searches with
                    // "%ab%", and two empty strings return all product details.
                    if (categoryFilter.length() > 0 && searchString.length() == 0) {
                        return database.getProductDao().getProductDetailsByCategory(categoryFilter);
                    }
                    if (categoryFilter.length() == 0 && searchString.length() > 0) {
                        // The text is wrapped in % on both sides, the SQL wildcard for any run of
                        // characters, so it may appear anywhere in the value.
                        return database.getProductDao().getProductDetailsBySearch("%" + searchString + "%");
                    }
                    if (categoryFilter.length() > 0 && searchString.length() > 0) {
                        return database.getProductDao().getProductDetailsByCategoryAndSearch(categoryFilter,
                                "%" + searchString + "%");
                    }
                    // Reached only when both strings are empty.
                    return database.getProductDao().getAllProductDetails();
                })
                .delay(searchDelay,
                        TimeUnit.MILLISECONDS).subscribeOn(
                        Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe((Consumer) (products) -> {
                    // Arrives searchDelay ms after the query finishes. delay holds the result on
                    // RxJava's computation scheduler before observeOn moves it to the main thread.
                    // Errors are not delayed and reach onError at once.
                    dbCallback.onSuccess(products);
                }, (Consumer) (throwable) -> dbCallback.onError((Throwable) throwable));

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void getFilterById(int filterId, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        Disposable disposable = Observable.fromCallable(
                () -> database.getProductDao().getFilterById(filterId)).subscribeOn(
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) (filter) -> {
                    // The DAO result goes to onSuccess as is. If the DAO returns null,
                    // fromCallable signals a NullPointerException to onError instead.
                    dbCallback.onSuccess(filter);
                }, (Consumer) (error) -> {
                    dbCallback.onError((Throwable) error);
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void getProductById(int productId, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        Disposable disposable = Observable.fromCallable(
                () -> database.getProductDao().getProductById(productId)).subscribeOn(
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) (spriteService) -> {
                    // Same pattern and null rule as getFilterById; the value reaches onSuccess
                    // uncast.
                    dbCallback.onSuccess(spriteService);
                }, (Consumer) (error) -> {
                    dbCallback.onError((Throwable) error);
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void getAllFilters(DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        // The rows come from getProductsAddedAsFilters and go to onSuccess unchanged.
        Disposable disposable = Observable.fromCallable(
                () -> database.getProductDao().getProductsAddedAsFilters()).subscribeOn(
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) (filters) -> {
                    dbCallback.onSuccess(filters);
                }, (Consumer) (error) -> {
                    dbCallback.onError((Throwable) error);
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void addProduct(InstalledProduct addedProduct, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(addedProduct, "addedProduct");
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        Disposable disposable = Observable.fromCallable(
                () -> database.getProductDao().insertAddedProduct(addedProduct))
                .subscribeOn(
                        Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) (id) -> {
            // The value returned by insertAddedProduct is passed as its toString(), so callers
            // always receive a String; a returned 7 arrives as "7".
            dbCallback.onSuccess(id.toString());
        }, (Consumer) (error) -> {
            dbCallback.onError((Throwable) error);
        });

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void getAddedProducts(DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        Disposable disposable = Observable.fromCallable(
                () -> database.getProductDao().getAddedProductsLiveData()).subscribeOn(
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) (filters) -> {
            dbCallback.onSuccess(filters);
        }, (Consumer) (error) -> {
            dbCallback.onError((Throwable) error);
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void updateAddedProduct(InstalledProduct addedProduct, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(addedProduct, "addedProduct");
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        // A Completable carries no value, so success reports the fixed string "Success".
        // FilterUpdateCallback's String cast depends on this.
        Disposable disposable = Completable.fromAction(
                () -> database.getProductDao().updateAddedProduct(addedProduct))
                .subscribeOn(
                        Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    dbCallback.onSuccess("Success");
                }, (Consumer) (error) -> {
                    dbCallback.onError((Throwable) error);
                });

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void removeAddedProduct(InstalledProduct addedProduct, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(addedProduct, "addedProduct");
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");

        DisposableManager disposables = DisposableManager.INSTANCE;
        Disposable disposable = Completable.fromAction(
                () -> database.getProductDao().deleteAddedProduct(addedProduct))
                .subscribeOn(
                        Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Reports the same fixed "Success" string as updateAddedProduct.
                    dbCallback.onSuccess("Success");
                }, (Consumer) (error) -> {
                    dbCallback.onError((Throwable) error);
                });

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void getFilterByName(int categoryId, String productFilter, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(productFilter, "productFilter");
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        // categoryId and productFilter go unchanged to the DAO as its two arguments. An empty
        // productFilter is not rejected.
        Disposable disposable = Observable.fromCallable(
                () -> database.getProductDao().getFilterByProductIdAndSku(categoryId, productFilter))
                .subscribeOn(
                        Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) (filter) -> {
                    dbCallback.onSuccess(filter);
                }, (Consumer) (error) -> {
                    dbCallback.onError((Throwable) error);
                });

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void getProductsForFilter(int filterId, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        Disposable disposable = Observable
                .fromCallable(() -> this.database.getProductDao().getFilterSkusByProductId(filterId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) (products) -> {
                    dbCallback.onSuccess(products);
                }, (Consumer) (error) -> {
                    dbCallback.onError((Throwable) error);
        });

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void getAddedProductById(int addedProductId, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        // Same null rule as getFilterById: if the DAO returns null, onError receives a
        // NullPointerException.
        Disposable disposable = Observable.fromCallable(
                () -> database.getProductDao().getAddedProductById(addedProductId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) (addedProduct) -> {
            dbCallback.onSuccess(addedProduct);
        }, (Consumer) (it) -> {
            dbCallback.onError((Throwable) it);
        });

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    /**
     * SchemaMigration reads the context here and passes it to copyDatabaseFromAssets.
     */
    public final Context getContext() {
        return context;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Copies the bundled asset over the app's databases/sprite.sqlite. Returns
         * false and prints the stack trace on any exception.
         */
        public final boolean copyDatabaseFromAssets(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                // If the asset cannot be opened, this throws, and the method returns false before
                // touching the target file.
                InputStream dbInputStream = context.getAssets().open("sprite.sqlite");
                Intrinsics.checkNotNullExpressionValue(dbInputStream, "open(...)");
                // The target is the path Android gives for a database named sprite.sqlite, which
                // is a different file from the Room database sprite-db.
                String dbPathName = context.getDatabasePath("sprite.sqlite").getPath();
                Intrinsics.checkNotNullExpressionValue(dbPathName, "getPath(...)");
                File dbDir = new File(dbPathName).getParentFile();
                // FileOutputStream cannot create a file in a missing directory, so the parent
                // directory is created first.
                if (!dbDir.exists()) {
                    AppLogger.INSTANCE.debug("Creating path: " + dbDir.getPath());
                    dbDir.mkdirs();
                }

                // Opened without append, so an existing file is truncated and fully replaced.
                FileOutputStream fos = new FileOutputStream(dbPathName);
                byte[] buffer = new byte[1024];

                // Copies in 1024-byte chunks until read returns -1. Writing only read bytes keeps
                // the last partial chunk exact; a 2500-byte asset is written as 1024, 1024 and 452
                // bytes.
                while (true) {
                    int read = dbInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }

                    fos.write(buffer, 0, read);
                }

                // Flushed and closed before returning true, so every byte has been handed to the
                // file before success is reported.
                fos.flush();
                fos.close();
                dbInputStream.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Delegates to the no-argument constructor. The marker carries nothing, and the static
         * Companion field passes null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
