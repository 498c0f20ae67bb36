/*
 * On process start, installs a FilteringLogTree and, only when no sprite.sqlite file exists yet in
 * the database directory, calls SpriteRepository.Companion.copyDatabaseFromAssets. After a
 * successful call it opens the database through SpriteDbHelper, logs how many filters, product
 * filters and products it holds and closes it; a failed call logs an error.
 */
package com.obvevex.spriteshowers;

import app.database.product.SpriteDbHelper;

import androidx.multidex.MultiDexApplication;

import timber.log.Timber;

import app.presentation.SpriteRepository;

public final class SpriteShowersApplication extends MultiDexApplication {
    public final void plantLogTree() {
        Timber.plant(new FilteringLogTree());
    }

    public final void importAssetDatabase() {
        SpriteDbHelper dbHelper = new SpriteDbHelper(this);
        if (!this.getDatabasePath("sprite.sqlite").exists()) {
            if (SpriteRepository.Companion.copyDatabaseFromAssets(this)) {
                Timber.Forest logger = Timber.Forest;
                logger.i("Asset DB Export Success");
                dbHelper.getReadableDatabase();
                String line = "Imported Filters: " + dbHelper.getFilters().size();
                logger.d(line);
                line = "Imported Product Filters: " + dbHelper.getProductFilters().size();

                logger.d(line);
                line = "Imported Products: " + dbHelper.getProducts().size();

                logger.d(line);
                dbHelper.close();
            } else {
                Timber.e("Asset DB Import Failed");
            }
        } else {
            Timber.d("Database already exist");
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The tree is planted before the import so the import's log calls have a tree to reach.
        this.plantLogTree();
        this.importAssetDatabase();

    }
}
