package vip.member

import com.torlanix.data.model.login.VipMemberBenefitsData
import com.torlanix.data.model.login.VipMemberBenefitsDetails
import org.junit.Assert.assertEquals
import org.junit.Test

/** J52 rule: the tier's benefits text is the benefits followed by the return content; missing parts add nothing. */
class VipBenefitsFormatterTest {

    @Test
    fun joinsBenefitsAndReturnContentAndSkipsWhatIsMissing() {
        val details = VipMemberBenefitsDetails().apply {
            detailsData = VipMemberBenefitsData().apply { benefits = "5% off. "; changeReturnContent = "Free returns." }
        }
        assertEquals("5% off. Free returns.", VipBenefitsFormatter.buildBenefitsText(details))
        details.detailsData.changeReturnContent = null
        assertEquals("5% off. ", VipBenefitsFormatter.buildBenefitsText(details))
        assertEquals("", VipBenefitsFormatter.buildBenefitsText(null))
    }
}
