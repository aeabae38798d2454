package app.battle

/** The running game, SettingsHolder.instance, under the names its callers reach it by. */
object AppGame {
    val instance get() = SettingsHolder.instance
    @JvmName("instanceOf") fun getInstance() = SettingsHolder.instance
    fun instance() = SettingsHolder.instance
    fun repo() = SettingsHolder.instance
    fun repository() = SettingsHolder.instance
}

val repo get() = SettingsHolder.instance
fun repo() = SettingsHolder.instance
val settingsHolder get() = SettingsHolder.instance
fun settingsHolder() = SettingsHolder.instance
fun gameRepository() = SettingsHolder.instance
val appGame get() = SettingsHolder.instance
val battleViewModel get() = SettingsHolder.instance
