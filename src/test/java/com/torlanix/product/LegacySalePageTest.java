/*
 * Calls the API client directly, with no screen, and checks what the sale page wrapper yields.
 * load blocks for the V2 info and the real-time data of one sale page, then wraps them with null
 * as the middle argument. The first test reads page 101's title, price, images, status and SKU
 * map. The second checks the statuses of pages 110 and 112 and two stock quantities from
 * getSellingQty.
 */
package com.torlanix.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.StubBackendRunner;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import app.salepage.sku.SkuPropertyMap;
import core.app.model.salepage.SalePageStatusDef;

/**
 * J20, legacy path, against the stand-in back end: the sale page calls the presenter chains
 * (GetSalePageV2Info, the real-time data, the selling quantities) give the page the data file holds.
 */
@RunWith(StubBackendRunner.class)
public class LegacySalePageTest {

    private static SalePageWrapper load(int salePageId) {
        // blockingFirst makes each call synchronous; if the call emits an error, the error is
        // thrown here and fails the test.
        SalePageV2Info info = TorlaNixApiClient.getSalePageV2Info(1, String.valueOf(salePageId), false, "AndroidApp")
                .blockingFirst();
        SalePageRealTimeData realTime = TorlaNixApiClient.getSalePageRealTimeData(salePageId).blockingFirst();
        return new SalePageWrapper(info, null, realTime);
    }

    @Test
    public void aProductShowsItsTitlePriceImagesAndOptions() {
        SalePageWrapper page = load(101);

        assertEquals("Cotton T-Shirt", page.getTitle());
        // BigDecimal.equals also compares scale, so 390 and 390.00 would differ under it;
        // compareTo returns 0 for both.
        assertEquals(0, new BigDecimal("390").compareTo(page.getPrice()));
        assertEquals(2, page.getImageList().size());
        assertTrue(page.getImageList().get(0).PicUrl.endsWith("/stub/img/sp101"));
        assertEquals(SalePageStatusDef.Normal, SalePageStatusDef.valueOf(page.getStatusDef()));
        // One SKU level; the SKU named L has no stock left.
        assertEquals("Option", page.getMajorList().get(0).SKUList.get(0).Title);
        SkuPropertyMap skus = new SkuPropertyMap(page.getSkuPropertySetList());
        // The SKU named L maps to id 1013 and has no quantity left, while M allows up to 5.
        assertEquals(1013, skus.getSkuId("L"));
        assertEquals(0, skus.getMaxQty(1013));
        assertEquals(5, skus.getMaxQty(skus.getSkuId("M")));
    }

    @Test
    public void aProductWithoutStockIsSoldOutAndAComingOneNotStarted() {
        assertEquals(SalePageStatusDef.SoldOut, SalePageStatusDef.valueOf(load(110).getStatusDef()));
        assertEquals(SalePageStatusDef.NoStart, SalePageStatusDef.valueOf(load(112).getStatusDef()));

        // Results are read by position, so the check relies on the response keeping the request
        // order: 1101 first, then 1091.
        ArrayList<SellingQty> stock = TorlaNixApiClient.getSellingQty(Arrays.asList(1101, 1091)).blockingFirst();
        assertEquals(0, stock.get(0).StockQty);
        assertEquals(50, stock.get(1).StockQty);
    }
}
