/*
 * Checks the product-page data path for sale page 321 of shop 7. Three fixed JSON answers are
 * parsed with the Apollo query classes from okio Buffers, and each result goes through its
 * unwrapper singleton. SalePageDataCombiner, built with a SalePageMapper, merges the three into a
 * SalePageDataHolder. That holder's four parts build the SalePageWrapper the assertions read. The
 * checks cover fields taken from each answer and the cases where one answer overrides another.
 */
package app.salepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.graphql.api.salePage.Android_salePageQuery;
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery;
import com.torlanix.graphql.api.salePage.Android_salePage_realtime_infoQuery;
import com.torlanix.graphql.api.type.SalePageSourceType;

import com.apollographql.apollo.api.Input;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.torlanix.StubBackendRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import okio.Buffer;

/**
 * J20, BFF path: the three sale-page answers go through the unwrappers and SalePageDataCombiner
 * into the SalePageWrapper the product page shows.
 */
@RunWith(StubBackendRunner.class)
@Config(application = android.app.Application.class)
public class SalePageDataCombinerTest {

    /**
     * The main answer carries price 480 and status Normal, which the real-time answer later
     * overrides. It also has two images in order and one SKU, 9001.
     */
    private static final String MAIN = "{\"data\":{\"salePage\":{\"__typename\":\"SalePageModule\",\"mainInfo\":{"
            + "\"__typename\":\"SalePageMainInfo\",\"id\":321,\"shopId\":7,\"title\":\"Oolong tea 600g\","
            + "\"shortDescription\":\"<ul><li>Hand picked</li></ul>\",\"price\":480.0,\"suggestPrice\":600.0,"
            + "\"hasSKU\":true,\"statusDef\":\"Normal\",\"isShareToBuy\":true,"
            + "\"imageList\":[{\"__typename\":\"SalePageImage\",\"picUrl\":\"//127.0.0.1/img/321-1\"},"
            + "{\"__typename\":\"SalePageImage\",\"picUrl\":\"//127.0.0.1/img/321-2\"}],"
            + "\"skuPropertySetList\":[{\"__typename\":\"SKUPropertySet\",\"saleProductSKUId\":9001,"
            + "\"propertyNameSet\":\"Tin\",\"price\":480.0,\"onceQty\":5}]}}}}";

    /**
     * The extra answer has two layout templates. The second has a null title, which the combiner
     * is expected to drop.
     */
    private static final String EXTRA = "{\"data\":{\"salePage\":{\"__typename\":\"SalePageModule\",\"mainInfo\":{"
            + "\"__typename\":\"SalePageMainInfo\",\"isShowStockQty\":true,\"salePageKindDef\":\"General\"},"
            + "\"subInfo\":{\"__typename\":\"SalePageSubInfo\",\"moreInfo\":{\"__typename\":\"MoreInfo\","
            + "\"saleProductDescContent\":\"<p>Grown at 1200 m</p>\"}},"
            + "\"layoutTemplate\":[{\"__typename\":\"LayoutTemplate\",\"title\":\"Tea\"},"
            + "{\"__typename\":\"LayoutTemplate\",\"title\":null}]}}}";

    /**
     * The real-time answer gives price 450 and SoldOut. Its sellingQty list starts with null, so
     * the stock must come from the second entry, whose quantity is 0.
     */
    private static final String REALTIME = "{\"data\":{\"salePage\":{\"__typename\":\"SalePageModule\","
            + "\"realTimeData\":{\"__typename\":\"SalePageRealTimeData\",\"price\":450.0,\"statusDef\":\"SoldOut\"},"
            + "\"sellingQty\":[null,{\"__typename\":\"SellingQty\",\"stockQty\":0}]}}}";

    @Test
    public void combinesTheThreeAnswersIntoTheShownPage() throws Exception {
        // parse() reads the JSON from the buffer into the query's typed response. getData() hands
        // the unwrapper the Data object under "data".
        Android_salePageQuery.Data main = SalePageDataUnwrapper.INSTANCE.apply(
                new Android_salePageQuery(7, "321", SalePageSourceType.ANDROIDAPP)
                        .parse(new Buffer().writeUtf8(MAIN)).getData());
        // Input values built with the flag set to true count as defined arguments for the query.
        // They do not affect parsing the fixed answer.
        Android_salePage_extraQuery.Data extra = ExtraDataUnwrapper.INSTANCE.apply(
                new Android_salePage_extraQuery(7, "321", SalePageSourceType.ANDROIDAPP, new Input<>("c", true),
                        "MobileHome", "SpItemAd", new Input<>("ShopCategory", true))
                        .parse(new Buffer().writeUtf8(EXTRA)).getData());
        Android_salePage_realtime_infoQuery.Data realtime = RealtimeDataUnwrapper.INSTANCE.apply(
                new Android_salePage_realtime_infoQuery(7, "321", SalePageSourceType.ANDROIDAPP)
                        .parse(new Buffer().writeUtf8(REALTIME)).getData());

        // Only the three unwrapped answers feed the combiner. The holder it returns is read both
        // directly and through the wrapper.
        SalePageDataHolder holder = new SalePageDataCombiner(new SalePageMapper()).apply(main, extra, realtime);
        // The wrapper takes the main info, the additional info, the real-time data and the stock
        // quantity, in that order.
        SalePageWrapper page = new SalePageWrapper(holder.salePageV2Info, holder.salePageAdditionalInfo,
                holder.salePageRealTimeData, holder.stockQty);

        assertEquals(321, page.getSalePageId());
        assertEquals("Oolong tea 600g", page.getTitle());
        assertEquals(2, page.getImageList().size());
        // Index 1 is the second image, so this also shows that the image order from the answer is
        // kept.
        assertEquals("//127.0.0.1/img/321-2", page.getImageList().get(1).PicUrl);
        assertEquals(9001, page.getSkuPropertySetList().get(0).SaleProductSKUId);
        assertTrue(page.isShowStockQty());
        // Both flags come from different answers. isShowStockQty is only in the extra answer, and
        // isShareToBuy is only in the main one.
        assertTrue(page.isShareToBuy());
        // The real-time answer wins over the main info for price and state.
        assertEquals(0, new BigDecimal("450").compareTo(page.getPrice()));
        assertEquals("SoldOut", page.getStatusDef());
        // The description content comes from the extra answer's subInfo.moreInfo, with its markup
        // unchanged.
        assertEquals("<p>Grown at 1200 m</p>", page.getSaleProductDescContent());
        // Untitled templates are dropped; the first non-null selling entry gives the stock.
        assertEquals(1, holder.layoutTemplateDataList.size());
        assertEquals(0, page.stockQty);
        // None of the three answers carries a hot list, so this field of the holder stays null.
        assertNull(holder.salePageHotList);
    }
}
