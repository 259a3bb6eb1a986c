package com.torlanix.data.model.cms.model.data

/** One staff entry of the staff board: name, photo, title, intro, height ("180 cm") and number. */
data class CmsIxroRixItem(
    val name: String,
    val photoUrl: String,
    val title: String,
    val intro: String,
    val height: String,
    val number: String
)
