package com.obvevex.spriteshowers.db;

import app.database.product.ProductDao;
import t1.r_2;

/**
 * Base for the app database; the concrete subclass supplies the single DAO.
 */
public abstract class AppDatabase extends r_2 {

    public abstract ProductDao getProductDao();

}
