package app.core.graphql.type.scalar

import app.salepage.bff.raw.DecimalValue

/**
 * The TimeStamp scalar (CustomType.TIMESTAMP) as read by the sale page queries: the decimal value
 * DecimalAdapter decodes, which the sale page models take as DecimalValue.
 */
typealias Timestamp = DecimalValue
