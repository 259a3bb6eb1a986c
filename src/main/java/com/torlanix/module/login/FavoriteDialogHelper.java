package com.torlanix.module.login;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.favorite.FavoriteItem;

/**
 * Keeps the member's favourite sale pages after login (the merged favourite list), so the product
 * screens show their favourite state.
 */
public class FavoriteDialogHelper {

    public static final String PREFS = "com.torlanix.favorite";
    public static final String KEY_SALE_PAGE_IDS = "com.torlanix.favorite.salepageids";

    public final LoginMainActivity activity;

    public FavoriteDialogHelper(LoginMainActivity activity) {
        this.activity = activity;
    }

    public void updateFavorites(List<FavoriteItem> items) {
        Set<String> ids = new HashSet<>();
        for (FavoriteItem item : items) {
            ids.add(String.valueOf(item.getSalePageId()));
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putStringSet(KEY_SALE_PAGE_IDS, ids).apply();
    }
}
