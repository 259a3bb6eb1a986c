/*
 * Lets an implementer take a CustomSetting with a scale type and ratio.
 */
package custom.setting

interface CustomSettingHost {
    fun setCustomSetting(customSetting: CustomSetting)
}
