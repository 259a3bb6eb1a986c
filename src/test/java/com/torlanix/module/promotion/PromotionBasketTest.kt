package com.torlanix.module.promotion

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config.AppSettings
import app.main.modules.promotion.R
import app.promotion.cart.item.PromotionSalePageItem
import com.torlanix.StubBackendRunner
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import com.torlanix.retrofit.TorlaNixApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import promotion.engine.basket.calculate.BasketItemTagListener
import java.math.BigDecimal

/**
 * J27: the promotion's products come from the stand-in's data; a product put into the basket is
 * calculated: first what is still missing for the rule, then the discount once the rule is met.
 */
@RunWith(StubBackendRunner::class)
class PromotionBasketTest {

    @Test
    fun basketShowsWhatIsMissingThenTheDiscount() {
        val shopId = AppSettings.instance.shopId
        val detail = TorlaNixApiClient.getPromotionEngineDetail(shopId, 601, "1", "AndroidApp").blockingFirst().data!!
        val pages = TorlaNixApiClient.getPromotionEngineSalePageList(shopId, 601, 0, 0, 50, "").blockingFirst().data.salePageList
        assertEquals(listOf(101, 102, 103, 104), pages.map { it.salePageId })

        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val basket = PromotionBasketLayout(activity, null)
        activity.setContentView(basket)
        basket.initBasket(activity, shopId, 601, false, detail.groupList.orEmpty())
        basket.setOnBasketItemClickListener(object : PromotionBasketLayout.BasketListener {
            override fun onBasketItemRemoved(salePageId: Long, skuId: Long, qty: Int, tagId: String) {}
            override fun onCalculateError(message: String) {}
            override fun onBasketItemChanged(salePageId: Long, skuId: Long, tagId: String, qty: Int) {}
            override fun onBasketTagClicked() {}
            override fun onBasketItemAdded(salePageId: Int, skuId: Int, tagTitle: String, price: BigDecimal, salePageImageUrl: String, skuDisplayTitle: String, qty: Int) {}
            override fun onSalePageRemoved(salePageId: Long) {}
            override fun onBasketItemUpdated(salePageId: Int, skuId: Int, tagTitle: String, price: BigDecimal, salePageImageUrl: String, skuDisplayTitle: String, qty: Int) {}
            override fun onCheckoutStart() {}
            override fun onBasketUpdated() {}
            override fun onCheckoutSucceeded() {}
            override fun onSalePageClicked(salePageId: Int) {}
            override fun onTrack(label: String) {}
            override fun onBasketMinusClick(salePage: PromotionEngineCalculateSalePage) {}
            override fun onBasketPlusClick(salePage: PromotionEngineCalculateSalePage) {}
            override fun onBasketDeleteClick(salePage: PromotionEngineCalculateSalePage) {}
        })
        val tags = object : BasketItemTagListener { override fun onMaxQtyReached(qty: Int) {} }
        val condition = basket.findViewById<TextView>(R.id.basket_promotion_condition_title)
        val recommend = basket.findViewById<TextView>(R.id.basket_promotion_recommend_title)

        basket.addBasketItem(PromotionSalePageItem(pages[0], true, 0, ""), 1011, 1, "S", pages[0].price, false, "All products", "601", tags)
        assertEquals("NT$610 more for NT$100 off", waitForText(recommend, "610"))
        assertEquals("Spend NT$1000", condition.text.toString())

        basket.addBasketItem(PromotionSalePageItem(pages[1], true, 1, ""), 1021, 1, "M", pages[1].price, false, "All products", "601", tags)
        assertEquals("Spend NT\$1000(saved NT\$100)  NT\$1,280", waitForText(condition, "saved"))
        assertEquals("NT\$720 more for NT\$250 off", basket.findViewById<TextView>(R.id.basket_promotion_total).text.toString())
    }

    private fun waitForText(view: TextView, part: String): String {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (view.text.toString().contains(part)) return view.text.toString()
            Thread.sleep(50)
        }
        return view.text.toString()
    }
}
