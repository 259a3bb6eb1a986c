package app.graphql.mapper

import app.cms.page.CmsType

/** The CMS page name the cmsTheme query takes for each kind of page. */
fun toQueryType(type: CmsType): String = when (type) {
    CmsType.MainPage -> "index"
    CmsType.HiddenPage -> "hidden"
    CmsType.CustomPage -> "custom"
}
