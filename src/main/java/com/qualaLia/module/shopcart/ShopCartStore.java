package com.qualaLia.module.shopcart;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualaLia.entity.ShopCartBean;

import java.util.ArrayList;
import java.util.List;

/** The local cart: one ShopCartBean per shop, kept as JSON in SharedPreferences. */
public class ShopCartStore {
    private static final String PREFS = "shop_cart";
    private static final String KEY = "shop_cart_list";
    private static final Gson GSON = new Gson();

    /** A fresh, modifiable copy of the stored cart; empty when nothing is stored. */
    public static List<ShopCartBean> getShopCart(Context context) {
        String json = prefs(context).getString(KEY, null);
        List<ShopCartBean> list = null;
        if (json != null) {
            try {
                list = GSON.fromJson(json, new TypeToken<ArrayList<ShopCartBean>>() {}.getType());
            } catch (RuntimeException e) {
                list = null;
            }
        }
        return list == null ? new ArrayList<ShopCartBean>() : list;
    }

    /** Replaces the stored cart; null entries are dropped, a null list clears it. */
    public static void saveShopCart(Context context, List<ShopCartBean> cart) {
        List<ShopCartBean> clean = new ArrayList<>();
        if (cart != null) {
            for (ShopCartBean b : cart) if (b != null) clean.add(b);
        }
        prefs(context).edit().putString(KEY, GSON.toJson(clean)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
