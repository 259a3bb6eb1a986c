package app.cms.page

/** The kinds of CMS page: the shop's home page, a hidden page and a custom page (both opened by key). */
enum class CmsType {
    MainPage, HiddenPage, CustomPage
}
