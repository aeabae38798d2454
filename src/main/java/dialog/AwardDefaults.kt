package dialog

/** Getter form of [defaultItemParams] that the award rows call. */
fun getDefaultItemParams() = defaultItemParams
