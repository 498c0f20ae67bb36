-- The bundled catalogue, src/main/assets/sprite.sqlite; rebuild it from the project root with
--   rm -f src/main/assets/sprite.sqlite && python3 -c "import sqlite3; sqlite3.connect('src/main/assets/sprite.sqlite').executescript(open('src/main/sql/sprite.sql').read())"
-- Tables and columns are those AppDatabase_Impl creates; SpriteDbHelper reads them in this order.
-- Product.images are paths under src/main/assets/assets/ (the product lists load the first one).
PRAGMA user_version = 1;

CREATE TABLE `Filter` (`filterId` INTEGER NOT NULL, `filterLife` INTEGER NOT NULL, `filterSKU` TEXT NOT NULL, PRIMARY KEY(`filterId`));
CREATE TABLE `Product` (`productId` INTEGER NOT NULL, `category` TEXT NOT NULL, `priceRange` TEXT NOT NULL, `productName` TEXT NOT NULL, `SKU` TEXT NOT NULL, `finish` TEXT NOT NULL, `showerhead` TEXT NOT NULL, `productFilters` TEXT NOT NULL, `description` TEXT NOT NULL, `summary` TEXT NOT NULL, `additionalInfoWeight` TEXT NOT NULL, `additionalInfoCartridge` TEXT NOT NULL, `additionalInfoCompatibleFilters` TEXT NOT NULL, `additionalInfoCompatibleHousings` TEXT NOT NULL, `additionalInfoGallonsPerMinute` TEXT NOT NULL, `additionalInfoShowerHead` TEXT NOT NULL, `additionalInfoNumberOfSpraySettings` TEXT NOT NULL, `images` TEXT NOT NULL, `selectModelId` INTEGER NOT NULL, `addAsFilter` INTEGER NOT NULL, `productCategoryId` INTEGER NOT NULL, PRIMARY KEY(`productId`));
CREATE TABLE `Category` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`categoryId`));
CREATE TABLE `AddedProduct` (`addedProductId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filterId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `productId` INTEGER NOT NULL, `selectModelId` INTEGER NOT NULL, `warrantyRegistered` INTEGER NOT NULL, `filterLabel` TEXT NOT NULL, `productName` TEXT NOT NULL, `percentage` INTEGER NOT NULL, `dateCreated` INTEGER NOT NULL, `dateInstalled` TEXT NOT NULL, `filterLife` INTEGER NOT NULL, `email` TEXT NOT NULL, `reminderPush` INTEGER NOT NULL);
CREATE TABLE `ProductFilter` (`productFilterId` INTEGER NOT NULL, `ProductId` INTEGER NOT NULL, `FilterId` INTEGER NOT NULL, PRIMARY KEY(`productFilterId`));

INSERT INTO Category VALUES
 (1, 'Shower Heads', 1),
 (2, 'Handheld Showers', 2),
 (3, 'Inline Filters', 3);

-- filterLife is in days; ids 6, 10, 11 and 12 are the ones the 6 to 7 migration looks up.
INSERT INTO Filter VALUES
 (6, 90, 'CF-100'),
 (10, 180, 'CF-200'),
 (11, 120, 'VC-300'),
 (12, 365, 'HF-400');

INSERT INTO Product VALUES
 (1, 'Shower Heads', '$30 - $40', 'Rainfall Shower Head', 'RS-100', 'Chrome', '8 in. round', 'CF-100',
  'A wide round head that falls like gentle rain.', 'Wide rainfall spray', '1.2 lb', 'CF-100', 'CF-100', 'RS housing', '1.8', 'Fixed', '1',
  'products/rainfall.png', 1, 0, 1),
 (2, 'Shower Heads', '$45 - $55', 'Filtered Shower Head', 'FS-200', 'Brushed Nickel', '5 in. round', 'CF-100,CF-200',
  'A fixed head with a replaceable cartridge that softens the water.', 'Cleaner water at every shower', '1.0 lb', 'CF-100', 'CF-100,CF-200', 'FS housing', '2.0', 'Fixed', '3',
  'products/filtered.png', 2, 1, 1),
 (3, 'Shower Heads', '$20 - $30', 'Low Flow Shower Head', 'LF-300', 'White', '4 in. round', 'CF-100',
  'Saves water with a steady, even spray.', 'Water saving spray', '0.8 lb', 'CF-100', 'CF-100', 'LF housing', '1.5', 'Fixed', '2',
  'products/lowflow.png', 3, 0, 1),
 (4, 'Handheld Showers', '$50 - $65', 'Handheld Filter Shower', 'HH-400', 'Chrome', '4 in. handheld', 'CF-200,VC-300',
  'A handheld head on a long hose, with a cartridge in the handle.', 'Handheld with a built-in filter', '1.4 lb', 'CF-200', 'CF-200,VC-300', 'HH housing', '1.8', 'Handheld', '5',
  'products/handheld.png', 4, 1, 2),
 (5, 'Handheld Showers', '$35 - $45', 'Massage Handheld Shower', 'HM-500', 'Matte Black', '4 in. handheld', 'VC-300',
  'Pulsing massage settings on a handheld head.', 'Massage spray settings', '1.1 lb', 'VC-300', 'VC-300', 'HM housing', '2.0', 'Handheld', '6',
  'products/massage.png', 5, 0, 2),
 (6, 'Inline Filters', '$25 - $35', 'Inline Shower Filter', 'IF-600', 'Chrome', 'None', 'HF-400',
  'Fits between the arm and any shower head.', 'Filters any shower head', '0.6 lb', 'HF-400', 'HF-400', 'IF housing', '2.5', 'Any', '0',
  'products/inline.png', 6, 1, 3);

INSERT INTO ProductFilter VALUES
 (1, 1, 6),
 (2, 2, 6),
 (3, 2, 10),
 (4, 3, 6),
 (5, 4, 10),
 (6, 4, 11),
 (7, 5, 11),
 (8, 6, 12);
