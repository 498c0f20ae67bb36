/*
 * Orders ProductDetails objects by their product's name, using Kotlin's compareValues, so a null
 * name sorts before any non-null name.
 */
package com.obvevex.spriteshowers.activities;

import app.product.ProductDetails;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CategoryNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((ProductDetails) first).getProduct().getProductName(), ((ProductDetails) second).getProduct().getProductName());
    }
}
