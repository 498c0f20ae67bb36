package com.obvevex.spriteshowers;

import app.database.product.SpriteDbHelper;

import fb.a_2;

import p1.b_2;

import app.presentation.SpriteRepository;

public final class SpriteShowersApplication extends b_2 {
    public final void plantLogTree() {
        a_2.a.k(new FilteringLogTree());
    }

    public final void importAssetDatabase() {
        SpriteDbHelper dbHelper = new SpriteDbHelper(this);
        // The asset copy is only attempted when sprite.sqlite is absent from the database
        // directory, so an existing file is never replaced here.
        if (!this.getDatabasePath("sprite.sqlite").exists()) {
            if (SpriteRepository.Companion.copyAssetDatabase(this)) {
                a_2.b_2 logger = a_2.a;
                logger.f("Asset DB Export Success");
                dbHelper.getReadableDatabase();
                String line = "Imported Filters: " + dbHelper.getFilters().size();
                logger.a(line);
                line = "Imported Product Filters: " + dbHelper.getProductFilters().size();

                logger.a(line);
                line = "Imported Products: " + dbHelper.getProducts().size();

                logger.a(line);
                dbHelper.close();
            } else {
                a_2.a.b("Asset DB Import Failed");
            }
        } else {
            a_2.a.a("Database already exist");
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The log tree is planted before the import so the import's messages pass through it.
        this.plantLogTree();
        this.importAssetDatabase();

    }
}
