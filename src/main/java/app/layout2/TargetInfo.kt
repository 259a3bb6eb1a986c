/*
 * Copies the five target fields of a layout template fragment, with no conversion or defaults.
 */
package app.layout2

import com.torlanix.graphql.api.fragment.LayoutTemplateData

class TargetInfo(info: LayoutTemplateData.TargetInfo) {
    val targetAct = info.targetAct
    val targetId = info.targetId
    val targetPosition = info.targetPosition
    val targetProperty = info.targetProperty
    val targetType = info.targetType
}
