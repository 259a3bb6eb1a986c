package app.share

/** What a share sheet offers: a title and the link to the page. */
class ShareContent private constructor(val title: String, val url: String) {

    class Builder {
        private var title = ""
        private var url = ""

        fun setTitle(title: String): Builder = apply { this.title = title }

        fun setUrl(url: String): Builder = apply { this.url = url }

        fun build(): ShareContent = ShareContent(title, url)
    }
}
