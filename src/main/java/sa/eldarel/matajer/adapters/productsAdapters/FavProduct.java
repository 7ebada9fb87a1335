/*
 * Immutable pair of a Product and a name string, both fixed in the constructor and only read back
 * through the two getters.
 */
package sa.eldarel.matajer.adapters.productsAdapters;

import sa.eldarel.matajer.models.Product;

public class FavProduct {
    private final Product product;
    private final String name;

    public FavProduct(Product product, String name) {
        this.product = product;
        this.name = name;
    }

    public Product getProduct() {
        return product;
    }

    public String getName() {
        return name;
    }
}
