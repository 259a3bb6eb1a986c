package app.ixrorix

/** How the list loads: a first page (start, refresh, new filter) or the next page after the shown works. */
enum class LoadType {
    NORMAL,
    LOAD_MORE
}
