package com.torlanix.graphql.api.salePage

import e.d.a.g.t.n
import e.d.a.g.t.p
import e.d.a.g.t.t

class Android_salePage_extraQuery {
    /**
     * Mappers hold no state; each call builds a new value from the given responseReader through
     * the type's invoke, so one instance serves every read.
     */
    object DataMapper : n<Data> {
        override fun map(responseReader: p): Data = Data.invoke(responseReader)
    }

    object TradesOrderListUriMapper : n<TradesOrderListUri> {
        override fun map(responseReader: p): TradesOrderListUri =
                TradesOrderListUri.invoke(responseReader)
    }

    object SalePageMapper : n<SalePage> {
        override fun map(responseReader: p): SalePage = SalePage.invoke(responseReader)
    }

    object PromotionMapper : n<Promotion> {
        override fun map(responseReader: p): Promotion = Promotion.invoke(responseReader)
    }

    object PromotionTargetMemberTierListMapper : n<PromotionTargetMemberTierList> {
        override fun map(responseReader: p): PromotionTargetMemberTierList =
                PromotionTargetMemberTierList.invoke(responseReader)
    }

    object SubInfoMapper : n<SubInfo> {
        override fun map(responseReader: p): SubInfo = SubInfo.invoke(responseReader)
    }

    object NotKeyPropertyListMapper : n<NotKeyPropertyList> {
        override fun map(responseReader: p): NotKeyPropertyList =
                NotKeyPropertyList.invoke(responseReader)
    }

    object MoreInfoVideoMapper : n<MoreInfoVideo> {
        override fun map(responseReader: p): MoreInfoVideo = MoreInfoVideo.invoke(responseReader)
    }

    /**
     * Readers are function values, so they can be handed to reader.b by the list item readers
     * below.
     */
    object HotListReader : (p) -> HotList {
        override fun invoke(reader: p): HotList = HotList.invoke(reader)
    }

    object LayoutTemplateReader : (p) -> LayoutTemplate {
        override fun invoke(reader: p): LayoutTemplate = LayoutTemplate.invoke(reader)
    }

    object MainInfoReader : (p) -> MainInfo {
        override fun invoke(reader: p): MainInfo = MainInfo.invoke(reader)
    }

    object SubInfoReader : (p) -> SubInfo {
        override fun invoke(reader: p): SubInfo = SubInfo.invoke(reader)
    }

    object MoreInfoReader : (p) -> MoreInfo {
        override fun invoke(reader: p): MoreInfo = MoreInfo.invoke(reader)
    }

    object MoreInfoVideoReader : (p) -> MoreInfoVideo {
        override fun invoke(reader: p): MoreInfoVideo = MoreInfoVideo.invoke(reader)
    }

    object NotKeyPropertyListReader : (p) -> NotKeyPropertyList {
        override fun invoke(reader: p): NotKeyPropertyList =
                NotKeyPropertyList.invoke(reader)
    }

    object PromotionTargetMemberTierListReader : (p) -> PromotionTargetMemberTierList {
        override fun invoke(reader: p): PromotionTargetMemberTierList =
                PromotionTargetMemberTierList.invoke(reader)
    }

    /**
     * Each list element is read as a plain string.
     */
    object NotKeyPropertyListContentReader : (p.a) -> String {
        override fun invoke(reader: p.a): String = reader.readString()
    }

    /**
     * Wraps PromotionTargetMemberTierListReader through reader.b, so a list element is read by the
     * same reader as a single object.
     */
    object PromotionTargetMemberTierListListItemReader : (p.a) -> PromotionTargetMemberTierList {
        override fun invoke(reader: p.a): PromotionTargetMemberTierList =
                reader.b(PromotionTargetMemberTierListReader)
    }

    object NotKeyPropertyListListItemReader : (p.a) -> NotKeyPropertyList {
        override fun invoke(reader: p.a): NotKeyPropertyList =
                reader.b(NotKeyPropertyListReader)
    }

    object LayoutTemplateListItemReader : (p.a) -> LayoutTemplate {
        override fun invoke(reader: p.a): LayoutTemplate =
                reader.b(LayoutTemplateReader)
    }

    // Writes each element with the list item writer; a null list writes nothing.
    object NotKeyPropertyListMarshaller : (List<String?>?, t.a) -> Unit {
        override fun invoke(items: List<String?>?, listItemWriter: t.a) {
            items?.forEach{
              listItemWriter.a(it)
            }
        }
    }

    /**
     * Writes PromotionTargetMemberTierList elements through their own marshaller; a null list
     * writes nothing.
     */
    object PromotionMarshaller : (List<PromotionTargetMemberTierList?>?, t.a) -> Unit {
        override fun invoke(items: List<PromotionTargetMemberTierList?>?, listItemWriter: t.a) {
            items?.forEach{
                // A null element is not skipped: listItemWriter.d gets null, so every element,
                // null included, gets exactly one call.
                listItemWriter.d(it?.marshaller())
            }
        }
    }

    /**
     * Writes NotKeyPropertyList elements through their own marshaller; a null list writes nothing.
     */
    object SubInfoMarshaller : (List<NotKeyPropertyList?>?, t.a) -> Unit {
        override fun invoke(items: List<NotKeyPropertyList?>?, listItemWriter: t.a) {
            items?.forEach{
                listItemWriter.d(it?.marshaller())
            }
        }
    }

    /**
     * Writes LayoutTemplate elements through their own marshaller; a null list writes nothing.
     */
    object SalePageMarshaller : (List<LayoutTemplate?>?, t.a) -> Unit {
        override fun invoke(items: List<LayoutTemplate?>?, listItemWriter: t.a) {
            items?.forEach{
                listItemWriter.d(it?.marshaller())
            }
        }
    }
}
