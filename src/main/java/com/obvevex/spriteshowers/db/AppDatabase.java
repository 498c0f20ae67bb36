/*
 * Declares the Room database type whose only entry point is the product DAO.
 */
package com.obvevex.spriteshowers.db;

import app.database.product.ProductDao;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract ProductDao getProductDao();

}
