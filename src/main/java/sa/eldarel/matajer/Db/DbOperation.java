/*
 * Keeps a shopping cart in a local SQLite table, with one row per product and selected-options
 * combination. The two add methods look up that row and either raise its stored quantity or insert
 * a new row. The update and remove methods match rows on the same key: product id plus the options
 * serialized to JSON with Gson, with the text 'empty' standing for no options. The total, weight,
 * count and product-list queries scan every row and rebuild each one through ParseCursorToProduct.
 * Most public methods open the writable database and close it before returning.
 */
package sa.eldarel.matajer.Db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

import sa.eldarel.matajer.models.Category;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ProductDetails.Option;
import sa.eldarel.matajer.models.ProductDetails.Varient;

import timber.log.Timber;

public class DbOperation extends SQLiteOpenHelper {

    /**
     * The SQL names of several columns carry a column_ prefix that the field names do not (for
     * example the varient name column is really called column_varient_name), so queries and cursor
     * lookups must go through these fields rather than literal names.
     */
    private String productsTable = "products", column_id = "id",
            column_product_id = "product_id", column_price = "price", column_is_offer = "is_offer",
            column_price_after_discount = "price_after_discount", column_slider_image = "slider_image"
            , column_name = "name", column_description = "description", column_img = "img", column_categoryid = "categoryid",
            column_categoryname = "categoryname", column_orderdCount = "orderdCount", column_selectedOptions = "selectedOptions"
            , column_varient_id = "varient_id", column_varient_name = "column_varient_name", column_amount_left = "column_amount_left"
            , column_weight = "column_weight", column_digital = "column_digital", column_reservation_date = "column_reservation_date"
            , column_reservation_time = "column_reservation_time", column_gift_text_value = "column_gift_text_value", column_gift_title = "column_gift_title"
            , column_gift_hint = "column_gift_hint", column_label = "column_label";

    /**
     * The database file is named "DB" at schema version 16; raising this number makes
     * SQLiteOpenHelper call onUpgrade on existing installs.
     */
    public DbOperation(Context context) {
        super(context, "DB", null, 16);
    }

    /**
     * The selectedOptions default of 'empty' is the same placeholder whereArgs substitutes for
     * null options, so rows inserted without options still match lookups made with null.
     * orderdCount is a Double, so quantities can be fractional.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + productsTable + "(\n" +
                column_id + " INTEGER  PRIMARY KEY autoincrement," +
                column_product_id + " INTEGER ," +
                column_varient_id + " INTEGER ," +
                column_varient_name + "  TEXT  default null," +
                column_price + "  TEXT  default null," +
                column_is_offer + " INTEGER," +
                column_price_after_discount + " TEXT  default null," +
                column_slider_image + " TEXT," +
                column_name + " TEXT," +
                column_description + " TEXT," +
                column_gift_text_value + " TEXT," +
                column_gift_title + " TEXT," +
                column_gift_hint + " TEXT," +
                column_label + " TEXT," +
                column_img + " TEXT," +
                column_categoryid + " INTEGER," +
                column_categoryname + " TEXT," +
                column_selectedOptions + " TEXT default 'empty'," +
                column_amount_left + " Double," +
                column_weight + " Double default 0," +
                column_digital + " INTEGER," +
                column_reservation_date + "  TEXT  default null," +
                column_reservation_time + "  TEXT  default null," +
                column_orderdCount + " Double default 0);\n");

    }

    /**
     * Any version change drops the table and rebuilds it empty, so every stored cart row is lost
     * on upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("drop table " + productsTable);
        onCreate(db);
    }


    /**
     * Builds the row key used by lookup, update and delete. The product id is an int and is
     * concatenated directly, while the options JSON is bound through the single ? placeholder
     * filled by whereArgs.
     */
    private String CompleteWhereStatment(int productId, String selectedOption) {
        return column_product_id + " = " + productId + " and " + column_selectedOptions + "=?";
    }

    /**
     * Supplies the value for the ? in CompleteWhereStatment; null becomes "empty" so it matches
     * the column default.
     */
    private String[] whereArgs(String selectedOption) {
        return new String[]{selectedOption != null ? selectedOption : "empty"};
    }


    /**
     * Returns true when at least one row has this product id and options string. The database is
     * left open here because AddProductToCart keeps using its own handle afterwards, and
     * SQLiteOpenHelper hands back the same cached instance.
     */
    public boolean checkIfProductInTable(Product product, String selectedOption) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + productsTable + " where " + CompleteWhereStatment(product.getId(), selectedOption), whereArgs(selectedOption));
        //check if row already exist
        boolean exist = false;
        while (cursor.moveToNext()) {
            exist = true;
        }
        return exist;

    }


    /**
     * Adds one unit of a product. If a row with the same id and options already exists it is
     * rewritten with its count plus one, otherwise a new row is inserted with count 1.
     */
    public boolean AddProductToCart(Product product) {
        Timber.d("AddProductToCart %s", product);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(column_product_id, product.getId());

        values.put(column_price, product.getPrice());
        values.put(column_is_offer, product.getIsOffer());
        values.put(column_price_after_discount, product.getPriceAfterDiscount());
        values.put(column_slider_image, "");
        values.put(column_name, product.getName());
        values.put(column_description, product.getDescription());
        values.put(column_img, product.getImg());
        values.put(column_amount_left, product.getAmountLeft());
        values.put(column_varient_id, product.getVarientId());
        values.put(column_weight, product.getWeight());
        values.put(column_digital, product.getIs_digital_content());
        values.put(column_reservation_date, product.getReservationDate());
        values.put(column_reservation_time, product.getReservationTime());
        // The variant name column is only written when a variant object is present; otherwise it
        // keeps its null default on insert.
        if (product.getVariant() != null)
            values.put(column_varient_name, product.getVariant().getName());

        values.put(column_categoryname, product.getCategroiesName());
        long catInserted = -1;
        String json_selected_options = null;
        Gson gson = new Gson();
        // An empty options list is treated the same as null: nothing is serialized and the key
        // falls back to 'empty'.
        if (product.getSelectedOptions() != null && product.getSelectedOptions().size() > 0) {
            json_selected_options = gson.toJson(product.getSelectedOptions());
            values.put(column_selectedOptions, json_selected_options);
        }


        // The JSON string, not the list, is the key, so the same options in a different order
        // serialize differently and produce a separate row.
        if (checkIfProductInTable(product, json_selected_options)) {
            Product cartProduct = getSingleProduct(db, product, json_selected_options);
            double count = cartProduct.getCount();
            // Example: an existing row with count 2 is rewritten with count 3, along with fresh
            // copies of the price, name and other columns.
            values.put(column_orderdCount, count + 1);
            catInserted = db.update(productsTable, values, CompleteWhereStatment(product.getId(), json_selected_options), whereArgs(json_selected_options));

        } else {
            values.put(column_orderdCount, 1);
            catInserted = db.insert(productsTable, null, values);
        }
        db.close();
        // db.insert reports failure as -1; that value is the only case this method maps to false.
        if (catInserted == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same merge as the one-unit version, but adds qyt instead of 1; for example an existing count
     * of 2 plus qyt 0.5 stores 2.5. Unlike the one-unit version, it also stores the attached-text
     * value, label, placeholder and the product label.
     */
    public boolean AddProductToCart(Product product, float qyt) {
        Timber.d("QYT AddProductToCart %s", qyt);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(column_product_id, product.getId());
        values.put(column_price, product.getPrice());
        values.put(column_is_offer, product.getIsOffer());
        values.put(column_price_after_discount, product.getPriceAfterDiscount());
        values.put(column_slider_image, "");
        values.put(column_name, product.getName());
        values.put(column_description, product.getDescription());
        values.put(column_img, product.getImg());
        values.put(column_amount_left, product.getAmountLeft());
        values.put(column_varient_id, product.getVarientId());
        values.put(column_weight, product.getWeight());
        values.put(column_digital, product.getIs_digital_content());
        values.put(column_reservation_date, product.getReservationDate());
        values.put(column_reservation_time, product.getReservationTime());

        values.put(column_gift_text_value, product.getAttached_text_value());
        values.put(column_gift_title, product.getAttached_text_label());
        values.put(column_gift_hint, product.getAttached_text_placeholder());
        values.put(column_label, product.getLabel());
        if (product.getVariant() != null)
            values.put(column_varient_name, product.getVariant().getName());
        values.put(column_categoryname, product.getCategroiesName());
        long catInserted = -1;
        String json_selected_options = null;
        Gson gson = new Gson();
        if (product.getSelectedOptions() != null && product.getSelectedOptions().size() > 0) {
            json_selected_options = gson.toJson(product.getSelectedOptions());
            values.put(column_selectedOptions, json_selected_options);

        }

        // getSingleProduct runs on the same open handle, so it must not close the database before
        // the update below.
        if (checkIfProductInTable(product, json_selected_options)) {
            Product cartProduct = getSingleProduct(db, product, json_selected_options);
            double count = cartProduct.getCount();
            values.put(column_orderdCount, count + qyt);
            catInserted = db.update(productsTable, values, CompleteWhereStatment(product.getId(), json_selected_options), whereArgs(json_selected_options));

        } else {
            values.put(column_orderdCount, qyt);
            catInserted = db.insert(productsTable, null, values);
        }
        db.close();
        if (catInserted == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Deletes the whole row for this product and options, whatever its count. Returns false when
     * no row matched.
     */
    public boolean RemoveProductFromCart(Product product) {
        SQLiteDatabase db = this.getWritableDatabase();
        Gson gson = new Gson();
        String json_selected_options = null;
        if (product.getSelectedOptions() != null && product.getSelectedOptions().size() > 0)
            json_selected_options = gson.toJson(product.getSelectedOptions());
        // The options are serialized the same way the add methods do it, so the key matches the
        // row they wrote.
        long count = db.delete(productsTable, CompleteWhereStatment(product.getId(), json_selected_options), whereArgs(json_selected_options));
        db.close();
        if (count == 0) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Sets the stored quantity to count as an absolute value, not a delta, and rewrites the other
     * columns from the product. It only updates an existing row and never inserts one.
     */
    public boolean UpdateProductCount(Product product, int count) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(column_product_id, product.getId());
        values.put(column_price, product.getPrice());
        values.put(column_is_offer, product.getIsOffer());
        values.put(column_price_after_discount, product.getPriceAfterDiscount());
        values.put(column_slider_image, "");
        values.put(column_name, product.getName());
        values.put(column_description, product.getDescription());
        values.put(column_img, product.getImg());
        values.put(column_amount_left, product.getAmountLeft());
        values.put(column_categoryname, product.getCategroiesName());
        values.put(column_orderdCount, count);
        values.put(column_varient_id, product.getVarientId());
        values.put(column_weight, product.getWeight());
        values.put(column_digital, product.getIs_digital_content());
        values.put(column_reservation_date, product.getReservationDate());
        values.put(column_reservation_time, product.getReservationTime());
        if (product.getVariant() != null)
            values.put(column_varient_name, product.getVariant().getName());
        values.put(column_label, product.getLabel());

        String json_cart = null;
        Gson gson = new Gson();
        if (product.getSelectedOptions() != null && product.getSelectedOptions().size() > 0) {
            json_cart = gson.toJson(product.getSelectedOptions());
            values.put(column_selectedOptions, json_cart);
        }

        long countOfDeleted = db.update(productsTable, values, CompleteWhereStatment(product.getId(), json_cart), whereArgs(json_cart));
        db.close();
        if (countOfDeleted == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the last row matching the key, or null when none does. Callers only reach it after
     * checkIfProductInTable returned true, and it reuses their open database without closing it.
     */
    private Product getSingleProduct(SQLiteDatabase db, Product product, String selectedOptions) {
        Cursor cursor = db.rawQuery("select * from " + productsTable + " where " + CompleteWhereStatment(product.getId(), selectedOptions), whereArgs(selectedOptions));
        Product cartProduct = null;
        while (cursor.moveToNext()) {
            cartProduct = ParseCursorToProduct(cursor);
        }

        return cartProduct;
    }

    /**
     * Sums count times price_after_discount over all rows. Example: rows (2, "15.5") and (1, "9")
     * give 2*15.5 + 1*9 = 40. Double.parseDouble throws if a stored price is null or not numeric.
     */
    public double getCartProductsPrice() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + productsTable, null);
        double price = 0;
        while (cursor.moveToNext()) {
            Product product = ParseCursorToProduct(cursor);
            price += (product.getCount() * Double.parseDouble(product.getPriceAfterDiscount()));
        }
        db.close();

        return price;
    }

    /**
     * Same sum as getCartProductsPrice, but only rows whose is_offer is 0 contribute.
     */
    public double getCartProductsPriceExceptOffers() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + productsTable, null);
        double price = 0;
        while (cursor.moveToNext()) {
            Product product = ParseCursorToProduct(cursor);
            if (product.getIsOffer() == 0)
                price += (product.getCount() * Double.parseDouble(product.getPriceAfterDiscount()));
        }
        db.close();

        return price;
    }

    /**
     * Sums weight times count per row; rows stored without a weight use the column default 0.
     */
    public Double getCartWeight() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + productsTable, null);
        double weight = 0;
        while (cursor.moveToNext()) {
            Product product = ParseCursorToProduct(cursor);
            weight += (product.getWeight() * product.getCount());
        }
        db.close();
        Timber.d("weight %s", weight);
        return weight;
    }

    /**
     * Counts rows, not quantities: rows with counts 3 and 1 give 2.
     */
    public int getCartProductsCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + productsTable, null);
        int count = 0;
        while (cursor.moveToNext()) {
            ParseCursorToProduct(cursor);
            count += 1;
        }
        db.close();

        return count;
    }

    /**
     * Stops at the first row whose digital flag is 0. An empty cart returns true because no row
     * sets the flag to false.
     */
    public boolean isDigitalOnlyCart() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + productsTable, null);
        boolean digitalOnly = true;
        while (cursor.moveToNext()) {
            Product product = ParseCursorToProduct(cursor);
            if (product.getIs_digital_content() == 0) {
                digitalOnly = false;
                break;
            }
        }
        db.close();

        return digitalOnly;

    }

    /**
     * Database and state errors are sent to Sentry and swallowed, so the caller receives whatever
     * rows were read before the failure, possibly an empty list.
     */
    public ArrayList<Product> getCartProducts() {
        ArrayList<Product> products = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery("select * from " + productsTable, null);
            while (cursor.moveToNext()) {
                if(cursor.getCount() > 0){
                    Product product = ParseCursorToProduct(cursor);

                    products.add(product);

                }
            }
            db.close();
        }catch (SQLException | IllegalStateException ex){
            Sentry.captureException(ex);
            ex.printStackTrace();
        }


        return products;

    }

    /**
     * An empty where clause leaves the DELETE without a WHERE, so every row is removed. The return
     * value is the number of deleted rows.
     */
    public boolean RemoveCart() {
        SQLiteDatabase db = this.getWritableDatabase();
        long count = db.delete(productsTable, "", null);
        db.close();
        if (count == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads each column by name through the field constants, so the column order in onCreate does
     * not matter here. The Category built below is filled but not attached to the product.
     */
    private Product ParseCursorToProduct(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex(column_product_id));
        int varientId = cursor.getInt(cursor.getColumnIndex(column_varient_id));
        String varientName = cursor.getString(cursor.getColumnIndex(column_varient_name));
        String price = cursor.getString(cursor.getColumnIndex(column_price));
        String priceAfterDiscount = cursor.getString(cursor.getColumnIndex(column_price_after_discount));
        short isOffer = cursor.getShort(cursor.getColumnIndex(column_is_offer));
        Double amountLeft = cursor.getDouble(cursor.getColumnIndex(column_amount_left));
        int categoryId = cursor.getInt(cursor.getColumnIndex(column_categoryid));

        String name = cursor.getString(cursor.getColumnIndex(column_name));
        String description = cursor.getString(cursor.getColumnIndex(column_description));
        String img = cursor.getString(cursor.getColumnIndex(column_img));
        String categoryName = cursor.getString(cursor.getColumnIndex(column_categoryname));
        Double count = cursor.getDouble(cursor.getColumnIndex(column_orderdCount));
        Double weight = cursor.getDouble(cursor.getColumnIndex(column_weight));
        int digital_content = cursor.getInt(cursor.getColumnIndex(column_digital));
        String reservation_date = cursor.getString(cursor.getColumnIndex(column_reservation_date));
        String reservation_time = cursor.getString(cursor.getColumnIndex(column_reservation_time));
        String gift_text_value = cursor.getString(cursor.getColumnIndex(column_gift_text_value));
        String gift_title = cursor.getString(cursor.getColumnIndex(column_gift_title));
        String json_options = cursor.getString(cursor.getColumnIndex(column_selectedOptions));

        String gift_hint = cursor.getString(cursor.getColumnIndex(column_gift_hint));
        String label = cursor.getString(cursor.getColumnIndex(column_label));

        // Stays null for rows whose options column holds the 'empty' placeholder or null, which
        // matches how the add methods treat an empty list.
        ArrayList<Option> selectedOptions = null;
        if (json_options != null && !json_options.equals("empty")) {
            Gson gson = new Gson();
            selectedOptions = gson.fromJson(json_options, new TypeToken<List<Option>>() {
            }.getType());
        }

       Timber.d("QYT ParseCursorToProduct %s",count);
        Product product = new Product();
        product.setId(id);
        product.setPrice(price);
        product.setPriceAfterDiscount(priceAfterDiscount);
        product.setIsOffer((int) isOffer);
        product.setName(name);
        product.setDescription(description);
        product.setImg(img);
        product.setWeight(weight);
        Category category = new Category();
        category.setId(categoryId);
        category.setName(categoryName);
        product.setCount(count);
        product.setAmountLeft(amountLeft);
        product.setSelectedOptions(selectedOptions);
        product.setCategoriesName(categoryName);
        product.setVarientId(varientId);
        product.setIs_digital_content(digital_content);
        product.setReservationTime(reservation_time);
        product.setReservationDate(reservation_date);
        product.setAttached_text_value(gift_text_value);
        product.setAttached_text_label(gift_title);
        product.setAttached_text_placeholder(gift_hint);
        product.setLabel(label);

        // A variant object is rebuilt only when a variant name was stored, pairing it with the
        // stored variant id.
        if (varientName != null) {
            Varient varient = new Varient();
            varient.setId(varientId);
            varient.setName(varientName);
            product.setVariant(varient);
        }

        return product;
    }


}
