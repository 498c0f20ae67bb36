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

import callback.DbCallback;

import data.DataManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import logging.AppLogger;

/**
 * Keeps the product catalogue in Room and answers DataManager queries asynchronously, reporting
 * each result or error through the DbCallback passed in.
 */
public final class SpriteRepository implements DataManager {
    public static final Companion Companion = new Companion(null);
    public final Context context;
    public final SpriteDbHelper dbHelper;
    public PreferenceStore filterPrefs;
    public AppDatabase database;

    /**
     * Builds the database with the 4→5, 5→6 and 6→7 migrations, then runs the one-off reset unless
     * the migrated flag is already stored.
     */
    public SpriteRepository(Context context, SpriteDbHelper dbHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dbHelper, "dbHelper");
        this.context = context;
        this.dbHelper = dbHelper;
        this.filterPrefs = new PreferenceStore(context);
        this.database = Room.databaseBuilder(context, AppDatabase.class, "sprite-db").addMigrations(new Migration[]{createMigration(4, 5)}).addMigrations(new Migration[]{createMigration(5, 6)}).addMigrations(new Migration[]{createMigration6to7()}).build();
        PreferenceStore prefs = this.filterPrefs;
        // The flag is written only when a reset completes, so a failed or interrupted reset runs
        // again the next time this class is constructed.
        if (!prefs.getBoolean2(prefs.getMigratedKey())) {
            runSemiDestructiveMigration();
        }
    }

    /**
     * Used for the 4→5 and 5→6 steps. Each step runs a full reset and asset copy, so upgrading
     * from 4 to 7 resets three times.
     */
    public final Migration createMigration(int startVersion, int endVersion) {
        return new SchemaMigration(startVersion, endVersion, this);
    }

    /**
     * Unlike the shared migration, this step also rewrites added products after the reset and sets
     * the migrated flag itself.
     */
    public final Migration createMigration6to7() {
        return new Migration(6, 7) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
                AppLogger.INSTANCE.debug("Migrating DB from 6 to 7");
                DisposableManager disposables = DisposableManager.INSTANCE;
                a8.b_2 disposable = createResetCompletable().h(
                        q8.a_2.b()).e(() -> {
                    migrateAddedProducts();
                    PreferenceStore prefs = filterPrefs;
                    prefs.putBoolean(prefs.getMigratedKey(), true);
                });
                Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
                disposables.addDisposable(disposable);
                // This call sits outside the completion lambda, so it runs whether or not the
                // reset succeeds.
                SpriteRepository.Companion.copyDatabaseFromAssets(context);
            }
        };
    }

    /**
     * Gives the added products with ids 46, 48, 49 and 50 a filter count and a filter life taken
     * from categories 6, 10, 11 and 12.
     */
    public final void migrateAddedProducts() {
        // The 4 passed along matches the number of ids in the array; keep them in step if ids
        // change.
        x7.k_2 addedProductsSingle = x7.k_2.e(
                () -> database.getProductDao().getProductsByIds(new int[]{46, 48, 49, 50}, 4));
        x7.k_2 filtersSingle = x7.k_2.e(
                () -> database.getProductDao().getCategoriesByIds(new int[]{6, 10, 11, 12}));

        // Both queries are combined, so the loop below only runs once both lists have loaded.
        x7.k_2.k(addedProductsSingle, filtersSingle, (addedProducts, filters) -> new Pair(addedProducts, filters))
                .i(q8.a_2.b())
                .f(z7.a_2.a())
                .g((c8.d_2) result -> {
                    Pair pair = (Pair) result;
                    List<InstalledProduct> addedProducts = (List<InstalledProduct>) pair.getFirst();
                    List<Filter> filters = (List<Filter>) pair.getSecond();
                    // Nothing to update when none of those added products exist.
                    if (addedProducts.isEmpty()) {
                        return;
                    }
                    // Filter stage to assign for each product service id
                    Map<Integer, Integer> stages = MapsKt.mapOf(TuplesKt.to(46, 12), TuplesKt.to(48, 6),
                            TuplesKt.to(49, 11), TuplesKt.to(50, 10));
                    for (InstalledProduct product : addedProducts) {
                        // The key is the product's service count. Products whose value is not 46,
                        // 48, 49 or 50 keep their current values.
                        Integer stage = stages.get(product.getServiceCount());
                        if (stage == null) {
                            continue;
                        }
                        product.setFilterCount(stage);
                        Iterable filterIterable = filters;
                        Object sprite = null;
                        // Takes the first filter whose stage equals the mapped value. For example,
                        // service count 48 maps to 6, so the life count becomes that filter's
                        // quantity.
                        for (Object element : filterIterable) {
                            Filter it = (Filter) element;
                            if (it.getStage() == stage) {
                                sprite = element;
                                break;
                            }
                        }

                        Filter filterStage = (Filter) sprite;
                        // With no matching filter, the life count is set to 0 rather than left
                        // unchanged.
                        product.setFilterLifeCount(filterStage != null ? filterStage.getQuantity() : 0);
                        // Each product is saved in its own update. A failure is only logged and
                        // does not stop the others.
                        FilterUpdateCallback callback = new FilterUpdateCallback(product);
                        updateAddedProduct(product, callback);
                    }
                }, (c8.d_2) throwable -> {
                    AppLogger.INSTANCE.error("migrateAddedProducts() Error: " +
                            ((Throwable) throwable).getMessage());
                });
    }

    /**
     * Rebuilds the catalogue tables from dbHelper. It is also called from every SchemaMigration
     * step.
     */
    public final void runSemiDestructiveMigration() {
        AppLogger.INSTANCE.debug("Doing semi-destructive migration");
        DisposableManager disposables = DisposableManager.INSTANCE;
        a8.b_2 disposable = createResetCompletable().h(
                q8.a_2.b()).d(z7.a_2.a())
                .f(() -> {
                    AppLogger.INSTANCE.info("Filters migrated");
                    // Mark migration to prevent future runs
                    PreferenceStore prefs = filterPrefs;
                    prefs.putBoolean(prefs.getMigratedKey(), true);
                }, (c8.d_2) error -> {
                    // On error the flag stays unset, so the reset is tried again on the next
                    // construction.
                    AppLogger.INSTANCE.error("Error: " + ((Throwable) error).getMessage());
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    /**
     * Added products are cleared first and re-inserted last. Keep this order if their rows depend
     * on products, filters or categories.
     */
    public final x7.b_2 createResetCompletable() {
        x7.b_2 completable = x7.b_2.c(() -> {
            // The steps run in sequence; if one throws, later steps are skipped and the tables may
            // be left partly cleared.
            database.getProductDao().clearAddedProducts();
            database.getProductDao().clearProducts();
            database.getProductDao().clearCategories();
            database.getProductDao().clearFilters();
            database.getProductDao().insertProducts(dbHelper.getProducts());
            database.getProductDao().insertFilters(dbHelper.getFilters());
            database.getProductDao().insertCategories(dbHelper.getCategories());
            database.getProductDao().insertAddedProducts(dbHelper.getAddedProducts());
        });
        Intrinsics.checkNotNullExpressionValue(completable, "fromAction(...)");
        return completable;
    }


    @Override
    public void searchProducts(String categoryFilter, String searchString, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(categoryFilter, "categoryFilter");
        Intrinsics.checkNotNullParameter(searchString, "searchString");
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");

        // The resource value is treated as milliseconds.
        long searchDelay =  context.getResources().getInteger(R.integer.product_delay);
        DisposableManager disposables = DisposableManager.INSTANCE;

        // Query by category, by search text, by both, or everything
        a8.b_2 disposable = x7.g_2
                .l(() -> {
                    // Empty strings mean "no constraint". With both empty, every product is
                    // returned.
                    if (categoryFilter.length() > 0 && searchString.length() == 0) {
                        return database.getProductDao().getListOfProductsByFilter(categoryFilter);
                    }
                    if (categoryFilter.length() == 0 && searchString.length() > 0) {
                        // The text is wrapped in % on both sides for a contains-style pattern,
                        // e.g. "pro" becomes "%pro%".
                        return database.getProductDao().getProductsBySearch("%" + searchString + "%");
                    }
                    if (categoryFilter.length() > 0 && searchString.length() > 0) {
                        return database.getProductDao().getProductsByFilterAndSearch(categoryFilter,
                                "%" + searchString + "%");
                    }
                    return database.getProductDao().getAllProducts();
                })
                .c(searchDelay,
                        TimeUnit.MILLISECONDS).u(
                        q8.a_2.b()).n(
                        z7.a_2.a())
                .r((c8.d_2) (o) -> {
                    List products = (List) o;
                    dbCallback.onSuccess(products);
                }, (c8.d_2) (throwable) -> dbCallback.onError((Throwable) throwable));

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    /**
     * The lookup goes through getFilterById with the given id, and the result reaches the callback
     * unchanged.
     */
    @Override
    public void getProduct(int productId, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        a8.b_2 disposable = x7.g_2.l(
                () -> database.getProductDao().getFilterById(productId)).u(
                        q8.a_2.b()).n(z7.a_2.a())
                .r((c8.d_2) (filter) -> {
                    dbCallback.onSuccess(filter);
                }, (c8.d_2) (error) -> {
                    dbCallback.onError((Throwable) error);
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void getProductById(int productId, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        a8.b_2 disposable = x7.g_2.l(
                () -> database.getProductDao().getProductById(productId)).u(
                        q8.a_2.b()).n(z7.a_2.a())
                .r((c8.d_2) (spriteService) -> {
                    dbCallback.onSuccess(spriteService);
                }, (c8.d_2) (error) -> {
                    dbCallback.onError((Throwable) error);
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void getAllFilters(DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        a8.b_2 disposable = x7.g_2.l(
                () -> database.getProductDao().getAllFilters()).u(
                        q8.a_2.b()).n(z7.a_2.a())
                .r((c8.d_2) (filters) -> {
                    dbCallback.onSuccess(filters);
                }, (c8.d_2) (error) -> {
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
        a8.b_2 disposable = x7.g_2.l(
                () -> database.getProductDao().insertAddedProduct(addedProduct))
                .u(
                        q8.a_2.b())
                .n(z7.a_2.a())
                .r((c8.d_2) (id) -> {
            // The insert result reaches the callback as a string, not a number.
            dbCallback.onSuccess(id.toString());
        }, (c8.d_2) (error) -> {
            dbCallback.onError((Throwable) error);
        });

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void getAllCategories(DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        a8.b_2 disposable = x7.g_2.l(
                () -> database.getProductDao().getAllCategories()).u(
                        q8.a_2.b()).n(z7.a_2.a())
                .r((c8.d_2) (filters) -> {
            dbCallback.onSuccess(filters);
        }, (c8.d_2) (error) -> {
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
        a8.b_2 disposable = x7.b_2.c(
                () -> database.getProductDao().updateAddedProduct(addedProduct))
                .h(
                        q8.a_2.b())
                .d(z7.a_2.a())
                .f(() -> {
                    // The literal "Success" is what FilterUpdateCallback casts to String. A
                    // non-string result here would make that cast fail.
                    dbCallback.onSuccess("Success");
                }, (c8.d_2) (error) -> {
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
        a8.b_2 disposable = x7.b_2.c(
                () -> database.getProductDao().deleteAddedProduct(addedProduct))
                .h(
                        q8.a_2.b())
                .d(z7.a_2.a())
                .f(() -> {
                    dbCallback.onSuccess("Success");
                }, (c8.d_2) (error) -> {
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
        a8.b_2 disposable = x7.g_2.l(
                () -> database.getProductDao().getFilterByName(categoryId, productFilter))
                .u(
                        q8.a_2.b())
                .n(z7.a_2.a())
                .r((c8.d_2) (filter) -> {
                    dbCallback.onSuccess(filter);
                }, (c8.d_2) (error) -> {
                    dbCallback.onError((Throwable) error);
                });

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void getProductsForFilter(int filterId, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        a8.b_2 disposable = x7.g_2
                .l(() -> this.database.getProductDao().getProductsForFilter(filterId))
                .u(q8.a_2.b())
                .n(z7.a_2.a())
                .r((c8.d_2) (products) -> {
                    dbCallback.onSuccess(products);
                }, (c8.d_2) (error) -> {
                    dbCallback.onError((Throwable) error);
        });

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    @Override
    public void getAddedProductById(int addedProductId, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        DisposableManager disposables = DisposableManager.INSTANCE;
        a8.b_2 disposable = x7.g_2.l(
                () -> database.getProductDao().getAddedProductById(addedProductId))
                .u(q8.a_2.b()).n(z7.a_2.a())
                .r((c8.d_2) (addedProduct) -> {
            dbCallback.onSuccess(addedProduct);
        }, (c8.d_2) (it) -> {
            dbCallback.onError((Throwable) it);
        });

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.addDisposable(disposable);
    }

    public final Context getContext() {
        return context;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Copies the bundled asset over /data/data/<package>/databases/sprite.sqlite. Returns
         * false and prints the stack trace on any exception.
         */
        public final boolean copyDatabaseFromAssets(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                InputStream dbInputStream = context.getAssets().open("sprite.sqlite");
                Intrinsics.checkNotNullExpressionValue(dbInputStream, "open(...)");
                StringCompanionObject str = StringCompanionObject.INSTANCE;
                Object[] formatArgs = new Object[]{context.getPackageName(), "sprite.sqlite"};
                // The file name is sprite.sqlite, not the "sprite-db" name Room opens, so the copy
                // writes a separate file.
                String dbPathName = String.format("/data/data/%s/databases/%s", Arrays.copyOf(formatArgs, formatArgs.length));
                Intrinsics.checkNotNullExpressionValue(dbPathName, "format(...)");
                formatArgs = (new Object[]{context.getPackageName(), ""});
                // The empty name leaves a trailing slash, e.g. "/data/data/pkg/databases/".
                String dbDirPath = String.format("/data/data/%s/databases/%s", Arrays.copyOf(formatArgs, formatArgs.length));
                Intrinsics.checkNotNullExpressionValue(dbDirPath, "format(...)");
                File dbDir = new File(dbDirPath);
                if (!dbDir.exists()) {
                    AppLogger.INSTANCE.debug("Creating path: " + dbDir.getPath());
                    dbDir.mkdirs();
                }

                // Any existing file at this path is truncated and overwritten.
                FileOutputStream fos = new FileOutputStream(dbPathName);
                // Only the bytes actually read are written, so the final partial chunk copies
                // correctly.
                byte[] buffer = new byte[1024];

                while (true) {
                    int read = dbInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }

                    fos.write(buffer, 0, read);
                }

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
         * Lets the static Companion field be created with a null marker argument.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
