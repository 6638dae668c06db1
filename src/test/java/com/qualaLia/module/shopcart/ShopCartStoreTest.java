package com.qualaLia.module.shopcart;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.qualaLia.entity.BuyShopCarBean;
import com.qualaLia.entity.ShopCartBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The local cart keeps what the screens save: added goods, changed counts, removals, and so the totals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShopCartStoreTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static BuyShopCarBean goods(String id, double price, int number) {
        BuyShopCarBean g = new BuyShopCarBean();
        g.setId(id);
        g.setTitle("goods " + id);
        g.setPrice(price);
        g.setNumber(number);
        return g;
    }

    private static ShopCartBean shop(String shopId, BuyShopCarBean... goods) {
        ShopCartBean s = new ShopCartBean();
        s.setShopId(shopId);
        s.setMarketId("m1");
        List<BuyShopCarBean> list = new ArrayList<>();
        for (BuyShopCarBean g : goods) list.add(g);
        s.setGoods(list);
        return s;
    }

    private static String total(List<ShopCartBean> cart) {
        BigDecimal sum = BigDecimal.ZERO;
        for (ShopCartBean s : cart) {
            for (BuyShopCarBean g : s.getGoods()) sum = sum.add(new BigDecimal(g.getPrice() + "").multiply(BigDecimal.valueOf(g.getNumber())));
        }
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    @Test
    public void addChangeCountRemove() {
        List<ShopCartBean> cart = ShopCartStore.getShopCart(ctx);
        cart.add(shop("s1", goods("g1", 2.5, 2), goods("g2", 10, 1)));
        cart.add(shop("s2", goods("g3", 3.2, 5)));
        ShopCartStore.saveShopCart(ctx, cart);

        List<ShopCartBean> added = ShopCartStore.getShopCart(ctx);
        assertEquals(2, added.size());
        assertEquals("goods g2", added.get(0).getGoods().get(1).getTitle());
        assertEquals("31.00", total(added));

        added.get(1).getGoods().get(0).setNumber(1);
        ShopCartStore.saveShopCart(ctx, added);
        List<ShopCartBean> changed = ShopCartStore.getShopCart(ctx);
        assertEquals(1, changed.get(1).getGoods().get(0).getNumber());
        assertEquals("18.20", total(changed));

        changed.get(0).getGoods().remove(0);
        changed.remove(1);
        ShopCartStore.saveShopCart(ctx, changed);
        List<ShopCartBean> removed = ShopCartStore.getShopCart(ctx);
        assertEquals(1, removed.size());
        assertEquals(1, removed.get(0).getGoods().size());
        assertEquals("g2", removed.get(0).getGoods().get(0).getId());
        assertEquals("10.00", total(removed));
    }
}
