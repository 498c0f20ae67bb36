/*
 * Implements AppDatabase for Room by supplying the open delegate that creates, drops and validates
 * five tables, an invalidation tracker over those same tables, and a lazily built ProductDaoImpl.
 * When a connection is opened, Room uses the delegate: createAllTables builds a fresh file,
 * onValidateSchema checks an existing file column by column, and onOpen starts invalidation
 * tracking. The five table names are repeated in createAllTables, dropAllTables,
 * createInvalidationTracker and clearAllTables, so a table added or renamed in one place must be
 * changed in all four. The only mutable state is the cached DAO, which is published through
 * double-checked locking on this instance.
 */
package com.obvevex.spriteshowers.db;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.database.product.ProductDao;
import app.database.product.ProductDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until the first getProductDao call; volatile so that a thread reading it
  // outside the lock sees an instance fully constructed under the lock.
  public volatile ProductDao _productDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Schema version 7 plus the identity hash; the first hash is the same value createAllTables
    // stores in room_master_table, and Room compares the stored hash with this one on open to
    // detect a schema that no longer matches. Any change to a table definition here needs the
    // version and hashes changed together.
    final RoomOpenDelegate _openCallback = new RoomOpenDelegate(7, "37a9050d837cafcc8f16a443123ebf68", "2b7bc03f6b4be2ae45fd56c0c5bd96fe") {
      @Override
      public void createAllTables(final SQLiteConnection db) {
        // IF NOT EXISTS lets this statement run against a file where the table is already present
        // without failing.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Filter` (`filterId` INTEGER NOT NULL, `filterLife` INTEGER NOT NULL, `filterSKU` TEXT NOT NULL, PRIMARY KEY(`filterId`))");
        // All 21 columns are NOT NULL, so every insert must supply each text field, with an empty
        // string rather than null where there is no value.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Product` (`productId` INTEGER NOT NULL, `category` TEXT NOT NULL, `priceRange` TEXT NOT NULL, `productName` TEXT NOT NULL, `SKU` TEXT NOT NULL, `finish` TEXT NOT NULL, `showerhead` TEXT NOT NULL, `productFilters` TEXT NOT NULL, `description` TEXT NOT NULL, `summary` TEXT NOT NULL, `additionalInfoWeight` TEXT NOT NULL, `additionalInfoCartridge` TEXT NOT NULL, `additionalInfoCompatibleFilters` TEXT NOT NULL, `additionalInfoCompatibleHousings` TEXT NOT NULL, `additionalInfoGallonsPerMinute` TEXT NOT NULL, `additionalInfoShowerHead` TEXT NOT NULL, `additionalInfoNumberOfSpraySettings` TEXT NOT NULL, `images` TEXT NOT NULL, `selectModelId` INTEGER NOT NULL, `addAsFilter` INTEGER NOT NULL, `productCategoryId` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Category` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // This is the only table whose key is AUTOINCREMENT, so SQLite assigns increasing ids and
        // does not reuse an id after its row is deleted. dateCreated is stored as INTEGER while
        // dateInstalled is TEXT, so the two dates need different handling when read or compared.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `AddedProduct` (`addedProductId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filterId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `productId` INTEGER NOT NULL, `selectModelId` INTEGER NOT NULL, `warrantyRegistered` INTEGER NOT NULL, `filterLabel` TEXT NOT NULL, `productName` TEXT NOT NULL, `percentage` INTEGER NOT NULL, `dateCreated` INTEGER NOT NULL, `dateInstalled` TEXT NOT NULL, `filterLife` INTEGER NOT NULL, `email` TEXT NOT NULL, `reminderPush` INTEGER NOT NULL)");
        // ProductId and FilterId are capitalised unlike the other tables' columns; the validation
        // map for this table uses the same spelling and must be kept in step.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ProductFilter` (`productFilterId` INTEGER NOT NULL, `ProductId` INTEGER NOT NULL, `FilterId` INTEGER NOT NULL, PRIMARY KEY(`productFilterId`))");
        // Room's bookkeeping table, with a single row whose id is 42.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row each time, so this hash must equal the first
        // hash passed to the delegate or validation of the identity fails on the next open.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37a9050d837cafcc8f16a443123ebf68')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection db) {
        // Drops only the five entity tables; room_master_table stays, and its row is rewritten
        // when createAllTables runs again.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Filter`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Product`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Category`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `AddedProduct`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `ProductFilter`");
      }

      @Override
      public void onCreate(final SQLiteConnection db) {
      }

      @Override
      public void onOpen(final SQLiteConnection db) {
        // Starts invalidation tracking on each opened connection so that observers of the five
        // tables are notified when those tables change.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);

      }

      @Override
      public void onPostMigrate(final SQLiteConnection db) {
      }

      @Override
      public void onPreMigrate(final SQLiteConnection db) {
        // Clears any full-text-search sync triggers before migration steps run; no table in this
        // schema is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection db) {
        // Each table check builds the expected columns (name, type, not-null flag, primary-key
        // position with 1 for the key and 0 otherwise, no default), reads the live table with
        // TableInfo.read, and compares the two.
        final HashMap<String, TableInfo.Column> _columnsFilter = new HashMap<String, TableInfo.Column>(3);
        _columnsFilter.put("filterId", new TableInfo.Column("filterId", "INTEGER", true, 1, null, 1));
        _columnsFilter.put("filterLife", new TableInfo.Column("filterLife", "INTEGER", true, 0, null, 1));
        _columnsFilter.put("filterSKU", new TableInfo.Column("filterSKU", "TEXT", true, 0, null, 1));
        // Empty sets mean no foreign keys or indices are expected; declaring either on the entity
        // requires adding it here too, or equality fails.
        final HashSet _foreignKeysFilter = new HashSet(0);
        final HashSet _indicesFilter = new HashSet(0);
        final TableInfo _infoFilter = new TableInfo("Filter", _columnsFilter, _foreignKeysFilter, _indicesFilter);
        final TableInfo _existingFilter = TableInfo.read(db, "Filter");
        // Returns on the first mismatch with both layouts in the message, so tables later in the
        // sequence are not checked once one fails.
        if (!_infoFilter.equals(_existingFilter)) {
          return new RoomOpenDelegate.ValidationResult(false, "Filter(com.obvevex.spriteshowers.models.Filter).\n"
                  + " Expected:\n" + _infoFilter + "\n"
                  + " Found:\n" + _existingFilter);
        }
        // The 21 entries must match the 21 columns of the CREATE TABLE statement one for one,
        // including name spelling and declared type.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(21);
        _columnsProduct.put("productId", new TableInfo.Column("productId", "INTEGER", true, 1, null, 1));
        _columnsProduct.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsProduct.put("priceRange", new TableInfo.Column("priceRange", "TEXT", true, 0, null, 1));
        _columnsProduct.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, 1));
        _columnsProduct.put("SKU", new TableInfo.Column("SKU", "TEXT", true, 0, null, 1));
        _columnsProduct.put("finish", new TableInfo.Column("finish", "TEXT", true, 0, null, 1));
        _columnsProduct.put("showerhead", new TableInfo.Column("showerhead", "TEXT", true, 0, null, 1));
        _columnsProduct.put("productFilters", new TableInfo.Column("productFilters", "TEXT", true, 0, null, 1));
        _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsProduct.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoWeight", new TableInfo.Column("additionalInfoWeight", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoCartridge", new TableInfo.Column("additionalInfoCartridge", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoCompatibleFilters", new TableInfo.Column("additionalInfoCompatibleFilters", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoCompatibleHousings", new TableInfo.Column("additionalInfoCompatibleHousings", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoGallonsPerMinute", new TableInfo.Column("additionalInfoGallonsPerMinute", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoShowerHead", new TableInfo.Column("additionalInfoShowerHead", "TEXT", true, 0, null, 1));
        _columnsProduct.put("additionalInfoNumberOfSpraySettings", new TableInfo.Column("additionalInfoNumberOfSpraySettings", "TEXT", true, 0, null, 1));
        _columnsProduct.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
        _columnsProduct.put("selectModelId", new TableInfo.Column("selectModelId", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("addAsFilter", new TableInfo.Column("addAsFilter", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("productCategoryId", new TableInfo.Column("productCategoryId", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysProduct = new HashSet(0);
        final HashSet _indicesProduct = new HashSet(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(db, "Product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenDelegate.ValidationResult(false, "Product(com.obvevex.spriteshowers.models.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Three columns with categoryId at primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysCategory = new HashSet(0);
        final HashSet _indicesCategory = new HashSet(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "Category(com.obvevex.spriteshowers.models.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // 14 columns; addedProductId is primary-key position 1, matching the AUTOINCREMENT key.
        final HashMap<String, TableInfo.Column> _columnsAddedProduct = new HashMap<String, TableInfo.Column>(14);
        _columnsAddedProduct.put("addedProductId", new TableInfo.Column("addedProductId", "INTEGER", true, 1, null, 1));
        _columnsAddedProduct.put("filterId", new TableInfo.Column("filterId", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        _columnsAddedProduct.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("selectModelId", new TableInfo.Column("selectModelId", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("warrantyRegistered", new TableInfo.Column("warrantyRegistered", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("filterLabel", new TableInfo.Column("filterLabel", "TEXT", true, 0, null, 1));
        _columnsAddedProduct.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, 1));
        _columnsAddedProduct.put("percentage", new TableInfo.Column("percentage", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("dateInstalled", new TableInfo.Column("dateInstalled", "TEXT", true, 0, null, 1));
        _columnsAddedProduct.put("filterLife", new TableInfo.Column("filterLife", "INTEGER", true, 0, null, 1));
        _columnsAddedProduct.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsAddedProduct.put("reminderPush", new TableInfo.Column("reminderPush", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAddedProduct = new HashSet(0);
        final HashSet _indicesAddedProduct = new HashSet(0);
        final TableInfo _infoAddedProduct = new TableInfo("AddedProduct", _columnsAddedProduct, _foreignKeysAddedProduct, _indicesAddedProduct);
        final TableInfo _existingAddedProduct = TableInfo.read(db, "AddedProduct");
        if (!_infoAddedProduct.equals(_existingAddedProduct)) {
          return new RoomOpenDelegate.ValidationResult(false, "AddedProduct(com.obvevex.spriteshowers.models.AddedProduct).\n"
                  + " Expected:\n" + _infoAddedProduct + "\n"
                  + " Found:\n" + _existingAddedProduct);
        }
        // Column names keep the capitalised ProductId and FilterId spelling used in the CREATE
        // TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsProductFilter = new HashMap<String, TableInfo.Column>(3);
        _columnsProductFilter.put("productFilterId", new TableInfo.Column("productFilterId", "INTEGER", true, 1, null, 1));
        _columnsProductFilter.put("ProductId", new TableInfo.Column("ProductId", "INTEGER", true, 0, null, 1));
        _columnsProductFilter.put("FilterId", new TableInfo.Column("FilterId", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysProductFilter = new HashSet(0);
        final HashSet _indicesProductFilter = new HashSet(0);
        final TableInfo _infoProductFilter = new TableInfo("ProductFilter", _columnsProductFilter, _foreignKeysProductFilter, _indicesProductFilter);
        final TableInfo _existingProductFilter = TableInfo.read(db, "ProductFilter");
        if (!_infoProductFilter.equals(_existingProductFilter)) {
          return new RoomOpenDelegate.ValidationResult(false, "ProductFilter(com.obvevex.spriteshowers.models.ProductFilter).\n"
                  + " Expected:\n" + _infoProductFilter + "\n"
                  + " Found:\n" + _existingProductFilter);
        }
        // Reached only when all five tables matched; null because there is no error message.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openCallback;
  }

  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views, so the
    // tracker watches the five base tables directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Filter","Product","Category","AddedProduct","ProductFilter");
  }

  @Override
  public void clearAllTables() {
    // The false argument tells Room no table declares foreign keys, so the tables are cleared
    // without extra foreign-key handling.
    super.performClear(false, "Filter", "Product", "Category", "AddedProduct", "ProductFilter");
  }

  @Override
  public List getAutoMigrations(final Map map) {
    // Empty: no automatic migrations are declared for this schema.
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // Empty because there are no automatic migrations that would need specs.
    return new HashSet<>();
  }

  @Override
  public Map getRequiredTypeConverters() {
    // Maps ProductDao to the converter classes ProductDaoImpl reports it needs, so Room can check
    // that matching converter instances were registered before the DAO is used.
    final Map map = new HashMap();
    map.put(ProductDao.class, ProductDaoImpl.getRequiredConverters());
    return map;
  }

  @Override
  public ProductDao getProductDao() {
    // Fast path with no locking once the DAO has been built.
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads that both saw null create only one
        // ProductDaoImpl; the second thread returns the instance the first one stored.
        if(_productDao == null) {
          _productDao = new ProductDaoImpl(this);
        }
        return _productDao;
      }
    }
  }
}
