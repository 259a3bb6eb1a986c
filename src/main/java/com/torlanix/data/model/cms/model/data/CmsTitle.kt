package com.torlanix.data.model.cms.model.data

/**
 * Title of a CMS module; the page shows it only when isTurnOn.
 */
data class CmsTitle(val title: String?, val isTurnOn: Boolean) {
    class Builder {
        private var title: String? = null
        private var isTurnOn: Boolean = false

        fun title(title: String?) = apply { this.title = title }
        fun isTurnOn(isTurnOn: Boolean?) = apply { this.isTurnOn = isTurnOn ?: false }
        fun build() = CmsTitle(title, isTurnOn)
    }
}
