package app.ads

/**
 * Kotlin form of NativeBridge.java (left out): Java can only spell the suspend block in its
 * compiled shape, which Kotlin implementations cannot override.
 */
interface NativeBridge {
    fun callHandler(name: String, block: suspend () -> Unit)

    fun sendMessage(message: String)
}
