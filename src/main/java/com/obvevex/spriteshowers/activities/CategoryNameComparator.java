package com.obvevex.spriteshowers.activities;

import app.product.ProductDetails;

import java.util.Comparator;

import v8.a_2;

public final class CategoryNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return a_2.a(((ProductDetails) obj).getProduct().getName(), ((ProductDetails) obj2).getProduct().getName());
    }
}
