/*
 * Banner E module content: an optional title and a banner list.
 */
package app.core.api.cms.response.module.banner

import app.core.api.cms.response.module.common.TitleContent

class BannerEContent(val title: TitleContent?, val banners: BannerList?)
