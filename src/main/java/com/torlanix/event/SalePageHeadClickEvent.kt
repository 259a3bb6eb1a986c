package com.torlanix.event

import com.torlanix.data.model.layout.LayoutTemplateData

/** Posted on the event bus when the header banner of a product list is tapped. */
class SalePageHeadClickEvent(val data: LayoutTemplateData)
