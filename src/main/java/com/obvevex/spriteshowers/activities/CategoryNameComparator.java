package com.obvevex.spriteshowers.activities;

import app.product.ProductDetails;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CategoryNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ProductDetails) obj).getProduct().getProductName(), ((ProductDetails) obj2).getProduct().getProductName());
    }
}
