package com.obvevex.spriteshowers.db;

import c2.a_2;
import c2.b_2;

import app.database.product.ProductDao;
import app.database.product.ProductDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t1.w_2;

import z1.n_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked read in getProductDao sees a fully built DAO once another thread
  // has published it.
  public volatile ProductDao _productDao;

  @Override
  public w_2 j() {
    // The first string must stay identical to the identity_hash written into room_master_table
    // below; change both together or neither.
    final w_2 _openCallback = new w_2(7, "37a9050d837cafcc8f16a443123ebf68", "2b4a5c4be96e27e832106444875d4a58") {
      @Override
      public void a(final b_2 db) {
        // Every CREATE uses IF NOT EXISTS, so running this again over existing tables does not
        // fail.
        a_2.a(db, "CREATE TABLE IF NOT EXISTS `Filter` (`filterId` INTEGER NOT NULL, `filterLife` INTEGER NOT NULL, `filterSKU` TEXT NOT NULL, PRIMARY KEY(`filterId`))");
        a_2.a(db, "CREATE TABLE IF NOT EXISTS `Product` (`productId` INTEGER NOT NULL, `category` TEXT NOT NULL, `priceRange` TEXT NOT NULL, `productName` TEXT NOT NULL, `SKU` TEXT NOT NULL, `finish` TEXT NOT NULL, `showerhead` TEXT NOT NULL, `productFilters` TEXT NOT NULL, `description` TEXT NOT NULL, `summary` TEXT NOT NULL, `additionalInfoWeight` TEXT NOT NULL, `additionalInfoCartridge` TEXT NOT NULL, `additionalInfoCompatibleFilters` TEXT NOT NULL, `additionalInfoCompatibleHousings` TEXT NOT NULL, `additionalInfoGallonsPerMinute` TEXT NOT NULL, `additionalInfoShowerHead` TEXT NOT NULL, `additionalInfoNumberOfSpraySettings` TEXT NOT NULL, `images` TEXT NOT NULL, `selectModelId` INTEGER NOT NULL, `addAsFilter` INTEGER NOT NULL, `productCategoryId` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        a_2.a(db, "CREATE TABLE IF NOT EXISTS `Category` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // Unlike the other tables, AddedProduct ids are assigned by SQLite, and AUTOINCREMENT
        // keeps ids of deleted rows from being handed out again.
        a_2.a(db, "CREATE TABLE IF NOT EXISTS `AddedProduct` (`addedProductId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filterId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `productId` INTEGER NOT NULL, `selectModelId` INTEGER NOT NULL, `warrantyRegistered` INTEGER NOT NULL, `filterLabel` TEXT NOT NULL, `productName` TEXT NOT NULL, `percentage` INTEGER NOT NULL, `dateCreated` INTEGER NOT NULL, `dateInstalled` TEXT NOT NULL, `filterLife` INTEGER NOT NULL, `email` TEXT NOT NULL, `reminderPush` INTEGER NOT NULL)");
        a_2.a(db, "CREATE TABLE IF NOT EXISTS `ProductFilter` (`productFilterId` INTEGER NOT NULL, `ProductId` INTEGER NOT NULL, `FilterId` INTEGER NOT NULL, PRIMARY KEY(`productFilterId`))");
        a_2.a(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id, so repeated runs overwrite
        // the hash rather than fail on the key.
        a_2.a(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37a9050d837cafcc8f16a443123ebf68')");
      }

      @Override
      public void b(final b_2 db) {
        // No foreign keys are declared between these tables, so the drop order does not matter;
        // room_master_table is left in place.
        a_2.a(db, "DROP TABLE IF EXISTS `Filter`");
        a_2.a(db, "DROP TABLE IF EXISTS `Product`");
        a_2.a(db, "DROP TABLE IF EXISTS `Category`");
        a_2.a(db, "DROP TABLE IF EXISTS `AddedProduct`");
        a_2.a(db, "DROP TABLE IF EXISTS `ProductFilter`");
      }

      @Override
      public void f(final b_2 db) {
      }

      @Override
      public void g(final b_2 db) {
        AppDatabase_Impl.this.B(db);

      }

      @Override
      public void h(final b_2 db) {
      }

      @Override
      public void i(final b_2 db) {
        z1.a_2.a(db);
      }

      // Checks each table in turn and returns at the first mismatch, so later tables go unchecked.
      // The message carries both the expected and the found description.
      @Override
      public w_2.a_2 j(final b_2 db) {
        // These entries must mirror the Filter CREATE statement above exactly, names and types
        // included; a column added in one place must be added in the other.
        final HashMap<String, n_2.a_2> _columnsFilter = new HashMap<String, n_2.a_2>(3);
        // The fourth argument is 1 only on each table's primary key column and 0 on all others,
        // matching the PRIMARY KEY clauses.
        _columnsFilter.put("filterId", new n_2.a_2("filterId", "INTEGER", true, 1, null, 1));
        _columnsFilter.put("filterLife", new n_2.a_2("filterLife", "INTEGER", true, 0, null, 1));
        _columnsFilter.put("filterSKU", new n_2.a_2("filterSKU", "TEXT", true, 0, null, 1));
        // Both sets stay empty because the CREATE statements declare no foreign keys or indices;
        // adding either in SQL means adding it here too.
        final HashSet _foreignKeysFilter = new HashSet(0);
        final HashSet _indicesFilter = new HashSet(0);
        final n_2 _infoFilter = new n_2("Filter", _columnsFilter, _foreignKeysFilter, _indicesFilter);
        final n_2 _existingFilter = n_2.a(db, "Filter");
        if (!_infoFilter.equals(_existingFilter)) {
          return new w_2.a_2(false, "Filter(com.obvevex.spriteshowers.models.Filter).\n"
                  + " Expected:\n" + _infoFilter + "\n"
                  + " Found:\n" + _existingFilter);
        }
        // Capacity 21 equals the Product column count.
        final HashMap<String, n_2.a_2> _columnsProduct = new HashMap<String, n_2.a_2>(21);
        _columnsProduct.put("productId", new n_2.a_2("productId", "INTEGER", true, 1, null, 1));
        _columnsProduct.put("category", new n_2.a_2("category", "TEXT", true, 0, null, 1));
        _columnsProduct.put("priceRange", new n_2.a_2("priceRange", "TEXT", true, 0, null, 1));
        _columnsProduct.put("productName", new n_2.a_2("productName", "TEXT", true, 0, null, 1));
        _columnsProduct.put("SKU", new n_2.a_2("SKU", "TEXT", true, 0, null, 1));
        _columnsProduct.put("finish", new n_2.a_2("finish", "TEXT", true, 0, null, 1));
        _columnsProduct.put("showerhead", new n_2.a_2("showerhead", "TEXT", true, 0, null, 1));
        _columnsProduct.put("productFilters", new n_2.a_2("productFilters", "TEXT", true, 0, null, 1));
        _columnsProduct.put("description", new n_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsProduct.put("summary", new n_2.a_2("summary", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoWeight", new n_2.a_2("additionalInfoWeight", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoCartridge", new n_2.a_2("additionalInfoCartridge", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoCompatibleFilters", new n_2.a_2("additionalInfoCompatibleFilters", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoCompatibleHousings", new n_2.a_2("additionalInfoCompatibleHousings", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoGallonsPerMinute", new n_2.a_2("additionalInfoGallonsPerMinute", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoShowerHead", new n_2.a_2("additionalInfoShowerHead", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoNumberOfSpraySettings", new n_2.a_2("additionalInfoNumberOfSpraySettings", "TEXT", true, 0, null, 1));
        _columnsProduct.put("images", new n_2.a_2("images", "TEXT", true, 0, null, 1));
        _columnsProduct.put("selectModelId", new n_2.a_2("selectModelId", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("addAsFilter", new n_2.a_2("addAsFilter", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("productCategoryId", new n_2.a_2("productCategoryId", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysProduct = new HashSet(0);
        final HashSet _indicesProduct = new HashSet(0);
        final n_2 _infoProduct = new n_2("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final n_2 _existingProduct = n_2.a(db, "Product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new w_2.a_2(false, "Product(com.obvevex.spriteshowers.models.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        final HashMap<String, n_2.a_2> _columnsCategory = new HashMap<String, n_2.a_2>(3);
        _columnsCategory.put("categoryId", new n_2.a_2("categoryId", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("name", new n_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCategory.put("position", new n_2.a_2("position", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysCategory = new HashSet(0);
        final HashSet _indicesCategory = new HashSet(0);
        final n_2 _infoCategory = new n_2("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final n_2 _existingCategory = n_2.a(db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new w_2.a_2(false, "Category(com.obvevex.spriteshowers.models.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // 14 entries exceed the default threshold for capacity 14 (16 buckets × 0.75 = 12), so the
        // map resizes once. This only affects sizing, not the comparison.
        final HashMap<String, n_2.a_2> _columnsAddedProduct = new HashMap<String, n_2.a_2>(14);
        _columnsAddedProduct.put("addedProductId", new n_2.a_2("addedProductId", "INTEGER", true, 1, null, 1));
        _columnsAddedProduct.put("filterId", new n_2.a_2("filterId", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("uuid", new n_2.a_2("uuid", "TEXT", true, 0, null, 1));
        _columnsAddedProduct.put("productId", new n_2.a_2("productId", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("selectModelId", new n_2.a_2("selectModelId", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("warrantyRegistered", new n_2.a_2("warrantyRegistered", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("filterLabel", new n_2.a_2("filterLabel", "TEXT", true, 0, null, 1));
        _columnsAddedProduct.put("productName", new n_2.a_2("productName", "TEXT", true, 0, null, 1));
        _columnsAddedProduct.put("percentage", new n_2.a_2("percentage", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("dateCreated", new n_2.a_2("dateCreated", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("dateInstalled", new n_2.a_2("dateInstalled", "TEXT", true, 0, null, 1));
        _columnsAddedProduct.put("filterLife", new n_2.a_2("filterLife", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("email", new n_2.a_2("email", "TEXT", true, 0, null, 1));
        _columnsAddedProduct.put("reminderPush", new n_2.a_2("reminderPush", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAddedProduct = new HashSet(0);
        final HashSet _indicesAddedProduct = new HashSet(0);
        final n_2 _infoAddedProduct = new n_2("AddedProduct", _columnsAddedProduct, _foreignKeysAddedProduct, _indicesAddedProduct);
        final n_2 _existingAddedProduct = n_2.a(db, "AddedProduct");
        if (!_infoAddedProduct.equals(_existingAddedProduct)) {
          return new w_2.a_2(false, "AddedProduct(com.obvevex.spriteshowers.models.AddedProduct).\n"
                  + " Expected:\n" + _infoAddedProduct + "\n"
                  + " Found:\n" + _existingAddedProduct);
        }
        final HashMap<String, n_2.a_2> _columnsProductFilter = new HashMap<String, n_2.a_2>(3);
        _columnsProductFilter.put("productFilterId", new n_2.a_2("productFilterId", "INTEGER", true, 1, null, 1));
        // ProductId and FilterId are capitalised here, unlike in AddedProduct, and must keep the
        // exact spelling used in the ProductFilter CREATE statement.
        _columnsProductFilter.put("ProductId", new n_2.a_2("ProductId", "INTEGER", true, 0, null, 1));
        _columnsProductFilter.put("FilterId", new n_2.a_2("FilterId", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysProductFilter = new HashSet(0);
        final HashSet _indicesProductFilter = new HashSet(0);
        final n_2 _infoProductFilter = new n_2("ProductFilter", _columnsProductFilter, _foreignKeysProductFilter, _indicesProductFilter);
        final n_2 _existingProductFilter = n_2.a(db, "ProductFilter");
        if (!_infoProductFilter.equals(_existingProductFilter)) {
          return new w_2.a_2(false, "ProductFilter(com.obvevex.spriteshowers.models.ProductFilter).\n"
                  + " Expected:\n" + _infoProductFilter + "\n"
                  + " Found:\n" + _existingProductFilter);
        }
        // Reached only when all five tables match.
        return new w_2.a_2(true, null);
      }
    };
    return _openCallback;
  }

  @Override
  public androidx.room.InvalidationTracker i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables listed here are tracked for changes. A table added to the schema but not to
    // this list will not notify observers when it is written.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Filter","Product","Category","AddedProduct","ProductFilter");
  }

  @Override
  public List l(final Map map) {
    return new ArrayList<>();
  }

  @Override
  public Set s() {
    return new HashSet<>();
  }

  @Override
  public Map v() {
    final Map map = new HashMap();
    // ProductDao is the only DAO, so it is the only key in this map.
    map.put(ProductDao.class, ProductDaoImpl.getRequiredConverters());
    return map;
  }

  // Double-checked locking. The first check skips the lock once the DAO exists. The second check
  // stops two threads that both saw null from building two instances: if A and B both miss, A
  // builds the DAO, and B re-checks under the lock and returns A's.
  @Override
  public ProductDao getProductDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDaoImpl(this);
        }
        return _productDao;
      }
    }
  }
}
