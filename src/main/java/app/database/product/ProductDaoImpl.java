/*
 * Stores and queries a product catalog (products, categories, filters and the links between
 * products and filters) and a table of added-product records in SQLite, using Room's connection
 * API. Each write runs inside a transaction on a writable connection. Each read prepares one
 * SELECT on a read-only connection, steps through the rows, copies columns into entity objects by
 * name and closes the statement in a finally block. Whole-entity inserts, updates and deletes go
 * through adapter objects built once in the constructor; each adapter pairs a fixed SQL string
 * with a bind routine that maps entity getters to numbered parameters. Four reads join Product,
 * Category, ProductFilter and Filter and return one ProductDetails per product. The AddedProduct
 * table can also be watched as LiveData that reruns its query when that table changes.
 */
package app.database.product;

import androidx.lifecycle.LiveData;

import androidx.sqlite.SQLiteStatement;

import app.product.Category;
import app.product.Filter;
import app.product.InstalledProduct;
import app.product.Product;
import app.product.ProductDetails;
import app.product.ProductFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

/**
 * Implements ProductDao over one RoomDatabase. Every method gets its connection from that database
 * on each call, so the object keeps no per-call state and its adapters are reused for every call.
 * The link between columns and getters is set in each adapter's bind and repeated in reverse in
 * each read. For example, Filter.getStage() is written to filterId and filled back by setStage()
 * from filterId. A field therefore survives a write and a read only when both sides are kept in
 * step.
 */
@SuppressWarnings("all")
public final class ProductDaoImpl implements ProductDao {
    /**
     * Database that supplies connections and the invalidation tracker. Every method either passes
     * it to DBUtil.performBlocking or uses its tracker, so all database work in the class goes
     * through this one object.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter for Filter rows, used by insertFilters, which hands it the whole list at
     * once.
     */
    public final EntityInsertAdapter __insertionAdapterOfFilter;

    /**
     * Insert adapter for ProductFilter link rows, used by insertProductFiltersList with the whole
     * list of links.
     */
    public final EntityInsertAdapter __insertionAdapterOfProductFilter;

    /**
     * Insert adapter for the twenty-one Product columns, used by insertProductsAll.
     */
    public final EntityInsertAdapter __insertionAdapterOfProduct;

    /**
     * Insert adapter for AddedProduct rows. insertAddedProduct uses it and asks it for the rowid
     * of the written row.
     */
    public final EntityInsertAdapter __insertionAdapterOfAddedProduct;

    /**
     * Insert adapter for Category rows, used by insertCategories.
     */
    public final EntityInsertAdapter __insertionAdapterOfCategory;

    /**
     * Delete adapter that removes one AddedProduct row, matched on the key the entity returns from
     * getStatus().
     */
    public final EntityDeleteOrUpdateAdapter __deletionAdapterOfAddedProduct;

    /**
     * Update adapter that rewrites one AddedProduct row, matched on the same getStatus() key as
     * the delete adapter.
     */
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfAddedProduct;

    /**
     * Builds all seven adapters up front. Each adapter's SQL text is fixed, and its bind routine
     * runs once per entity when a DAO method executes. The constructor itself sends no statement
     * to the database.
     */
    public ProductDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFilter = new EntityInsertAdapter<Filter>() {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure, such as a duplicate key, abort this
                // statement with an exception. insertFilters runs inside a transaction, so that
                // exception also undoes the rows already inserted from the same list.
                return "INSERT OR ABORT INTO `Filter` (`filterId`,`filterLife`,`filterSKU`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, Filter entity) {
                // The parameter order must match the column list in createQuery: getStage() fills
                // filterId, getQuantity() fills filterLife and getLabel() fills filterSKU.
                // getFiltersByIds, getFilterById and the join reads put these columns back through
                // setStage, setQuantity and setLabel.
                statement.bindLong(1, entity.getStage());
                statement.bindLong(2, entity.getQuantity());
                // bindText takes a non-null String, so a missing label is written as SQL NULL
                // through bindNull. The reads turn that NULL back into a null label, and an empty
                // string stays an empty string.
                if (entity.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getLabel());
                }
            }
        };
        this.__insertionAdapterOfProductFilter = new EntityInsertAdapter<ProductFilter>() {
            @Override
            public String createQuery() {
                // The column names are spelled ProductId and FilterId with capitals. The join
                // queries below match on ProductFilter.ProductId and ProductFilter.FilterId, and
                // the ProductDetails reads look the columns up with this same spelling.
                return "INSERT OR ABORT INTO `ProductFilter` (`productFilterId`,`ProductId`,`FilterId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, ProductFilter entity) {
                // getSortOrder() fills productFilterId, getQuantity() fills ProductId and
                // getStage() fills FilterId. A link from product 12 to filter 3 is therefore an
                // entity whose getQuantity() returns 12 and whose getStage() returns 3. All three
                // values are bound as integers, so there is no null case.
                statement.bindLong(1, entity.getSortOrder());
                statement.bindLong(2, entity.getQuantity());
                statement.bindLong(3, entity.getStage());
            }
        };
        this.__insertionAdapterOfProduct = new EntityInsertAdapter<Product>() {
            @Override
            public String createQuery() {
                // The twenty-one columns are listed in a fixed order, and bind fills parameters 1
                // through 21 in that same order. Adding or moving a column means changing the
                // column list, the placeholder count and every bind index together; otherwise
                // values land in the wrong columns.
                return "INSERT OR ABORT INTO `Product` (`productId`,`category`,`priceRange`,`productName`,`SKU`,`finish`,`showerhead`,`productFilters`,`description`,`summary`,`additionalInfoWeight`,`additionalInfoCartridge`,`additionalInfoCompatibleFilters`,`additionalInfoCompatibleHousings`,`additionalInfoGallonsPerMinute`,`additionalInfoShowerHead`,`additionalInfoNumberOfSpraySettings`,`images`,`selectModelId`,`addAsFilter`,`productCategoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, Product entity) {
                // getSortIndex() becomes productId. That column is the key that getProductById
                // looks up and that every join on Product.productId uses.
                statement.bindLong(1, entity.getSortIndex());
                // The text fields in parameters 2 through 18 all follow one rule: a null getter
                // result is stored as SQL NULL, and anything else is stored as text, including an
                // empty string.
                if (entity.getCategory() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getCategory());
                }
                if (entity.getPriceRange() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getPriceRange());
                }
                if (entity.getProductName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getProductName());
                }
                if (entity.getSku() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getSku());
                }
                if (entity.getFinish() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getFinish());
                }
                if (entity.getShowerhead() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getShowerhead());
                }
                if (entity.getProductFilters() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getProductFilters());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.getDescription());
                }
                if (entity.getSummary() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity.getSummary());
                }
                if (entity.getAdditionalInfoWeight() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity.getAdditionalInfoWeight());
                }
                if (entity.getAdditionalInfoCartridge() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity.getAdditionalInfoCartridge());
                }
                if (entity.getAdditionalInfoCompatibleFilters() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity.getAdditionalInfoCompatibleFilters());
                }
                if (entity.getAdditionalInfoCompatibleHousings() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity.getAdditionalInfoCompatibleHousings());
                }
                if (entity.getAdditionalInfoGallonsPerMinute() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, entity.getAdditionalInfoGallonsPerMinute());
                }
                if (entity.getAdditionalInfoShowerHead() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, entity.getAdditionalInfoShowerHead());
                }
                if (entity.getAdditionalInfoNumberOfSpraySettings() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, entity.getAdditionalInfoNumberOfSpraySettings());
                }
                if (entity.getImages() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, entity.getImages());
                }
                // The last three columns are integers from int getters: getInventory() goes to
                // selectModelId, getReviewCount() to addAsFilter and getSortRank() to
                // productCategoryId. getProductsAddedAsFilters keeps only rows whose addAsFilter
                // is exactly 1. The join queries match productCategoryId against
                // Category.categoryId, which Category.getSortOrder() fills.
                statement.bindLong(19, entity.getInventory());
                statement.bindLong(20, entity.getReviewCount());
                statement.bindLong(21, entity.getSortRank());
            }
        };
        this.__insertionAdapterOfAddedProduct = new EntityInsertAdapter<InstalledProduct>() {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound 0 in the first parameter into NULL. An entity whose
                // getStatus() is 0 therefore inserts NULL into addedProductId, while any other
                // value is stored as given. When addedProductId is an integer primary key, SQLite
                // fills that NULL with a new rowid, and insertAndReturnId reports it.
                return "INSERT OR ABORT INTO `AddedProduct` (`addedProductId`,`filterId`,`uuid`,`productId`,`selectModelId`,`warrantyRegistered`,`filterLabel`,`productName`,`percentage`,`dateCreated`,`dateInstalled`,`filterLife`,`email`,`reminderPush`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, InstalledProduct entity) {
                // getStatus() is the row key. It fills addedProductId here, the WHERE of the
                // delete adapter, and both the SET and the WHERE of the update adapter. The reads
                // put addedProductId back through setStatus.
                statement.bindLong(1, entity.getStatus());
                statement.bindLong(2, entity.getFilterCount());
                if (entity.getSerialNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getSerialNumber());
                }
                statement.bindLong(4, entity.getServiceCount());
                statement.bindLong(5, entity.getRating());
                // Booleans are stored as 1 or 0. The reads treat any nonzero value as true, so a
                // stored 2 would also come back as true.
                final int _tmp = entity.isInstalled() ? 1 : 0;
                statement.bindLong(6, _tmp);
                if (entity.getFilterLabel() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getFilterLabel());
                }
                if (entity.getProductName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getProductName());
                }
                // getProductId() goes to the percentage column. getTimestamp(), a long, goes to
                // dateCreated without narrowing. The reads restore both from the same columns
                // through setProductId and setTimestamp.
                statement.bindLong(9, entity.getProductId());
                statement.bindLong(10, entity.getTimestamp());
                if (entity.getDateInstalled() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity.getDateInstalled());
                }
                statement.bindLong(12, entity.getFilterLifeCount());
                if (entity.getEmail() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity.getEmail());
                }
                // isRegistered() is stored in reminderPush. The reads fill setRegistered from
                // reminderPush and setInstalled from warrantyRegistered, which matches the two
                // boolean binds in this method.
                final int _tmp_1 = entity.isRegistered() ? 1 : 0;
                statement.bindLong(14, _tmp_1);
            }
        };
        this.__insertionAdapterOfCategory = new EntityInsertAdapter<Category>() {
            @Override
            public String createQuery() {
                // position holds getProductCount(). It is the first sort key of every query below
                // that orders by Category.position, so results come out in ascending order of that
                // stored number, then by productId within a category.
                return "INSERT OR ABORT INTO `Category` (`categoryId`,`name`,`position`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, Category entity) {
                // getSortOrder() fills categoryId, the value that Product rows reference through
                // productCategoryId in every join on Category.
                statement.bindLong(1, entity.getSortOrder());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getName());
                }
                // getProductCount() is bound as a plain integer into position. Two categories with
                // the same number sort in the order SQLite happens to produce, broken only by
                // productId.
                statement.bindLong(3, entity.getProductCount());
            }
        };
        this.__deletionAdapterOfAddedProduct = new EntityDeleteOrUpdateAdapter<InstalledProduct>() {
            @Override
            public String createQuery() {
                // Deletes by key only. Every other field of the passed entity is ignored, and an
                // entity whose key matches no row deletes nothing without raising an error.
                return "DELETE FROM `AddedProduct` WHERE `addedProductId` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, InstalledProduct entity) {
                // The single parameter takes getStatus(), the value the insert adapter wrote to
                // addedProductId. When addedProductId is an integer primary key, a row inserted
                // from status 0 receives the id that insertAddedProduct returns. The entity must
                // carry that id for this delete to match the row.
                statement.bindLong(1, entity.getStatus());
            }
        };
        this.__updateAdapterOfAddedProduct = new EntityDeleteOrUpdateAdapter<InstalledProduct>() {
            @Override
            public String createQuery() {
                // Rewrites all fourteen columns of the row whose addedProductId equals parameter
                // 15. Nothing is merged with the stored row, so a field left null on the entity
                // overwrites the stored text with NULL.
                return "UPDATE OR ABORT `AddedProduct` SET `addedProductId` = ?,`filterId` = ?,`uuid` = ?,`productId` = ?,`selectModelId` = ?,`warrantyRegistered` = ?,`filterLabel` = ?,`productName` = ?,`percentage` = ?,`dateCreated` = ?,`dateInstalled` = ?,`filterLife` = ?,`email` = ?,`reminderPush` = ? WHERE `addedProductId` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, InstalledProduct entity) {
                // Parameters 1 through 14 repeat the insert adapter's bind exactly. A change to
                // one column-to-getter pair must be made in both adapters and in every
                // AddedProduct read.
                statement.bindLong(1, entity.getStatus());
                statement.bindLong(2, entity.getFilterCount());
                if (entity.getSerialNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getSerialNumber());
                }
                statement.bindLong(4, entity.getServiceCount());
                statement.bindLong(5, entity.getRating());
                final int _tmp = entity.isInstalled() ? 1 : 0;
                statement.bindLong(6, _tmp);
                if (entity.getFilterLabel() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getFilterLabel());
                }
                if (entity.getProductName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getProductName());
                }
                statement.bindLong(9, entity.getProductId());
                statement.bindLong(10, entity.getTimestamp());
                if (entity.getDateInstalled() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity.getDateInstalled());
                }
                statement.bindLong(12, entity.getFilterLifeCount());
                if (entity.getEmail() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity.getEmail());
                }
                final int _tmp_1 = entity.isRegistered() ? 1 : 0;
                statement.bindLong(14, _tmp_1);
                // Parameter 15 is the WHERE key and takes getStatus() again, the same value as
                // parameter 1. The SET of addedProductId therefore writes back the value it
                // matched, and this update leaves the row's key unchanged.
                statement.bindLong(15, entity.getStatus());
            }
        };
    }

    /**
     * Inserts the whole list inside one write transaction: false asks for a writable connection
     * and true asks for a transaction. If any row fails, the exception ends the block and the
     * transaction is rolled back, so none of the list is kept. An empty list stores nothing.
     */
    @Override
    public void insertFilters(final List<Filter> filters) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertionAdapterOfFilter.insert(_connection, filters);
            // The block returns null because performBlocking hands back whatever the block
            // returns, and this method has no result.
            return null;
        });
    }

    /**
     * Removes every Filter row with a single DELETE that has no WHERE clause. ProductFilter rows
     * that name the deleted filters are not removed by this statement. The join queries use inner
     * joins, so such links simply stop producing rows.
     */
    @Override
    public void deleteFilters() {
        final String _sql = "DELETE FROM Filter";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // step() runs the DELETE to completion in one call. It returns false because a
                // DELETE yields no rows, and that value is not used.
                _stmt.step();
                return null;
            } finally {
                // Closing in finally releases the prepared statement whether step() succeeds or
                // throws. The transaction opened by performBlocking is then committed or rolled
                // back according to how the block ended.
                _stmt.close();
            }
        });
    }

    /**
     * Returns the Filter rows whose filterId is one of ids, in whatever order SQLite produces,
     * because the query has no ORDER BY, so the list need not follow the order of ids. Ids without
     * a row are skipped, and a repeated id still matches its row once, so the list can be shorter
     * than the array. An empty array builds an IN () list, which matches nothing.
     */
    @Override
    public List<Filter> getFiltersByIds(final int[] ids) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT *");
        _stringBuilder.append("\n");
        _stringBuilder.append("        FROM Filter");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE filterId IN (");
        final int _inputSize = ids.length;
        // The placeholder count must equal ids.length, because the loop below binds exactly one
        // parameter per element. appendPlaceholders writes comma-separated question marks, for
        // example ?,?,? for three ids.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        final boolean _isReadOnly = true;
        // true marks the work as read-only and false skips the transaction. A single SELECT needs
        // neither a writable connection nor a transaction.
        return DBUtil.performBlocking(__db, _isReadOnly, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Parameters start at 1, so ids {5, 8} bind 5 to parameter 1 and 8 to parameter 2.
                // Every parameter must be bound before step() runs the query.
                for (int _item : ids) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                // Column positions are looked up by name once, before stepping, and reused for
                // every row. getColumnIndexOrThrow fails at once if a column the mapping needs is
                // missing from the result.
                final int _cursorIndexOfFilterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterId");
                final int _cursorIndexOfFilterLife = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterLife");
                final int _cursorIndexOfFilterSKU = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterSKU");
                final List<Filter> _result = new ArrayList<Filter>();
                // Each step() moves to the next row and returns false after the last one. The loop
                // therefore builds exactly one Filter per row and never reads past the end.
                while (_stmt.step()) {
                    final Filter _item = new Filter();
                    final int _tmpStage;
                    // Each integer column is read as a long and narrowed with an int cast, which
                    // keeps the low 32 bits: a stored 4294967297 would come back as 1. Under
                    // SQLite's conversion rules, a NULL in an integer column reads as 0.
                    _tmpStage = (int) (_stmt.getLong(_cursorIndexOfFilterId));
                    _item.setStage(_tmpStage);
                    final int _tmpQuantity;
                    _tmpQuantity = (int) (_stmt.getLong(_cursorIndexOfFilterLife));
                    _item.setQuantity(_tmpQuantity);
                    final String _tmpLabel;
                    // Text columns are checked with isNull first, so SQL NULL becomes a Java null
                    // instead of going through getText.
                    if (_stmt.isNull(_cursorIndexOfFilterSKU)) {
                        _tmpLabel = null;
                    } else {
                        _tmpLabel = _stmt.getText(_cursorIndexOfFilterSKU);
                    }
                    _item.setLabel(_tmpLabel);
                    _result.add(_item);
                }
                // The returned list is never null. Zero matches give an empty ArrayList.
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Looks up one filter by its key and returns null when no row matches. If several rows shared
     * a filterId, only the first row stepped would be used.
     */
    @Override
    public Filter getFilterById(final int filterId) {
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM Filter\n"
                + "        WHERE filterId = ?\n"
                + "        ";
        // Runs on a read-only connection without a transaction, like every single-statement read
        // in the class.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, filterId);
                final int _cursorIndexOfFilterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterId");
                final int _cursorIndexOfFilterLife = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterLife");
                final int _cursorIndexOfFilterSKU = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterSKU");
                final Filter _result;
                // Only one step() is taken. true means a row is present and is copied. false means
                // the result is empty, and the method returns null instead of throwing.
                if (_stmt.step()) {
                    _result = new Filter();
                    final int _tmpStage;
                    _tmpStage = (int) (_stmt.getLong(_cursorIndexOfFilterId));
                    _result.setStage(_tmpStage);
                    final int _tmpQuantity;
                    _tmpQuantity = (int) (_stmt.getLong(_cursorIndexOfFilterLife));
                    _result.setQuantity(_tmpQuantity);
                    final String _tmpLabel;
                    if (_stmt.isNull(_cursorIndexOfFilterSKU)) {
                        _tmpLabel = null;
                    } else {
                        _tmpLabel = _stmt.getText(_cursorIndexOfFilterSKU);
                    }
                    _result.setLabel(_tmpLabel);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Stores all links in one write transaction, with the same all-or-nothing behavior as
     * insertFilters. The method itself does not look up the Product or Filter rows a link names;
     * it only writes the three integers.
     */
    @Override
    public void insertProductFiltersList(final List<ProductFilter> productFilters) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertionAdapterOfProductFilter.insert(_connection, productFilters);
            return null;
        });
    }

    /**
     * Empties ProductFilter. Every ProductDetails query and both filter lookups by product join
     * through this table. After this call they return nothing until links are inserted again, even
     * though the Product and Filter rows remain.
     */
    @Override
    public void deleteProductFilters() {
        final String _sql = "DELETE FROM ProductFilter";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Empties Category. The four ProductDetails queries and getProductsAddedAsFilters inner-join
     * Category, so they return no products while the table is empty. getProductById still finds
     * products directly.
     */
    @Override
    public void deleteCategoriesAll() {
        final String _sql = "DELETE FROM Category";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Inserts every product in one write transaction. With OR ABORT, a product whose
     * getSortIndex() repeats an existing productId, when that column is a key, makes the call
     * throw, and none of the list is kept.
     */
    @Override
    public void insertProductsAll(final List<Product> products) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertionAdapterOfProduct.insert(_connection, products);
            return null;
        });
    }

    /**
     * Runs the delete adapter inside a write transaction. The count of removed rows returned by
     * handle() is discarded, so the caller cannot tell from this method whether any row matched.
     */
    @Override
    public void deleteAddedProduct(final InstalledProduct addedProduct) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __deletionAdapterOfAddedProduct.handle(_connection, addedProduct);
            return null;
        });
    }

    @Override
    public long insertAddedProduct(final InstalledProduct addedProduct) {
        return DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // insertAndReturnId runs the insert and returns SQLite's rowid for the new row.
            // Because the insert uses OR ABORT, a conflict throws before any value is returned, so
            // a returned number always refers to a row written by this call.
            return __insertionAdapterOfAddedProduct.insertAndReturnId(_connection, addedProduct);
        });
    }

    /**
     * Removes all products with one unconditional DELETE. ProductFilter rows that name the removed
     * products are left in place by this statement, and AddedProduct rows keep their stored
     * values.
     */
    @Override
    public void deleteProducts() {
        final String _sql = "DELETE FROM Product";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Writes every field of the entity over the row keyed by getStatus(). When no row has that
     * key, nothing changes and no exception is raised, because the affected-row count from
     * handle() is ignored.
     */
    @Override
    public void updateAddedProduct(final InstalledProduct addedProduct) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __updateAdapterOfAddedProduct.handle(_connection, addedProduct);
            return null;
        });
    }

    /**
     * Reads one AddedProduct row by key and rebuilds the entity through the same column-to-setter
     * pairs the adapters use when writing. An entity read here and passed unchanged to
     * updateAddedProduct rewrites the row with its own values. Returns null when the key is
     * absent.
     */
    @Override
    public InstalledProduct getAddedProductById(final int addedProductId) {
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM AddedProduct\n"
                + "        WHERE addedProductId = ?";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, addedProductId);
                // There is one lookup per AddedProduct column in the insert list, fourteen in all.
                // If the table lacked any of them, the read would throw before the first row is
                // stepped.
                final int _cursorIndexOfAddedProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedProductId");
                final int _cursorIndexOfFilterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterId");
                final int _cursorIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
                final int _cursorIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
                final int _cursorIndexOfSelectModelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "selectModelId");
                final int _cursorIndexOfWarrantyRegistered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "warrantyRegistered");
                final int _cursorIndexOfFilterLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterLabel");
                final int _cursorIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
                final int _cursorIndexOfPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percentage");
                final int _cursorIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCreated");
                final int _cursorIndexOfDateInstalled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateInstalled");
                final int _cursorIndexOfFilterLifeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterLife");
                final int _cursorIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
                final int _cursorIndexOfIsReminderPush = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reminderPush");
                final InstalledProduct _result;
                if (_stmt.step()) {
                    _result = new InstalledProduct();
                    final int _tmpStatus;
                    // addedProductId is restored into status, which is also the key the delete and
                    // update adapters bind. The returned entity can therefore be passed straight
                    // to either of them.
                    _tmpStatus = (int) (_stmt.getLong(_cursorIndexOfAddedProductId));
                    _result.setStatus(_tmpStatus);
                    final int _tmpFilterCount;
                    _tmpFilterCount = (int) (_stmt.getLong(_cursorIndexOfFilterId));
                    _result.setFilterCount(_tmpFilterCount);
                    final String _tmpSerialNumber;
                    if (_stmt.isNull(_cursorIndexOfUuid)) {
                        _tmpSerialNumber = null;
                    } else {
                        _tmpSerialNumber = _stmt.getText(_cursorIndexOfUuid);
                    }
                    _result.setSerialNumber(_tmpSerialNumber);
                    final int _tmpServiceCount;
                    // productId is read into serviceCount, matching bind parameter 4, which writes
                    // getServiceCount() there. getProductsAddedByProductIds filters on this
                    // column, so the ids it takes are serviceCount values.
                    _tmpServiceCount = (int) (_stmt.getLong(_cursorIndexOfProductId));
                    _result.setServiceCount(_tmpServiceCount);
                    final int _tmpSelectModelId;
                    _tmpSelectModelId = (int) _stmt.getLong(_cursorIndexOfSelectModelId);
                    // selectModelId fills setRating, mirroring bind parameter 5, which writes
                    // getRating() into that column.
                    _result.setRating(_tmpSelectModelId);
                    final boolean _tmpIsRegistered;
                    // Flag columns are converted by comparing with zero: 0 or NULL gives false,
                    // and any other value gives true. warrantyRegistered fills setInstalled,
                    // matching the insert's bind of isInstalled() into that column.
                    _tmpIsRegistered = (int) (_stmt.getLong(_cursorIndexOfWarrantyRegistered)) != 0;
                    _result.setInstalled(_tmpIsRegistered);
                    final String _tmpFilterLabel;
                    if (_stmt.isNull(_cursorIndexOfFilterLabel)) {
                        _tmpFilterLabel = null;
                    } else {
                        _tmpFilterLabel = _stmt.getText(_cursorIndexOfFilterLabel);
                    }
                    _result.setFilterLabel(_tmpFilterLabel);
                    final String _tmpProductName;
                    if (_stmt.isNull(_cursorIndexOfProductName)) {
                        _tmpProductName = null;
                    } else {
                        _tmpProductName = _stmt.getText(_cursorIndexOfProductName);
                    }
                    _result.setProductName(_tmpProductName);
                    final int _tmpRating;
                    // percentage feeds setProductId, mirroring bind parameter 9. The column name
                    // and the setter name differ, but the value makes the full round trip.
                    _tmpRating = (int) (_stmt.getLong(_cursorIndexOfPercentage));
                    _result.setProductId(_tmpRating);
                    final long _tmpTimestamp;
                    // dateCreated is kept as a long, with no int cast, so a value above
                    // 2147483647, such as 3000000000, survives the round trip unchanged.
                    _tmpTimestamp = _stmt.getLong(_cursorIndexOfDateCreated);
                    _result.setTimestamp(_tmpTimestamp);
                    final String _tmpDateInstalled;
                    if (_stmt.isNull(_cursorIndexOfDateInstalled)) {
                        _tmpDateInstalled = null;
                    } else {
                        _tmpDateInstalled = _stmt.getText(_cursorIndexOfDateInstalled);
                    }
                    _result.setDateInstalled(_tmpDateInstalled);
                    final int _tmpFilterLifeCount;
                    _tmpFilterLifeCount = (int) (_stmt.getLong(_cursorIndexOfFilterLifeCount));
                    // The filterLife column is looked up under the name filterLife and stored
                    // through setFilterLifeCount, as parameter 12 of the insert writes it.
                    _result.setFilterLifeCount(_tmpFilterLifeCount);
                    final String _tmpEmail;
                    if (_stmt.isNull(_cursorIndexOfEmail)) {
                        _tmpEmail = null;
                    } else {
                        _tmpEmail = _stmt.getText(_cursorIndexOfEmail);
                    }
                    _result.setEmail(_tmpEmail);
                    final boolean _tmpIsInstalled;
                    _tmpIsInstalled = (int) (_stmt.getLong(_cursorIndexOfIsReminderPush)) != 0;
                    // reminderPush fills setRegistered, the counterpart of parameter 14, which
                    // stores isRegistered() as 1 or 0.
                    _result.setRegistered(_tmpIsInstalled);
                } else {
                    // With no matching row, the method returns null, and the statement is still
                    // closed by the finally block.
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Returns a LiveData at once. Room runs the query later, on its query executor, when the
     * LiveData is observed, and runs it again whenever the invalidation tracker reports a write to
     * AddedProduct, such as one made by insertAddedProduct, updateAddedProduct or
     * deleteAddedProduct. false means the query runs without a transaction.
     */
    @Override
    public LiveData<List<InstalledProduct>> getAddedProductsLiveData() {
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM AddedProduct";
        // Only AddedProduct is listed, so writes to Product, Filter or any other table do not
        // rerun this query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"AddedProduct"}, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _cursorIndexOfAddedProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedProductId");
                final int _cursorIndexOfFilterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterId");
                final int _cursorIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
                final int _cursorIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
                final int _cursorIndexOfSelectModelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "selectModelId");
                final int _cursorIndexOfWarrantyRegistered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "warrantyRegistered");
                final int _cursorIndexOfFilterLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterLabel");
                final int _cursorIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
                final int _cursorIndexOfPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percentage");
                final int _cursorIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCreated");
                final int _cursorIndexOfDateInstalled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateInstalled");
                final int _cursorIndexOfFilterLifeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterLife");
                final int _cursorIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
                final int _cursorIndexOfIsReminderPush = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reminderPush");
                // A new list is built on each run. An empty table gives an empty list rather than
                // null, and rows come in SQLite's order because the query has no ORDER BY.
                final List<InstalledProduct> _result = new ArrayList<InstalledProduct>();
                while (_stmt.step()) {
                    final InstalledProduct _item;
                    _item = new InstalledProduct();
                    final int _tmpStatus;
                    // Each column goes to the same setter as in getAddedProductById, so entities
                    // delivered through the LiveData can be passed to updateAddedProduct or
                    // deleteAddedProduct as they are.
                    _tmpStatus = (int) (_stmt.getLong(_cursorIndexOfAddedProductId));
                    _item.setStatus(_tmpStatus);
                    final int _tmpFilterCount;
                    _tmpFilterCount = (int) (_stmt.getLong(_cursorIndexOfFilterId));
                    _item.setFilterCount(_tmpFilterCount);
                    final String _tmpSerialNumber;
                    if (_stmt.isNull(_cursorIndexOfUuid)) {
                        _tmpSerialNumber = null;
                    } else {
                        _tmpSerialNumber = _stmt.getText(_cursorIndexOfUuid);
                    }
                    _item.setSerialNumber(_tmpSerialNumber);
                    final int _tmpServiceCount;
                    _tmpServiceCount = (int) (_stmt.getLong(_cursorIndexOfProductId));
                    _item.setServiceCount(_tmpServiceCount);
                    final int _tmpSelectModelId;
                    _tmpSelectModelId = (int) _stmt.getLong(_cursorIndexOfSelectModelId);
                    _item.setRating(_tmpSelectModelId);
                    final boolean _tmpIsRegistered;
                    _tmpIsRegistered = (int) (_stmt.getLong(_cursorIndexOfWarrantyRegistered)) != 0;
                    _item.setInstalled(_tmpIsRegistered);
                    final String _tmpFilterLabel;
                    if (_stmt.isNull(_cursorIndexOfFilterLabel)) {
                        _tmpFilterLabel = null;
                    } else {
                        _tmpFilterLabel = _stmt.getText(_cursorIndexOfFilterLabel);
                    }
                    _item.setFilterLabel(_tmpFilterLabel);
                    final String _tmpProductName;
                    if (_stmt.isNull(_cursorIndexOfProductName)) {
                        _tmpProductName = null;
                    } else {
                        _tmpProductName = _stmt.getText(_cursorIndexOfProductName);
                    }
                    _item.setProductName(_tmpProductName);
                    final int _tmpRating;
                    _tmpRating = (int) (_stmt.getLong(_cursorIndexOfPercentage));
                    _item.setProductId(_tmpRating);
                    final long _tmpTimestamp;
                    _tmpTimestamp = _stmt.getLong(_cursorIndexOfDateCreated);
                    _item.setTimestamp(_tmpTimestamp);
                    final String _tmpDateInstalled;
                    if (_stmt.isNull(_cursorIndexOfDateInstalled)) {
                        _tmpDateInstalled = null;
                    } else {
                        _tmpDateInstalled = _stmt.getText(_cursorIndexOfDateInstalled);
                    }
                    _item.setDateInstalled(_tmpDateInstalled);
                    final int _tmpFilterLifeCount;
                    _tmpFilterLifeCount = (int) (_stmt.getLong(_cursorIndexOfFilterLifeCount));
                    _item.setFilterLifeCount(_tmpFilterLifeCount);
                    final String _tmpEmail;
                    if (_stmt.isNull(_cursorIndexOfEmail)) {
                        _tmpEmail = null;
                    } else {
                        _tmpEmail = _stmt.getText(_cursorIndexOfEmail);
                    }
                    _item.setEmail(_tmpEmail);
                    final boolean _tmpIsInstalled;
                    _tmpIsInstalled = (int) (_stmt.getLong(_cursorIndexOfIsReminderPush)) != 0;
                    _item.setRegistered(_tmpIsInstalled);
                    _result.add(_item);
                }
                // Each rerun hands observers a fresh list object. Comparing it by reference to the
                // previous one always shows a change, even when the rows are the same.
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Returns the filterSKU of every Filter linked to productId through ProductFilter, one string
     * per link. Duplicate links give duplicate strings, a filter with a NULL SKU gives a null
     * element, and a product with no links gives an empty list. The query joins only ProductFilter
     * and Filter, so no Product row is needed.
     */
    @Override
    public List<String> getFilterSkusByProductId(final int productId) {
        final String _sql = "\n"
                + "        SELECT f.filterSKU AS productFilters\n"
                + "            FROM ProductFilter pf\n"
                + "        JOIN Filter f\n"
                + "            ON f.filterId = pf.FilterId\n"
                + "        WHERE pf.ProductId = ?\n"
                + "        ";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, productId);
                // The query selects exactly one column, aliased productFilters, so its index is 0
                // and no name lookup is needed. Adding another column before it in the SELECT
                // would shift this index.
                final int _cursorIndexOfProductFilters = 0;
                final List<String> _result = new ArrayList<String>();
                while (_stmt.step()) {
                    final String _item;
                    if (_stmt.isNull(_cursorIndexOfProductFilters)) {
                        _item = null;
                    } else {
                        _item = _stmt.getText(_cursorIndexOfProductFilters);
                    }
                    // Elements are added in row order, and null SKUs are kept as null entries
                    // rather than skipped, so the list length equals the number of links found.
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Finds the Filter with the given SKU among the filters linked to productId, or returns null.
     * Unlike getFilterSkusByProductId, it also joins Product, so it needs a Product row with that
     * id. A null sku binds NULL, and filterSKU = NULL is never true in SQL, so a null sku always
     * yields null.
     */
    @Override
    public Filter getFilterByProductIdAndSku(final int productId, final String sku) {
        final String _sql = "\n"
                + "        SELECT Filter.*\n"
                + "        FROM Product\n"
                + "        JOIN ProductFilter\n"
                + "            ON Product.productId = ProductFilter.ProductId\n"
                + "        JOIN Filter\n"
                + "            ON Filter.filterId = ProductFilter.FilterId\n"
                + "        WHERE\n"
                + "            Product.productId = ?\n"
                + "            AND Filter.filterSKU = ?\n"
                + "        ";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, productId);
                _argIndex = 2;
                // Parameter 2 is the SKU. Its index is set directly because the SQL has exactly
                // two placeholders in a fixed order: product id first, SKU second.
                if (sku == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, sku);
                }
                final int _cursorIndexOfFilterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterId");
                final int _cursorIndexOfFilterLife = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterLife");
                final int _cursorIndexOfFilterSKU = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterSKU");
                final Filter _result;
                // When several linked filters share the SKU, only the first row stepped is
                // returned. The query has no ORDER BY, so which row comes first is up to SQLite.
                if (_stmt.step()) {
                    _result = new Filter();
                    final int _tmpStage;
                    _tmpStage = (int) (_stmt.getLong(_cursorIndexOfFilterId));
                    _result.setStage(_tmpStage);
                    final int _tmpQuantity;
                    _tmpQuantity = (int) (_stmt.getLong(_cursorIndexOfFilterLife));
                    _result.setQuantity(_tmpQuantity);
                    final String _tmpLabel;
                    if (_stmt.isNull(_cursorIndexOfFilterSKU)) {
                        _tmpLabel = null;
                    } else {
                        _tmpLabel = _stmt.getText(_cursorIndexOfFilterSKU);
                    }
                    _result.setLabel(_tmpLabel);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Inserts all categories in one write transaction, each keyed by getSortOrder() through
     * categoryId. A failure keeps none of them, as with the other list inserts.
     */
    @Override
    public void insertCategories(final List<Category> categorys) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertionAdapterOfCategory.insert(_connection, categorys);
            return null;
        });
    }

    /**
     * Returns products whose addAsFilter column equals exactly 1 and whose productCategoryId
     * matches a Category row. Results are ordered by that category's position, then by productId.
     * A product whose category row is missing is left out even when its flag is 1, and a flag of 2
     * does not count.
     */
    @Override
    public List<Product> getProductsAddedAsFilters() {
        final String _sql = "\n"
                + "        SELECT Product.*\n"
                + "        FROM Product\n"
                + "        JOIN Category\n"
                + "            ON Product.productCategoryId = Category.categoryId\n"
                + "        WHERE addAsFilter = 1\n"
                + "        ORDER BY Category.position, Product.productId";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // SELECT Product.* returns only Product's columns, so a name such as productId
                // refers to a single column in this result.
                final int _cursorIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
                final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                final int _cursorIndexOfPriceRange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priceRange");
                final int _cursorIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
                final int _cursorIndexOfSku = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SKU");
                final int _cursorIndexOfFinish = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "finish");
                final int _cursorIndexOfShowerhead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showerhead");
                final int _cursorIndexOfProductFilters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productFilters");
                final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
                final int _cursorIndexOfAdditionalInfoWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoWeight");
                final int _cursorIndexOfAdditionalInfoCartridge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCartridge");
                final int _cursorIndexOfAdditionalInfoCompatibleFilters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCompatibleFilters");
                final int _cursorIndexOfAdditionalInfoCompatibleHousings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCompatibleHousings");
                final int _cursorIndexOfAdditionalInfoGallonsPerMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoGallonsPerMinute");
                final int _cursorIndexOfAdditionalInfoShowerHead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoShowerHead");
                final int _cursorIndexOfAdditionalInfoNumberOfSpraySettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoNumberOfSpraySettings");
                final int _cursorIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                // The three trailing integer columns are read into setters whose names differ from
                // the columns: selectModelId into setInventory, addAsFilter into setReviewCount
                // and productCategoryId into setSortRank. This matches the Product insert bind
                // read in reverse.
                final int _cursorIndexOfInventory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "selectModelId");
                final int _cursorIndexOfReviewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addAsFilter");
                final int _cursorIndexOfSortRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productCategoryId");
                final List<Product> _result = new ArrayList<Product>();
                while (_stmt.step()) {
                    final Product _item;
                    _item = new Product();
                    final int _tmpSortIndex;
                    // productId is restored into sortIndex, the field the insert binds as the key.
                    // A product read here and passed to insertProductsAll again therefore carries
                    // the same id.
                    _tmpSortIndex = (int) (_stmt.getLong(_cursorIndexOfProductId));
                    _item.setSortIndex(_tmpSortIndex);
                    final String _tmpCategory;
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null;
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory);
                    }
                    _item.setCategory(_tmpCategory);
                    final String _tmpPriceRange;
                    if (_stmt.isNull(_cursorIndexOfPriceRange)) {
                        _tmpPriceRange = null;
                    } else {
                        _tmpPriceRange = _stmt.getText(_cursorIndexOfPriceRange);
                    }
                    _item.setPriceRange(_tmpPriceRange);
                    final String _tmpProductName;
                    if (_stmt.isNull(_cursorIndexOfProductName)) {
                        _tmpProductName = null;
                    } else {
                        _tmpProductName = _stmt.getText(_cursorIndexOfProductName);
                    }
                    _item.setProductName(_tmpProductName);
                    final String _tmpSku;
                    if (_stmt.isNull(_cursorIndexOfSku)) {
                        _tmpSku = null;
                    } else {
                        _tmpSku = _stmt.getText(_cursorIndexOfSku);
                    }
                    _item.setSku(_tmpSku);
                    final String _tmpFinish;
                    if (_stmt.isNull(_cursorIndexOfFinish)) {
                        _tmpFinish = null;
                    } else {
                        _tmpFinish = _stmt.getText(_cursorIndexOfFinish);
                    }
                    _item.setFinish(_tmpFinish);
                    final String _tmpShowerhead;
                    if (_stmt.isNull(_cursorIndexOfShowerhead)) {
                        _tmpShowerhead = null;
                    } else {
                        _tmpShowerhead = _stmt.getText(_cursorIndexOfShowerhead);
                    }
                    _item.setShowerhead(_tmpShowerhead);
                    final String _tmpProductFilters;
                    if (_stmt.isNull(_cursorIndexOfProductFilters)) {
                        _tmpProductFilters = null;
                    } else {
                        _tmpProductFilters = _stmt.getText(_cursorIndexOfProductFilters);
                    }
                    _item.setProductFilters(_tmpProductFilters);
                    final String _tmpDescription;
                    if (_stmt.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
                    }
                    _item.setDescription(_tmpDescription);
                    final String _tmpSummary;
                    if (_stmt.isNull(_cursorIndexOfSummary)) {
                        _tmpSummary = null;
                    } else {
                        _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
                    }
                    _item.setSummary(_tmpSummary);
                    final String _tmpAdditionalInfoWeight;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoWeight)) {
                        _tmpAdditionalInfoWeight = null;
                    } else {
                        _tmpAdditionalInfoWeight = _stmt.getText(_cursorIndexOfAdditionalInfoWeight);
                    }
                    _item.setAdditionalInfoWeight(_tmpAdditionalInfoWeight);
                    final String _tmpAdditionalInfoCartridge;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCartridge)) {
                        _tmpAdditionalInfoCartridge = null;
                    } else {
                        _tmpAdditionalInfoCartridge = _stmt.getText(_cursorIndexOfAdditionalInfoCartridge);
                    }
                    _item.setAdditionalInfoCartridge(_tmpAdditionalInfoCartridge);
                    final String _tmpAdditionalInfoCompatibleFilters;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCompatibleFilters)) {
                        _tmpAdditionalInfoCompatibleFilters = null;
                    } else {
                        _tmpAdditionalInfoCompatibleFilters = _stmt.getText(_cursorIndexOfAdditionalInfoCompatibleFilters);
                    }
                    _item.setAdditionalInfoCompatibleFilters(_tmpAdditionalInfoCompatibleFilters);
                    final String _tmpAdditionalInfoCompatibleHousings;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCompatibleHousings)) {
                        _tmpAdditionalInfoCompatibleHousings = null;
                    } else {
                        _tmpAdditionalInfoCompatibleHousings = _stmt.getText(_cursorIndexOfAdditionalInfoCompatibleHousings);
                    }
                    _item.setAdditionalInfoCompatibleHousings(_tmpAdditionalInfoCompatibleHousings);
                    final String _tmpAdditionalInfoGallonsPerMinute;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoGallonsPerMinute)) {
                        _tmpAdditionalInfoGallonsPerMinute = null;
                    } else {
                        _tmpAdditionalInfoGallonsPerMinute = _stmt.getText(_cursorIndexOfAdditionalInfoGallonsPerMinute);
                    }
                    _item.setAdditionalInfoGallonsPerMinute(_tmpAdditionalInfoGallonsPerMinute);
                    final String _tmpAdditionalInfoShowerHead;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoShowerHead)) {
                        _tmpAdditionalInfoShowerHead = null;
                    } else {
                        _tmpAdditionalInfoShowerHead = _stmt.getText(_cursorIndexOfAdditionalInfoShowerHead);
                    }
                    _item.setAdditionalInfoShowerHead(_tmpAdditionalInfoShowerHead);
                    final String _tmpAdditionalInfoNumberOfSpraySettings;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoNumberOfSpraySettings)) {
                        _tmpAdditionalInfoNumberOfSpraySettings = null;
                    } else {
                        _tmpAdditionalInfoNumberOfSpraySettings = _stmt.getText(_cursorIndexOfAdditionalInfoNumberOfSpraySettings);
                    }
                    _item.setAdditionalInfoNumberOfSpraySettings(_tmpAdditionalInfoNumberOfSpraySettings);
                    final String _tmpImages;
                    if (_stmt.isNull(_cursorIndexOfImages)) {
                        _tmpImages = null;
                    } else {
                        _tmpImages = _stmt.getText(_cursorIndexOfImages);
                    }
                    _item.setImages(_tmpImages);
                    final int _tmpInventory;
                    _tmpInventory = (int) _stmt.getLong(_cursorIndexOfInventory);
                    _item.setInventory(_tmpInventory);
                    final int _tmpReviewCount;
                    // The query keeps only rows where addAsFilter = 1, so every product in this
                    // list has reviewCount 1.
                    _tmpReviewCount = (int) _stmt.getLong(_cursorIndexOfReviewCount);
                    _item.setReviewCount(_tmpReviewCount);
                    final int _tmpSortRank;
                    // productCategoryId comes back as sortRank. The join matched it to
                    // Category.categoryId, so each returned product's sortRank names a category
                    // row that existed at query time.
                    _tmpSortRank = (int) (_stmt.getLong(_cursorIndexOfSortRank));
                    _item.setSortRank(_tmpSortRank);
                    _result.add(_item);
                }
                // An empty list is returned when no product is flagged or the Category table is
                // empty.
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Returns one ProductDetails per product in the named category. Each holds the product, its
     * category, one of its ProductFilter links and the Filter that link names. The inner joins
     * drop products with no link or with a link to a missing filter. Grouping by productId
     * collapses a product with three filters into one row, and SQLite takes the link and filter
     * columns from one row of that group, so the query does not fix which filter is kept.
     */
    @Override
    public List<ProductDetails> getProductDetailsByCategory(final String categoryName) {
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM Product\n"
                + "        JOIN Category\n"
                + "            ON Product.productCategoryId = Category.categoryId\n"
                + "        JOIN ProductFilter\n"
                + "            ON Product.productId = ProductFilter.ProductId\n"
                + "        JOIN Filter\n"
                + "            ON Filter.filterId = ProductFilter.FilterId\n"
                + "        WHERE Category.name = ?\n"
                + "        GROUP BY Product.productId\n"
                + "        ORDER BY Category.position, Product.productId";
        // Read-only and without a transaction, like the single-table reads, even though four
        // tables are joined.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // The category name is compared with =, so it must equal the stored name under the
                // column's collation. A null categoryName binds NULL, which equals nothing, and
                // the result is an empty list.
                if (categoryName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, categoryName);
                }
                final int _cursorIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
                final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                final int _cursorIndexOfPriceRange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priceRange");
                final int _cursorIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
                final int _cursorIndexOfSku = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SKU");
                final int _cursorIndexOfFinish = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "finish");
                final int _cursorIndexOfShowerhead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showerhead");
                final int _cursorIndexOfProductFilters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productFilters");
                final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
                final int _cursorIndexOfAdditionalInfoWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoWeight");
                final int _cursorIndexOfAdditionalInfoCartridge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCartridge");
                final int _cursorIndexOfAdditionalInfoCompatibleFilters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCompatibleFilters");
                final int _cursorIndexOfAdditionalInfoCompatibleHousings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCompatibleHousings");
                final int _cursorIndexOfAdditionalInfoGallonsPerMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoGallonsPerMinute");
                final int _cursorIndexOfAdditionalInfoShowerHead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoShowerHead");
                final int _cursorIndexOfAdditionalInfoNumberOfSpraySettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoNumberOfSpraySettings");
                final int _cursorIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                final int _cursorIndexOfInventory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "selectModelId");
                final int _cursorIndexOfReviewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addAsFilter");
                final int _cursorIndexOfSortRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productCategoryId");
                // SELECT * places the columns of all four joined tables side by side. These
                // lookups expect ProductId and FilterId, spelled with capitals, to name
                // ProductFilter's columns, and productId and filterId to name the Product and
                // Filter columns, following the spelling in each table's insert statement.
                final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
                final int _cursorIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _cursorIndexOfProductCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
                final int _cursorIndexOfProductFilterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productFilterId");
                // ProductId and FilterId of the link are read into ProductFilter's quantity and
                // stage, matching its insert bind. All bare columns in a grouped SQLite row come
                // from the same source row, and the joins require equal ids on that row. So each
                // item's link quantity equals its product's sortIndex, and its link stage equals
                // its filter's stage.
                final int _cursorIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ProductId");
                final int _cursorIndexOfStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "FilterId");
                final int _cursorIndexOfStage_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterId");
                final int _cursorIndexOfQuantity_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterLife");
                final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterSKU");
                final List<ProductDetails> _result = new ArrayList<ProductDetails>();
                while (_stmt.step()) {
                    // A fresh Product, Category, ProductFilter and Filter are built for every row,
                    // so no two items share objects, even when two products sit in the same
                    // category.
                    final Product _collectionProduct;
                    _collectionProduct = new Product();
                    final int _tmpSortIndex;
                    _tmpSortIndex = (int) (_stmt.getLong(_cursorIndexOfProductId));
                    _collectionProduct.setSortIndex(_tmpSortIndex);
                    final String _tmpCategory;
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null;
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory);
                    }
                    _collectionProduct.setCategory(_tmpCategory);
                    final String _tmpPriceRange;
                    if (_stmt.isNull(_cursorIndexOfPriceRange)) {
                        _tmpPriceRange = null;
                    } else {
                        _tmpPriceRange = _stmt.getText(_cursorIndexOfPriceRange);
                    }
                    _collectionProduct.setPriceRange(_tmpPriceRange);
                    final String _tmpProductName;
                    if (_stmt.isNull(_cursorIndexOfProductName)) {
                        _tmpProductName = null;
                    } else {
                        _tmpProductName = _stmt.getText(_cursorIndexOfProductName);
                    }
                    _collectionProduct.setProductName(_tmpProductName);
                    final String _tmpSku;
                    if (_stmt.isNull(_cursorIndexOfSku)) {
                        _tmpSku = null;
                    } else {
                        _tmpSku = _stmt.getText(_cursorIndexOfSku);
                    }
                    _collectionProduct.setSku(_tmpSku);
                    final String _tmpFinish;
                    if (_stmt.isNull(_cursorIndexOfFinish)) {
                        _tmpFinish = null;
                    } else {
                        _tmpFinish = _stmt.getText(_cursorIndexOfFinish);
                    }
                    _collectionProduct.setFinish(_tmpFinish);
                    final String _tmpShowerhead;
                    if (_stmt.isNull(_cursorIndexOfShowerhead)) {
                        _tmpShowerhead = null;
                    } else {
                        _tmpShowerhead = _stmt.getText(_cursorIndexOfShowerhead);
                    }
                    _collectionProduct.setShowerhead(_tmpShowerhead);
                    final String _tmpProductFilters;
                    if (_stmt.isNull(_cursorIndexOfProductFilters)) {
                        _tmpProductFilters = null;
                    } else {
                        _tmpProductFilters = _stmt.getText(_cursorIndexOfProductFilters);
                    }
                    _collectionProduct.setProductFilters(_tmpProductFilters);
                    final String _tmpDescription;
                    if (_stmt.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
                    }
                    _collectionProduct.setDescription(_tmpDescription);
                    final String _tmpSummary;
                    if (_stmt.isNull(_cursorIndexOfSummary)) {
                        _tmpSummary = null;
                    } else {
                        _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
                    }
                    _collectionProduct.setSummary(_tmpSummary);
                    final String _tmpAdditionalInfoWeight;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoWeight)) {
                        _tmpAdditionalInfoWeight = null;
                    } else {
                        _tmpAdditionalInfoWeight = _stmt.getText(_cursorIndexOfAdditionalInfoWeight);
                    }
                    _collectionProduct.setAdditionalInfoWeight(_tmpAdditionalInfoWeight);
                    final String _tmpAdditionalInfoCartridge;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCartridge)) {
                        _tmpAdditionalInfoCartridge = null;
                    } else {
                        _tmpAdditionalInfoCartridge = _stmt.getText(_cursorIndexOfAdditionalInfoCartridge);
                    }
                    _collectionProduct.setAdditionalInfoCartridge(_tmpAdditionalInfoCartridge);
                    final String _tmpAdditionalInfoCompatibleFilters;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCompatibleFilters)) {
                        _tmpAdditionalInfoCompatibleFilters = null;
                    } else {
                        _tmpAdditionalInfoCompatibleFilters = _stmt.getText(_cursorIndexOfAdditionalInfoCompatibleFilters);
                    }
                    _collectionProduct.setAdditionalInfoCompatibleFilters(_tmpAdditionalInfoCompatibleFilters);
                    final String _tmpAdditionalInfoCompatibleHousings;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCompatibleHousings)) {
                        _tmpAdditionalInfoCompatibleHousings = null;
                    } else {
                        _tmpAdditionalInfoCompatibleHousings = _stmt.getText(_cursorIndexOfAdditionalInfoCompatibleHousings);
                    }
                    _collectionProduct.setAdditionalInfoCompatibleHousings(_tmpAdditionalInfoCompatibleHousings);
                    final String _tmpAdditionalInfoGallonsPerMinute;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoGallonsPerMinute)) {
                        _tmpAdditionalInfoGallonsPerMinute = null;
                    } else {
                        _tmpAdditionalInfoGallonsPerMinute = _stmt.getText(_cursorIndexOfAdditionalInfoGallonsPerMinute);
                    }
                    _collectionProduct.setAdditionalInfoGallonsPerMinute(_tmpAdditionalInfoGallonsPerMinute);
                    final String _tmpAdditionalInfoShowerHead;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoShowerHead)) {
                        _tmpAdditionalInfoShowerHead = null;
                    } else {
                        _tmpAdditionalInfoShowerHead = _stmt.getText(_cursorIndexOfAdditionalInfoShowerHead);
                    }
                    _collectionProduct.setAdditionalInfoShowerHead(_tmpAdditionalInfoShowerHead);
                    final String _tmpAdditionalInfoNumberOfSpraySettings;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoNumberOfSpraySettings)) {
                        _tmpAdditionalInfoNumberOfSpraySettings = null;
                    } else {
                        _tmpAdditionalInfoNumberOfSpraySettings = _stmt.getText(_cursorIndexOfAdditionalInfoNumberOfSpraySettings);
                    }
                    _collectionProduct.setAdditionalInfoNumberOfSpraySettings(_tmpAdditionalInfoNumberOfSpraySettings);
                    final String _tmpImages;
                    if (_stmt.isNull(_cursorIndexOfImages)) {
                        _tmpImages = null;
                    } else {
                        _tmpImages = _stmt.getText(_cursorIndexOfImages);
                    }
                    _collectionProduct.setImages(_tmpImages);
                    final int _tmpInventory;
                    _tmpInventory = (int) _stmt.getLong(_cursorIndexOfInventory);
                    _collectionProduct.setInventory(_tmpInventory);
                    final int _tmpReviewCount;
                    _tmpReviewCount = (int) _stmt.getLong(_cursorIndexOfReviewCount);
                    _collectionProduct.setReviewCount(_tmpReviewCount);
                    final int _tmpSortRank;
                    _tmpSortRank = (int) (_stmt.getLong(_cursorIndexOfSortRank));
                    _collectionProduct.setSortRank(_tmpSortRank);
                    final Category _collectionCategory;
                    _collectionCategory = new Category();
                    final int _tmpSortOrder;
                    // categoryId fills setSortOrder and position fills setProductCount, the
                    // Category insert bind in reverse. Because the join requires
                    // Product.productCategoryId = Category.categoryId, each item's category
                    // sortOrder equals its product's sortRank.
                    _tmpSortOrder = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
                    _collectionCategory.setSortOrder(_tmpSortOrder);
                    final String _tmpName;
                    if (_stmt.isNull(_cursorIndexOfCategoryName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfCategoryName);
                    }
                    _collectionCategory.setName(_tmpName);
                    final int _tmpProductCount;
                    _tmpProductCount = (int) (_stmt.getLong(_cursorIndexOfProductCount));
                    _collectionCategory.setProductCount(_tmpProductCount);
                    final ProductFilter _collectionProductFilter;
                    _collectionProductFilter = new ProductFilter();
                    final int _tmpSortOrder_1;
                    // productFilterId is read into setSortOrder, which is the link's own key. The
                    // product and filter ids follow in quantity and stage.
                    _tmpSortOrder_1 = (int) (_stmt.getLong(_cursorIndexOfProductFilterId));
                    _collectionProductFilter.setSortOrder(_tmpSortOrder_1);
                    final int _tmpQuantity;
                    _tmpQuantity = (int) (_stmt.getLong(_cursorIndexOfQuantity));
                    _collectionProductFilter.setQuantity(_tmpQuantity);
                    final int _tmpStage;
                    _tmpStage = (int) (_stmt.getLong(_cursorIndexOfStage));
                    _collectionProductFilter.setStage(_tmpStage);
                    final Filter _collectionFilter;
                    _collectionFilter = new Filter();
                    final int _tmpStage_1;
                    _tmpStage_1 = (int) (_stmt.getLong(_cursorIndexOfStage_1));
                    _collectionFilter.setStage(_tmpStage_1);
                    final int _tmpQuantity_1;
                    _tmpQuantity_1 = (int) (_stmt.getLong(_cursorIndexOfQuantity_1));
                    _collectionFilter.setQuantity(_tmpQuantity_1);
                    final String _tmpLabel;
                    if (_stmt.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = null;
                    } else {
                        _tmpLabel = _stmt.getText(_cursorIndexOfLabel);
                    }
                    _collectionFilter.setLabel(_tmpLabel);
                    final ProductDetails _item_1;
                    // ProductDetails receives its four parts in the order product, filter,
                    // category, link, which differs from the join order in the SQL.
                    _item_1 = new ProductDetails(_collectionProduct,_collectionFilter,_collectionCategory,_collectionProductFilter);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Matches query against product name, category name, summary and description with LIKE and
     * returns one grouped ProductDetails per matching product, as getProductDetailsByCategory
     * does. The string is bound as given, with no wildcards added. So filter matches only the
     * whole text, ignoring ASCII case, while %filter% matches it anywhere. A null query makes
     * every LIKE yield NULL, and the result is empty.
     */
    @Override
    public List<ProductDetails> getProductDetailsBySearch(final String query) {
        // productName, summary and description have no table prefix. Of the four joined tables,
        // only Product names these columns in its insert statement, so they resolve to Product's
        // columns. Adding a column with one of these names to another joined table would make the
        // SQL ambiguous.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM Product\n"
                + "        JOIN Category\n"
                + "            ON Product.productCategoryId = Category.categoryId\n"
                + "        JOIN ProductFilter\n"
                + "            ON Product.productId = ProductFilter.ProductId\n"
                + "        JOIN Filter\n"
                + "            ON Filter.filterId = ProductFilter.FilterId\n"
                + "        WHERE productName LIKE ?\n"
                + "            OR Category.name LIKE ?\n"
                + "            OR summary LIKE ?\n"
                + "            OR description LIKE ?\n"
                + "        GROUP BY Product.productId\n"
                + "        ORDER BY Category.position, Product.productId";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // The same query string is bound four times, to parameters 1 through 4, one per
                // LIKE. The SQL uses plain ? placeholders, so each occurrence needs its own bind.
                int _argIndex = 1;
                if (query == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, query);
                }
                _argIndex = 2;
                if (query == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, query);
                }
                _argIndex = 3;
                if (query == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, query);
                }
                _argIndex = 4;
                if (query == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, query);
                }
                // The column lookups and setter pairs below are the same as in
                // getProductDetailsByCategory. A change to any entity's columns has to be repeated
                // in all four ProductDetails reads.
                final int _cursorIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
                final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                final int _cursorIndexOfPriceRange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priceRange");
                final int _cursorIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
                final int _cursorIndexOfSku = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SKU");
                final int _cursorIndexOfFinish = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "finish");
                final int _cursorIndexOfShowerhead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showerhead");
                final int _cursorIndexOfProductFilters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productFilters");
                final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
                final int _cursorIndexOfAdditionalInfoWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoWeight");
                final int _cursorIndexOfAdditionalInfoCartridge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCartridge");
                final int _cursorIndexOfAdditionalInfoCompatibleFilters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCompatibleFilters");
                final int _cursorIndexOfAdditionalInfoCompatibleHousings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCompatibleHousings");
                final int _cursorIndexOfAdditionalInfoGallonsPerMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoGallonsPerMinute");
                final int _cursorIndexOfAdditionalInfoShowerHead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoShowerHead");
                final int _cursorIndexOfAdditionalInfoNumberOfSpraySettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoNumberOfSpraySettings");
                final int _cursorIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                final int _cursorIndexOfInventory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "selectModelId");
                final int _cursorIndexOfReviewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addAsFilter");
                final int _cursorIndexOfSortRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productCategoryId");
                final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
                final int _cursorIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _cursorIndexOfProductCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
                final int _cursorIndexOfProductFilterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productFilterId");
                final int _cursorIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ProductId");
                final int _cursorIndexOfStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "FilterId");
                final int _cursorIndexOfStage_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterId");
                final int _cursorIndexOfQuantity_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterLife");
                final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterSKU");
                final List<ProductDetails> _result = new ArrayList<ProductDetails>();
                // A product matching on several fields, for example both its name and its summary,
                // still appears once, because grouping by productId leaves one row per product
                // before stepping.
                while (_stmt.step()) {
                    final Product _collectionProduct;
                    _collectionProduct = new Product();
                    final int _tmpSortIndex;
                    _tmpSortIndex = (int) (_stmt.getLong(_cursorIndexOfProductId));
                    _collectionProduct.setSortIndex(_tmpSortIndex);
                    final String _tmpCategory;
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null;
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory);
                    }
                    _collectionProduct.setCategory(_tmpCategory);
                    final String _tmpPriceRange;
                    if (_stmt.isNull(_cursorIndexOfPriceRange)) {
                        _tmpPriceRange = null;
                    } else {
                        _tmpPriceRange = _stmt.getText(_cursorIndexOfPriceRange);
                    }
                    _collectionProduct.setPriceRange(_tmpPriceRange);
                    final String _tmpProductName;
                    if (_stmt.isNull(_cursorIndexOfProductName)) {
                        _tmpProductName = null;
                    } else {
                        _tmpProductName = _stmt.getText(_cursorIndexOfProductName);
                    }
                    _collectionProduct.setProductName(_tmpProductName);
                    final String _tmpSku;
                    if (_stmt.isNull(_cursorIndexOfSku)) {
                        _tmpSku = null;
                    } else {
                        _tmpSku = _stmt.getText(_cursorIndexOfSku);
                    }
                    _collectionProduct.setSku(_tmpSku);
                    final String _tmpFinish;
                    if (_stmt.isNull(_cursorIndexOfFinish)) {
                        _tmpFinish = null;
                    } else {
                        _tmpFinish = _stmt.getText(_cursorIndexOfFinish);
                    }
                    _collectionProduct.setFinish(_tmpFinish);
                    final String _tmpShowerhead;
                    if (_stmt.isNull(_cursorIndexOfShowerhead)) {
                        _tmpShowerhead = null;
                    } else {
                        _tmpShowerhead = _stmt.getText(_cursorIndexOfShowerhead);
                    }
                    _collectionProduct.setShowerhead(_tmpShowerhead);
                    final String _tmpProductFilters;
                    if (_stmt.isNull(_cursorIndexOfProductFilters)) {
                        _tmpProductFilters = null;
                    } else {
                        _tmpProductFilters = _stmt.getText(_cursorIndexOfProductFilters);
                    }
                    _collectionProduct.setProductFilters(_tmpProductFilters);
                    final String _tmpDescription;
                    if (_stmt.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
                    }
                    _collectionProduct.setDescription(_tmpDescription);
                    final String _tmpSummary;
                    if (_stmt.isNull(_cursorIndexOfSummary)) {
                        _tmpSummary = null;
                    } else {
                        _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
                    }
                    _collectionProduct.setSummary(_tmpSummary);
                    final String _tmpAdditionalInfoWeight;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoWeight)) {
                        _tmpAdditionalInfoWeight = null;
                    } else {
                        _tmpAdditionalInfoWeight = _stmt.getText(_cursorIndexOfAdditionalInfoWeight);
                    }
                    _collectionProduct.setAdditionalInfoWeight(_tmpAdditionalInfoWeight);
                    final String _tmpAdditionalInfoCartridge;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCartridge)) {
                        _tmpAdditionalInfoCartridge = null;
                    } else {
                        _tmpAdditionalInfoCartridge = _stmt.getText(_cursorIndexOfAdditionalInfoCartridge);
                    }
                    _collectionProduct.setAdditionalInfoCartridge(_tmpAdditionalInfoCartridge);
                    final String _tmpAdditionalInfoCompatibleFilters;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCompatibleFilters)) {
                        _tmpAdditionalInfoCompatibleFilters = null;
                    } else {
                        _tmpAdditionalInfoCompatibleFilters = _stmt.getText(_cursorIndexOfAdditionalInfoCompatibleFilters);
                    }
                    _collectionProduct.setAdditionalInfoCompatibleFilters(_tmpAdditionalInfoCompatibleFilters);
                    final String _tmpAdditionalInfoCompatibleHousings;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCompatibleHousings)) {
                        _tmpAdditionalInfoCompatibleHousings = null;
                    } else {
                        _tmpAdditionalInfoCompatibleHousings = _stmt.getText(_cursorIndexOfAdditionalInfoCompatibleHousings);
                    }
                    _collectionProduct.setAdditionalInfoCompatibleHousings(_tmpAdditionalInfoCompatibleHousings);
                    final String _tmpAdditionalInfoGallonsPerMinute;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoGallonsPerMinute)) {
                        _tmpAdditionalInfoGallonsPerMinute = null;
                    } else {
                        _tmpAdditionalInfoGallonsPerMinute = _stmt.getText(_cursorIndexOfAdditionalInfoGallonsPerMinute);
                    }
                    _collectionProduct.setAdditionalInfoGallonsPerMinute(_tmpAdditionalInfoGallonsPerMinute);
                    final String _tmpAdditionalInfoShowerHead;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoShowerHead)) {
                        _tmpAdditionalInfoShowerHead = null;
                    } else {
                        _tmpAdditionalInfoShowerHead = _stmt.getText(_cursorIndexOfAdditionalInfoShowerHead);
                    }
                    _collectionProduct.setAdditionalInfoShowerHead(_tmpAdditionalInfoShowerHead);
                    final String _tmpAdditionalInfoNumberOfSpraySettings;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoNumberOfSpraySettings)) {
                        _tmpAdditionalInfoNumberOfSpraySettings = null;
                    } else {
                        _tmpAdditionalInfoNumberOfSpraySettings = _stmt.getText(_cursorIndexOfAdditionalInfoNumberOfSpraySettings);
                    }
                    _collectionProduct.setAdditionalInfoNumberOfSpraySettings(_tmpAdditionalInfoNumberOfSpraySettings);
                    final String _tmpImages;
                    if (_stmt.isNull(_cursorIndexOfImages)) {
                        _tmpImages = null;
                    } else {
                        _tmpImages = _stmt.getText(_cursorIndexOfImages);
                    }
                    _collectionProduct.setImages(_tmpImages);
                    final int _tmpInventory;
                    _tmpInventory = (int) _stmt.getLong(_cursorIndexOfInventory);
                    _collectionProduct.setInventory(_tmpInventory);
                    final int _tmpReviewCount;
                    _tmpReviewCount = (int) _stmt.getLong(_cursorIndexOfReviewCount);
                    _collectionProduct.setReviewCount(_tmpReviewCount);
                    final int _tmpSortRank;
                    _tmpSortRank = (int) (_stmt.getLong(_cursorIndexOfSortRank));
                    _collectionProduct.setSortRank(_tmpSortRank);
                    final Category _collectionCategory;
                    _collectionCategory = new Category();
                    final int _tmpSortOrder;
                    _tmpSortOrder = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
                    _collectionCategory.setSortOrder(_tmpSortOrder);
                    final String _tmpName;
                    if (_stmt.isNull(_cursorIndexOfCategoryName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfCategoryName);
                    }
                    _collectionCategory.setName(_tmpName);
                    final int _tmpProductCount;
                    _tmpProductCount = (int) (_stmt.getLong(_cursorIndexOfProductCount));
                    _collectionCategory.setProductCount(_tmpProductCount);
                    final ProductFilter _collectionProductFilter;
                    _collectionProductFilter = new ProductFilter();
                    final int _tmpSortOrder_1;
                    _tmpSortOrder_1 = (int) (_stmt.getLong(_cursorIndexOfProductFilterId));
                    _collectionProductFilter.setSortOrder(_tmpSortOrder_1);
                    final int _tmpQuantity;
                    _tmpQuantity = (int) (_stmt.getLong(_cursorIndexOfQuantity));
                    _collectionProductFilter.setQuantity(_tmpQuantity);
                    final int _tmpStage;
                    _tmpStage = (int) (_stmt.getLong(_cursorIndexOfStage));
                    _collectionProductFilter.setStage(_tmpStage);
                    final Filter _collectionFilter;
                    _collectionFilter = new Filter();
                    final int _tmpStage_1;
                    _tmpStage_1 = (int) (_stmt.getLong(_cursorIndexOfStage_1));
                    _collectionFilter.setStage(_tmpStage_1);
                    final int _tmpQuantity_1;
                    _tmpQuantity_1 = (int) (_stmt.getLong(_cursorIndexOfQuantity_1));
                    _collectionFilter.setQuantity(_tmpQuantity_1);
                    final String _tmpLabel;
                    if (_stmt.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = null;
                    } else {
                        _tmpLabel = _stmt.getText(_cursorIndexOfLabel);
                    }
                    _collectionFilter.setLabel(_tmpLabel);
                    final ProductDetails _item_1;
                    _item_1 = new ProductDetails(_collectionProduct,_collectionFilter,_collectionCategory,_collectionProductFilter);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Returns every product that has a category row and at least one link to an existing filter,
     * one ProductDetails per product, ordered by category position and then productId. Products
     * without links never appear here. getProductById and getProductsAddedAsFilters are the reads
     * that do not need links.
     */
    @Override
    public List<ProductDetails> getAllProductDetails() {
        // There is no WHERE clause and no parameter, so the statement is prepared and stepped
        // without any bind.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM Product\n"
                + "        JOIN Category\n"
                + "            ON Product.productCategoryId = Category.categoryId\n"
                + "        JOIN ProductFilter\n"
                + "            ON Product.productId = ProductFilter.ProductId\n"
                + "        JOIN Filter\n"
                + "            ON Filter.filterId = ProductFilter.FilterId\n"
                + "        GROUP BY Product.productId\n"
                + "        ORDER BY Category.position, Product.productId";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _cursorIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
                final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                final int _cursorIndexOfPriceRange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priceRange");
                final int _cursorIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
                final int _cursorIndexOfSku = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SKU");
                final int _cursorIndexOfFinish = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "finish");
                final int _cursorIndexOfShowerhead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showerhead");
                final int _cursorIndexOfProductFilters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productFilters");
                final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
                final int _cursorIndexOfAdditionalInfoWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoWeight");
                final int _cursorIndexOfAdditionalInfoCartridge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCartridge");
                final int _cursorIndexOfAdditionalInfoCompatibleFilters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCompatibleFilters");
                final int _cursorIndexOfAdditionalInfoCompatibleHousings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCompatibleHousings");
                final int _cursorIndexOfAdditionalInfoGallonsPerMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoGallonsPerMinute");
                final int _cursorIndexOfAdditionalInfoShowerHead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoShowerHead");
                final int _cursorIndexOfAdditionalInfoNumberOfSpraySettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoNumberOfSpraySettings");
                final int _cursorIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                final int _cursorIndexOfInventory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "selectModelId");
                final int _cursorIndexOfReviewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addAsFilter");
                final int _cursorIndexOfSortRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productCategoryId");
                final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
                final int _cursorIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _cursorIndexOfProductCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
                final int _cursorIndexOfProductFilterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productFilterId");
                final int _cursorIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ProductId");
                final int _cursorIndexOfStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "FilterId");
                final int _cursorIndexOfStage_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterId");
                final int _cursorIndexOfQuantity_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterLife");
                final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterSKU");
                final List<ProductDetails> _result = new ArrayList<ProductDetails>();
                // One ProductDetails is added per row left after grouping, so the list length
                // equals the number of distinct products that pass all three joins.
                while (_stmt.step()) {
                    final Product _collectionProduct;
                    _collectionProduct = new Product();
                    final int _tmpSortIndex;
                    _tmpSortIndex = (int) (_stmt.getLong(_cursorIndexOfProductId));
                    _collectionProduct.setSortIndex(_tmpSortIndex);
                    final String _tmpCategory;
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null;
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory);
                    }
                    _collectionProduct.setCategory(_tmpCategory);
                    final String _tmpPriceRange;
                    if (_stmt.isNull(_cursorIndexOfPriceRange)) {
                        _tmpPriceRange = null;
                    } else {
                        _tmpPriceRange = _stmt.getText(_cursorIndexOfPriceRange);
                    }
                    _collectionProduct.setPriceRange(_tmpPriceRange);
                    final String _tmpProductName;
                    if (_stmt.isNull(_cursorIndexOfProductName)) {
                        _tmpProductName = null;
                    } else {
                        _tmpProductName = _stmt.getText(_cursorIndexOfProductName);
                    }
                    _collectionProduct.setProductName(_tmpProductName);
                    final String _tmpSku;
                    if (_stmt.isNull(_cursorIndexOfSku)) {
                        _tmpSku = null;
                    } else {
                        _tmpSku = _stmt.getText(_cursorIndexOfSku);
                    }
                    _collectionProduct.setSku(_tmpSku);
                    final String _tmpFinish;
                    if (_stmt.isNull(_cursorIndexOfFinish)) {
                        _tmpFinish = null;
                    } else {
                        _tmpFinish = _stmt.getText(_cursorIndexOfFinish);
                    }
                    _collectionProduct.setFinish(_tmpFinish);
                    final String _tmpShowerhead;
                    if (_stmt.isNull(_cursorIndexOfShowerhead)) {
                        _tmpShowerhead = null;
                    } else {
                        _tmpShowerhead = _stmt.getText(_cursorIndexOfShowerhead);
                    }
                    _collectionProduct.setShowerhead(_tmpShowerhead);
                    final String _tmpProductFilters;
                    if (_stmt.isNull(_cursorIndexOfProductFilters)) {
                        _tmpProductFilters = null;
                    } else {
                        _tmpProductFilters = _stmt.getText(_cursorIndexOfProductFilters);
                    }
                    _collectionProduct.setProductFilters(_tmpProductFilters);
                    final String _tmpDescription;
                    if (_stmt.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
                    }
                    _collectionProduct.setDescription(_tmpDescription);
                    final String _tmpSummary;
                    if (_stmt.isNull(_cursorIndexOfSummary)) {
                        _tmpSummary = null;
                    } else {
                        _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
                    }
                    _collectionProduct.setSummary(_tmpSummary);
                    final String _tmpAdditionalInfoWeight;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoWeight)) {
                        _tmpAdditionalInfoWeight = null;
                    } else {
                        _tmpAdditionalInfoWeight = _stmt.getText(_cursorIndexOfAdditionalInfoWeight);
                    }
                    _collectionProduct.setAdditionalInfoWeight(_tmpAdditionalInfoWeight);
                    final String _tmpAdditionalInfoCartridge;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCartridge)) {
                        _tmpAdditionalInfoCartridge = null;
                    } else {
                        _tmpAdditionalInfoCartridge = _stmt.getText(_cursorIndexOfAdditionalInfoCartridge);
                    }
                    _collectionProduct.setAdditionalInfoCartridge(_tmpAdditionalInfoCartridge);
                    final String _tmpAdditionalInfoCompatibleFilters;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCompatibleFilters)) {
                        _tmpAdditionalInfoCompatibleFilters = null;
                    } else {
                        _tmpAdditionalInfoCompatibleFilters = _stmt.getText(_cursorIndexOfAdditionalInfoCompatibleFilters);
                    }
                    _collectionProduct.setAdditionalInfoCompatibleFilters(_tmpAdditionalInfoCompatibleFilters);
                    final String _tmpAdditionalInfoCompatibleHousings;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCompatibleHousings)) {
                        _tmpAdditionalInfoCompatibleHousings = null;
                    } else {
                        _tmpAdditionalInfoCompatibleHousings = _stmt.getText(_cursorIndexOfAdditionalInfoCompatibleHousings);
                    }
                    _collectionProduct.setAdditionalInfoCompatibleHousings(_tmpAdditionalInfoCompatibleHousings);
                    final String _tmpAdditionalInfoGallonsPerMinute;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoGallonsPerMinute)) {
                        _tmpAdditionalInfoGallonsPerMinute = null;
                    } else {
                        _tmpAdditionalInfoGallonsPerMinute = _stmt.getText(_cursorIndexOfAdditionalInfoGallonsPerMinute);
                    }
                    _collectionProduct.setAdditionalInfoGallonsPerMinute(_tmpAdditionalInfoGallonsPerMinute);
                    final String _tmpAdditionalInfoShowerHead;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoShowerHead)) {
                        _tmpAdditionalInfoShowerHead = null;
                    } else {
                        _tmpAdditionalInfoShowerHead = _stmt.getText(_cursorIndexOfAdditionalInfoShowerHead);
                    }
                    _collectionProduct.setAdditionalInfoShowerHead(_tmpAdditionalInfoShowerHead);
                    final String _tmpAdditionalInfoNumberOfSpraySettings;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoNumberOfSpraySettings)) {
                        _tmpAdditionalInfoNumberOfSpraySettings = null;
                    } else {
                        _tmpAdditionalInfoNumberOfSpraySettings = _stmt.getText(_cursorIndexOfAdditionalInfoNumberOfSpraySettings);
                    }
                    _collectionProduct.setAdditionalInfoNumberOfSpraySettings(_tmpAdditionalInfoNumberOfSpraySettings);
                    final String _tmpImages;
                    if (_stmt.isNull(_cursorIndexOfImages)) {
                        _tmpImages = null;
                    } else {
                        _tmpImages = _stmt.getText(_cursorIndexOfImages);
                    }
                    _collectionProduct.setImages(_tmpImages);
                    final int _tmpInventory;
                    _tmpInventory = (int) _stmt.getLong(_cursorIndexOfInventory);
                    _collectionProduct.setInventory(_tmpInventory);
                    final int _tmpReviewCount;
                    _tmpReviewCount = (int) _stmt.getLong(_cursorIndexOfReviewCount);
                    _collectionProduct.setReviewCount(_tmpReviewCount);
                    final int _tmpSortRank;
                    _tmpSortRank = (int) (_stmt.getLong(_cursorIndexOfSortRank));
                    _collectionProduct.setSortRank(_tmpSortRank);
                    final Category _collectionCategory;
                    _collectionCategory = new Category();
                    final int _tmpSortOrder;
                    _tmpSortOrder = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
                    _collectionCategory.setSortOrder(_tmpSortOrder);
                    final String _tmpName;
                    if (_stmt.isNull(_cursorIndexOfCategoryName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfCategoryName);
                    }
                    _collectionCategory.setName(_tmpName);
                    final int _tmpProductCount;
                    _tmpProductCount = (int) (_stmt.getLong(_cursorIndexOfProductCount));
                    _collectionCategory.setProductCount(_tmpProductCount);
                    final ProductFilter _collectionProductFilter;
                    _collectionProductFilter = new ProductFilter();
                    final int _tmpSortOrder_1;
                    _tmpSortOrder_1 = (int) (_stmt.getLong(_cursorIndexOfProductFilterId));
                    _collectionProductFilter.setSortOrder(_tmpSortOrder_1);
                    final int _tmpQuantity;
                    _tmpQuantity = (int) (_stmt.getLong(_cursorIndexOfQuantity));
                    _collectionProductFilter.setQuantity(_tmpQuantity);
                    final int _tmpStage;
                    _tmpStage = (int) (_stmt.getLong(_cursorIndexOfStage));
                    _collectionProductFilter.setStage(_tmpStage);
                    final Filter _collectionFilter;
                    _collectionFilter = new Filter();
                    final int _tmpStage_1;
                    _tmpStage_1 = (int) (_stmt.getLong(_cursorIndexOfStage_1));
                    _collectionFilter.setStage(_tmpStage_1);
                    final int _tmpQuantity_1;
                    _tmpQuantity_1 = (int) (_stmt.getLong(_cursorIndexOfQuantity_1));
                    _collectionFilter.setQuantity(_tmpQuantity_1);
                    final String _tmpLabel;
                    if (_stmt.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = null;
                    } else {
                        _tmpLabel = _stmt.getText(_cursorIndexOfLabel);
                    }
                    _collectionFilter.setLabel(_tmpLabel);
                    final ProductDetails _item_1;
                    _item_1 = new ProductDetails(_collectionProduct,_collectionFilter,_collectionCategory,_collectionProductFilter);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Combines the category match with the text search. The category must match exactly, and at
     * least one of product name, summary or description, inside the parentheses, must match the
     * LIKE pattern. Unlike getProductDetailsBySearch, Category.name is not searched with LIKE
     * here. The parentheses matter: without them AND binds tighter than OR, and a summary or
     * description match from any category would pass.
     */
    @Override
    public List<ProductDetails> getProductDetailsByCategoryAndSearch(final String categoryName,
            final String query) {
        // The WHERE mixes one = test with three LIKE tests, so the placeholder order is category
        // first, then the pattern three times.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM Product\n"
                + "        JOIN Category\n"
                + "            ON Product.productCategoryId = Category.categoryId\n"
                + "        JOIN ProductFilter\n"
                + "            ON Product.productId = ProductFilter.ProductId\n"
                + "        JOIN Filter\n"
                + "            ON Filter.filterId = ProductFilter.FilterId\n"
                + "        WHERE Category.name = ?\n"
                + "            AND (productName LIKE ?\n"
                + "            OR summary LIKE ?\n"
                + "            OR description LIKE ?)\n"
                + "        GROUP BY Product.productId\n"
                + "        ORDER BY Category.position, Product.productId";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Parameter 1 is the category, and parameters 2 through 4 take the pattern. A null
                // categoryName or a null query makes the WHERE fail for every row, so either one
                // gives an empty list.
                int _argIndex = 1;
                if (categoryName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, categoryName);
                }
                _argIndex = 2;
                if (query == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, query);
                }
                _argIndex = 3;
                if (query == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, query);
                }
                _argIndex = 4;
                if (query == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, query);
                }
                final int _cursorIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
                final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                final int _cursorIndexOfPriceRange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priceRange");
                final int _cursorIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
                final int _cursorIndexOfSku = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SKU");
                final int _cursorIndexOfFinish = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "finish");
                final int _cursorIndexOfShowerhead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showerhead");
                final int _cursorIndexOfProductFilters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productFilters");
                final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
                final int _cursorIndexOfAdditionalInfoWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoWeight");
                final int _cursorIndexOfAdditionalInfoCartridge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCartridge");
                final int _cursorIndexOfAdditionalInfoCompatibleFilters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCompatibleFilters");
                final int _cursorIndexOfAdditionalInfoCompatibleHousings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCompatibleHousings");
                final int _cursorIndexOfAdditionalInfoGallonsPerMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoGallonsPerMinute");
                final int _cursorIndexOfAdditionalInfoShowerHead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoShowerHead");
                final int _cursorIndexOfAdditionalInfoNumberOfSpraySettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoNumberOfSpraySettings");
                final int _cursorIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                final int _cursorIndexOfInventory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "selectModelId");
                final int _cursorIndexOfReviewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addAsFilter");
                final int _cursorIndexOfSortRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productCategoryId");
                final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
                final int _cursorIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _cursorIndexOfProductCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
                final int _cursorIndexOfProductFilterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productFilterId");
                final int _cursorIndexOfQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ProductId");
                final int _cursorIndexOfStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "FilterId");
                final int _cursorIndexOfStage_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterId");
                final int _cursorIndexOfQuantity_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterLife");
                final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterSKU");
                final List<ProductDetails> _result = new ArrayList<ProductDetails>();
                while (_stmt.step()) {
                    final Product _collectionProduct;
                    _collectionProduct = new Product();
                    final int _tmpSortIndex;
                    _tmpSortIndex = (int) (_stmt.getLong(_cursorIndexOfProductId));
                    _collectionProduct.setSortIndex(_tmpSortIndex);
                    final String _tmpCategory;
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null;
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory);
                    }
                    _collectionProduct.setCategory(_tmpCategory);
                    final String _tmpPriceRange;
                    if (_stmt.isNull(_cursorIndexOfPriceRange)) {
                        _tmpPriceRange = null;
                    } else {
                        _tmpPriceRange = _stmt.getText(_cursorIndexOfPriceRange);
                    }
                    _collectionProduct.setPriceRange(_tmpPriceRange);
                    final String _tmpProductName;
                    if (_stmt.isNull(_cursorIndexOfProductName)) {
                        _tmpProductName = null;
                    } else {
                        _tmpProductName = _stmt.getText(_cursorIndexOfProductName);
                    }
                    _collectionProduct.setProductName(_tmpProductName);
                    final String _tmpSku;
                    if (_stmt.isNull(_cursorIndexOfSku)) {
                        _tmpSku = null;
                    } else {
                        _tmpSku = _stmt.getText(_cursorIndexOfSku);
                    }
                    _collectionProduct.setSku(_tmpSku);
                    final String _tmpFinish;
                    if (_stmt.isNull(_cursorIndexOfFinish)) {
                        _tmpFinish = null;
                    } else {
                        _tmpFinish = _stmt.getText(_cursorIndexOfFinish);
                    }
                    _collectionProduct.setFinish(_tmpFinish);
                    final String _tmpShowerhead;
                    if (_stmt.isNull(_cursorIndexOfShowerhead)) {
                        _tmpShowerhead = null;
                    } else {
                        _tmpShowerhead = _stmt.getText(_cursorIndexOfShowerhead);
                    }
                    _collectionProduct.setShowerhead(_tmpShowerhead);
                    final String _tmpProductFilters;
                    if (_stmt.isNull(_cursorIndexOfProductFilters)) {
                        _tmpProductFilters = null;
                    } else {
                        _tmpProductFilters = _stmt.getText(_cursorIndexOfProductFilters);
                    }
                    _collectionProduct.setProductFilters(_tmpProductFilters);
                    final String _tmpDescription;
                    if (_stmt.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
                    }
                    _collectionProduct.setDescription(_tmpDescription);
                    final String _tmpSummary;
                    if (_stmt.isNull(_cursorIndexOfSummary)) {
                        _tmpSummary = null;
                    } else {
                        _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
                    }
                    _collectionProduct.setSummary(_tmpSummary);
                    final String _tmpAdditionalInfoWeight;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoWeight)) {
                        _tmpAdditionalInfoWeight = null;
                    } else {
                        _tmpAdditionalInfoWeight = _stmt.getText(_cursorIndexOfAdditionalInfoWeight);
                    }
                    _collectionProduct.setAdditionalInfoWeight(_tmpAdditionalInfoWeight);
                    final String _tmpAdditionalInfoCartridge;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCartridge)) {
                        _tmpAdditionalInfoCartridge = null;
                    } else {
                        _tmpAdditionalInfoCartridge = _stmt.getText(_cursorIndexOfAdditionalInfoCartridge);
                    }
                    _collectionProduct.setAdditionalInfoCartridge(_tmpAdditionalInfoCartridge);
                    final String _tmpAdditionalInfoCompatibleFilters;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCompatibleFilters)) {
                        _tmpAdditionalInfoCompatibleFilters = null;
                    } else {
                        _tmpAdditionalInfoCompatibleFilters = _stmt.getText(_cursorIndexOfAdditionalInfoCompatibleFilters);
                    }
                    _collectionProduct.setAdditionalInfoCompatibleFilters(_tmpAdditionalInfoCompatibleFilters);
                    final String _tmpAdditionalInfoCompatibleHousings;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCompatibleHousings)) {
                        _tmpAdditionalInfoCompatibleHousings = null;
                    } else {
                        _tmpAdditionalInfoCompatibleHousings = _stmt.getText(_cursorIndexOfAdditionalInfoCompatibleHousings);
                    }
                    _collectionProduct.setAdditionalInfoCompatibleHousings(_tmpAdditionalInfoCompatibleHousings);
                    final String _tmpAdditionalInfoGallonsPerMinute;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoGallonsPerMinute)) {
                        _tmpAdditionalInfoGallonsPerMinute = null;
                    } else {
                        _tmpAdditionalInfoGallonsPerMinute = _stmt.getText(_cursorIndexOfAdditionalInfoGallonsPerMinute);
                    }
                    _collectionProduct.setAdditionalInfoGallonsPerMinute(_tmpAdditionalInfoGallonsPerMinute);
                    final String _tmpAdditionalInfoShowerHead;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoShowerHead)) {
                        _tmpAdditionalInfoShowerHead = null;
                    } else {
                        _tmpAdditionalInfoShowerHead = _stmt.getText(_cursorIndexOfAdditionalInfoShowerHead);
                    }
                    _collectionProduct.setAdditionalInfoShowerHead(_tmpAdditionalInfoShowerHead);
                    final String _tmpAdditionalInfoNumberOfSpraySettings;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoNumberOfSpraySettings)) {
                        _tmpAdditionalInfoNumberOfSpraySettings = null;
                    } else {
                        _tmpAdditionalInfoNumberOfSpraySettings = _stmt.getText(_cursorIndexOfAdditionalInfoNumberOfSpraySettings);
                    }
                    _collectionProduct.setAdditionalInfoNumberOfSpraySettings(_tmpAdditionalInfoNumberOfSpraySettings);
                    final String _tmpImages;
                    if (_stmt.isNull(_cursorIndexOfImages)) {
                        _tmpImages = null;
                    } else {
                        _tmpImages = _stmt.getText(_cursorIndexOfImages);
                    }
                    _collectionProduct.setImages(_tmpImages);
                    final int _tmpInventory;
                    _tmpInventory = (int) _stmt.getLong(_cursorIndexOfInventory);
                    _collectionProduct.setInventory(_tmpInventory);
                    final int _tmpReviewCount;
                    _tmpReviewCount = (int) _stmt.getLong(_cursorIndexOfReviewCount);
                    _collectionProduct.setReviewCount(_tmpReviewCount);
                    final int _tmpSortRank;
                    _tmpSortRank = (int) (_stmt.getLong(_cursorIndexOfSortRank));
                    _collectionProduct.setSortRank(_tmpSortRank);
                    final Category _collectionCategory;
                    _collectionCategory = new Category();
                    final int _tmpSortOrder;
                    _tmpSortOrder = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
                    _collectionCategory.setSortOrder(_tmpSortOrder);
                    final String _tmpName;
                    if (_stmt.isNull(_cursorIndexOfCategoryName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfCategoryName);
                    }
                    _collectionCategory.setName(_tmpName);
                    final int _tmpProductCount;
                    _tmpProductCount = (int) (_stmt.getLong(_cursorIndexOfProductCount));
                    _collectionCategory.setProductCount(_tmpProductCount);
                    final ProductFilter _collectionProductFilter;
                    _collectionProductFilter = new ProductFilter();
                    final int _tmpSortOrder_1;
                    _tmpSortOrder_1 = (int) (_stmt.getLong(_cursorIndexOfProductFilterId));
                    _collectionProductFilter.setSortOrder(_tmpSortOrder_1);
                    final int _tmpQuantity;
                    _tmpQuantity = (int) (_stmt.getLong(_cursorIndexOfQuantity));
                    _collectionProductFilter.setQuantity(_tmpQuantity);
                    final int _tmpStage;
                    _tmpStage = (int) (_stmt.getLong(_cursorIndexOfStage));
                    _collectionProductFilter.setStage(_tmpStage);
                    final Filter _collectionFilter;
                    _collectionFilter = new Filter();
                    final int _tmpStage_1;
                    _tmpStage_1 = (int) (_stmt.getLong(_cursorIndexOfStage_1));
                    _collectionFilter.setStage(_tmpStage_1);
                    final int _tmpQuantity_1;
                    _tmpQuantity_1 = (int) (_stmt.getLong(_cursorIndexOfQuantity_1));
                    _collectionFilter.setQuantity(_tmpQuantity_1);
                    final String _tmpLabel;
                    if (_stmt.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = null;
                    } else {
                        _tmpLabel = _stmt.getText(_cursorIndexOfLabel);
                    }
                    _collectionFilter.setLabel(_tmpLabel);
                    final ProductDetails _item_1;
                    _item_1 = new ProductDetails(_collectionProduct,_collectionFilter,_collectionCategory,_collectionProductFilter);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Fetches a single product by productId with no join, so it finds a product even when its
     * category or filter links are missing. Returns null when no row has that id.
     */
    @Override
    public Product getProductById(final int id) {
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM Product\n"
                + "        WHERE productId = ?";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                final int _cursorIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
                final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                final int _cursorIndexOfPriceRange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priceRange");
                final int _cursorIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
                final int _cursorIndexOfSku = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SKU");
                final int _cursorIndexOfFinish = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "finish");
                final int _cursorIndexOfShowerhead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showerhead");
                final int _cursorIndexOfProductFilters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productFilters");
                final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
                final int _cursorIndexOfAdditionalInfoWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoWeight");
                final int _cursorIndexOfAdditionalInfoCartridge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCartridge");
                final int _cursorIndexOfAdditionalInfoCompatibleFilters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCompatibleFilters");
                final int _cursorIndexOfAdditionalInfoCompatibleHousings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoCompatibleHousings");
                final int _cursorIndexOfAdditionalInfoGallonsPerMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoGallonsPerMinute");
                final int _cursorIndexOfAdditionalInfoShowerHead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoShowerHead");
                final int _cursorIndexOfAdditionalInfoNumberOfSpraySettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalInfoNumberOfSpraySettings");
                final int _cursorIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                final int _cursorIndexOfInventory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "selectModelId");
                final int _cursorIndexOfReviewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addAsFilter");
                final int _cursorIndexOfSortRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productCategoryId");
                final Product _result;
                // A single step is taken. productId is the lookup key, so only the first matching
                // row is read.
                if (_stmt.step()) {
                    _result = new Product();
                    final int _tmpSortIndex;
                    _tmpSortIndex = (int) (_stmt.getLong(_cursorIndexOfProductId));
                    _result.setSortIndex(_tmpSortIndex);
                    final String _tmpCategory;
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null;
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory);
                    }
                    _result.setCategory(_tmpCategory);
                    final String _tmpPriceRange;
                    if (_stmt.isNull(_cursorIndexOfPriceRange)) {
                        _tmpPriceRange = null;
                    } else {
                        _tmpPriceRange = _stmt.getText(_cursorIndexOfPriceRange);
                    }
                    _result.setPriceRange(_tmpPriceRange);
                    final String _tmpProductName;
                    if (_stmt.isNull(_cursorIndexOfProductName)) {
                        _tmpProductName = null;
                    } else {
                        _tmpProductName = _stmt.getText(_cursorIndexOfProductName);
                    }
                    _result.setProductName(_tmpProductName);
                    final String _tmpSku;
                    if (_stmt.isNull(_cursorIndexOfSku)) {
                        _tmpSku = null;
                    } else {
                        _tmpSku = _stmt.getText(_cursorIndexOfSku);
                    }
                    _result.setSku(_tmpSku);
                    final String _tmpFinish;
                    if (_stmt.isNull(_cursorIndexOfFinish)) {
                        _tmpFinish = null;
                    } else {
                        _tmpFinish = _stmt.getText(_cursorIndexOfFinish);
                    }
                    _result.setFinish(_tmpFinish);
                    final String _tmpShowerhead;
                    if (_stmt.isNull(_cursorIndexOfShowerhead)) {
                        _tmpShowerhead = null;
                    } else {
                        _tmpShowerhead = _stmt.getText(_cursorIndexOfShowerhead);
                    }
                    _result.setShowerhead(_tmpShowerhead);
                    final String _tmpProductFilters;
                    if (_stmt.isNull(_cursorIndexOfProductFilters)) {
                        _tmpProductFilters = null;
                    } else {
                        _tmpProductFilters = _stmt.getText(_cursorIndexOfProductFilters);
                    }
                    _result.setProductFilters(_tmpProductFilters);
                    final String _tmpDescription;
                    if (_stmt.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
                    }
                    _result.setDescription(_tmpDescription);
                    final String _tmpSummary;
                    if (_stmt.isNull(_cursorIndexOfSummary)) {
                        _tmpSummary = null;
                    } else {
                        _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
                    }
                    _result.setSummary(_tmpSummary);
                    final String _tmpAdditionalInfoWeight;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoWeight)) {
                        _tmpAdditionalInfoWeight = null;
                    } else {
                        _tmpAdditionalInfoWeight = _stmt.getText(_cursorIndexOfAdditionalInfoWeight);
                    }
                    _result.setAdditionalInfoWeight(_tmpAdditionalInfoWeight);
                    final String _tmpAdditionalInfoCartridge;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCartridge)) {
                        _tmpAdditionalInfoCartridge = null;
                    } else {
                        _tmpAdditionalInfoCartridge = _stmt.getText(_cursorIndexOfAdditionalInfoCartridge);
                    }
                    _result.setAdditionalInfoCartridge(_tmpAdditionalInfoCartridge);
                    final String _tmpAdditionalInfoCompatibleFilters;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCompatibleFilters)) {
                        _tmpAdditionalInfoCompatibleFilters = null;
                    } else {
                        _tmpAdditionalInfoCompatibleFilters = _stmt.getText(_cursorIndexOfAdditionalInfoCompatibleFilters);
                    }
                    _result.setAdditionalInfoCompatibleFilters(_tmpAdditionalInfoCompatibleFilters);
                    final String _tmpAdditionalInfoCompatibleHousings;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoCompatibleHousings)) {
                        _tmpAdditionalInfoCompatibleHousings = null;
                    } else {
                        _tmpAdditionalInfoCompatibleHousings = _stmt.getText(_cursorIndexOfAdditionalInfoCompatibleHousings);
                    }
                    _result.setAdditionalInfoCompatibleHousings(_tmpAdditionalInfoCompatibleHousings);
                    final String _tmpAdditionalInfoGallonsPerMinute;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoGallonsPerMinute)) {
                        _tmpAdditionalInfoGallonsPerMinute = null;
                    } else {
                        _tmpAdditionalInfoGallonsPerMinute = _stmt.getText(_cursorIndexOfAdditionalInfoGallonsPerMinute);
                    }
                    _result.setAdditionalInfoGallonsPerMinute(_tmpAdditionalInfoGallonsPerMinute);
                    final String _tmpAdditionalInfoShowerHead;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoShowerHead)) {
                        _tmpAdditionalInfoShowerHead = null;
                    } else {
                        _tmpAdditionalInfoShowerHead = _stmt.getText(_cursorIndexOfAdditionalInfoShowerHead);
                    }
                    _result.setAdditionalInfoShowerHead(_tmpAdditionalInfoShowerHead);
                    final String _tmpAdditionalInfoNumberOfSpraySettings;
                    if (_stmt.isNull(_cursorIndexOfAdditionalInfoNumberOfSpraySettings)) {
                        _tmpAdditionalInfoNumberOfSpraySettings = null;
                    } else {
                        _tmpAdditionalInfoNumberOfSpraySettings = _stmt.getText(_cursorIndexOfAdditionalInfoNumberOfSpraySettings);
                    }
                    _result.setAdditionalInfoNumberOfSpraySettings(_tmpAdditionalInfoNumberOfSpraySettings);
                    final String _tmpImages;
                    if (_stmt.isNull(_cursorIndexOfImages)) {
                        _tmpImages = null;
                    } else {
                        _tmpImages = _stmt.getText(_cursorIndexOfImages);
                    }
                    _result.setImages(_tmpImages);
                    final int _tmpInventory;
                    _tmpInventory = (int) _stmt.getLong(_cursorIndexOfInventory);
                    _result.setInventory(_tmpInventory);
                    final int _tmpReviewCount;
                    _tmpReviewCount = (int) _stmt.getLong(_cursorIndexOfReviewCount);
                    _result.setReviewCount(_tmpReviewCount);
                    final int _tmpSortRank;
                    _tmpSortRank = (int) (_stmt.getLong(_cursorIndexOfSortRank));
                    _result.setSortRank(_tmpSortRank);
                } else {
                    // With no row, the result is null rather than an empty Product, so callers
                    // must check it before use.
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Returns the AddedProduct rows whose productId is in productIds and whose filterId equals
     * filterId. The statement text depends on productIds.length, so it is rebuilt on every call
     * instead of being a constant. An empty array gives an empty IN list, which matches no row,
     * and the result is then an empty list. It is never null. Repeated ids add placeholders but
     * never repeat rows, since IN only tests membership.
     */
    @Override
    public List<InstalledProduct> getProductsAddedByProductIds(final int[] productIds, final int filterId) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT *");
        _stringBuilder.append("\n");
        _stringBuilder.append("        FROM AddedProduct");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE productId IN (");
        final int _inputSize = productIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        // The filterId test is joined to the IN list with AND, so a row must pass both conditions.
        // Appending it after the list is what places its placeholder last.
        _stringBuilder.append("        AND filterId = ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        final boolean _isReadOnly = true;
        return DBUtil.performBlocking(__db, _isReadOnly, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Elements are bound in array order, and a repeated id takes its own parameter.
                // All of them, plus filterId, must be bound before step() runs the query.
                for (int _item : productIds) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                // Parameters are numbered from 1. The IN list takes 1 through _inputSize, and the
                // filterId value goes to 1 + _inputSize. With productIds {4, 7, 9}, the ids fill
                // parameters 1, 2 and 3 and filterId fills parameter 4. With an empty array, filterId
                // fills parameter 1.
                _argIndex = 1 + _inputSize;
                _stmt.bindLong(_argIndex, filterId);
                final int _cursorIndexOfAddedProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedProductId");
                final int _cursorIndexOfFilterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterId");
                final int _cursorIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
                final int _cursorIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
                final int _cursorIndexOfSelectModelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "selectModelId");
                final int _cursorIndexOfWarrantyRegistered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "warrantyRegistered");
                final int _cursorIndexOfFilterLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterLabel");
                final int _cursorIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
                final int _cursorIndexOfPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percentage");
                final int _cursorIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCreated");
                final int _cursorIndexOfDateInstalled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateInstalled");
                final int _cursorIndexOfFilterLifeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterLife");
                final int _cursorIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
                final int _cursorIndexOfIsReminderPush = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reminderPush");
                final List<InstalledProduct> _result = new ArrayList<InstalledProduct>();
                while (_stmt.step()) {
                    final InstalledProduct _item_1;
                    _item_1 = new InstalledProduct();
                    final int _tmpStatus;
                    _tmpStatus = (int) (_stmt.getLong(_cursorIndexOfAddedProductId));
                    _item_1.setStatus(_tmpStatus);
                    final int _tmpFilterCount;
                    _tmpFilterCount = (int) (_stmt.getLong(_cursorIndexOfFilterId));
                    _item_1.setFilterCount(_tmpFilterCount);
                    final String _tmpSerialNumber;
                    if (_stmt.isNull(_cursorIndexOfUuid)) {
                        _tmpSerialNumber = null;
                    } else {
                        _tmpSerialNumber = _stmt.getText(_cursorIndexOfUuid);
                    }
                    _item_1.setSerialNumber(_tmpSerialNumber);
                    final int _tmpServiceCount;
                    // The WHERE tests the productId column, which the entity exposes as
                    // serviceCount, and the filterId column, which it exposes as filterCount.
                    // Every returned entity therefore has a serviceCount found in productIds and a
                    // filterCount equal to filterId.
                    _tmpServiceCount = (int) (_stmt.getLong(_cursorIndexOfProductId));
                    _item_1.setServiceCount(_tmpServiceCount);
                    final int _tmpSelectModelId;
                    _tmpSelectModelId = (int) _stmt.getLong(_cursorIndexOfSelectModelId);
                    _item_1.setRating(_tmpSelectModelId);
                    final boolean _tmpIsRegistered;
                    _tmpIsRegistered = (int) (_stmt.getLong(_cursorIndexOfWarrantyRegistered)) != 0;
                    _item_1.setInstalled(_tmpIsRegistered);
                    final String _tmpFilterLabel;
                    if (_stmt.isNull(_cursorIndexOfFilterLabel)) {
                        _tmpFilterLabel = null;
                    } else {
                        _tmpFilterLabel = _stmt.getText(_cursorIndexOfFilterLabel);
                    }
                    _item_1.setFilterLabel(_tmpFilterLabel);
                    final String _tmpProductName;
                    if (_stmt.isNull(_cursorIndexOfProductName)) {
                        _tmpProductName = null;
                    } else {
                        _tmpProductName = _stmt.getText(_cursorIndexOfProductName);
                    }
                    _item_1.setProductName(_tmpProductName);
                    final int _tmpRating;
                    _tmpRating = (int) (_stmt.getLong(_cursorIndexOfPercentage));
                    _item_1.setProductId(_tmpRating);
                    final long _tmpTimestamp;
                    _tmpTimestamp = _stmt.getLong(_cursorIndexOfDateCreated);
                    _item_1.setTimestamp(_tmpTimestamp);
                    final String _tmpDateInstalled;
                    if (_stmt.isNull(_cursorIndexOfDateInstalled)) {
                        _tmpDateInstalled = null;
                    } else {
                        _tmpDateInstalled = _stmt.getText(_cursorIndexOfDateInstalled);
                    }
                    _item_1.setDateInstalled(_tmpDateInstalled);
                    final int _tmpFilterLifeCount;
                    _tmpFilterLifeCount = (int) (_stmt.getLong(_cursorIndexOfFilterLifeCount));
                    _item_1.setFilterLifeCount(_tmpFilterLifeCount);
                    final String _tmpEmail;
                    if (_stmt.isNull(_cursorIndexOfEmail)) {
                        _tmpEmail = null;
                    } else {
                        _tmpEmail = _stmt.getText(_cursorIndexOfEmail);
                    }
                    _item_1.setEmail(_tmpEmail);
                    final boolean _tmpIsInstalled;
                    _tmpIsInstalled = (int) (_stmt.getLong(_cursorIndexOfIsReminderPush)) != 0;
                    _item_1.setRegistered(_tmpIsInstalled);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // This DAO uses no type converters.
    public static List<Class<?>> getRequiredConverters() {
        // Collections.EMPTY_LIST is the shared immutable empty list, so a caller that tries to add
        // to the returned list gets an UnsupportedOperationException.
        return Collections.EMPTY_LIST;
    }
}
