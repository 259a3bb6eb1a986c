package com.torlanix.data.model.category;

/**
 * What a category row shows: the name and the number of sale pages.
 */
public interface ICategory {
    String getName();

    int getCount();
}
