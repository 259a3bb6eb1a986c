package functions

import com.torlanix.data.model.salepagev2info.Promotion
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel

/**
 * A running promotion as a row of the product page's applicable activities.
 */
object PromotionModelMappers {
    @JvmField
    val TO_MODEL: (Promotion) -> ProductApplicableActivityDetailModel = { promotion ->
        ProductApplicableActivityDetailModel(promotion, "Promotion")
    }

    /** A points-pay product's promotions are tagged as points-pay ones. */
    @JvmField
    val TO_POINTS_PAY_MODEL: (Promotion) -> ProductApplicableActivityDetailModel = { promotion ->
        ProductApplicableActivityDetailModel(promotion, "Points pay")
    }
}
