package app.navigation

import android.content.Context
import android.content.pm.PackageManager
import com.pelsalio.chuanqirensheng.application.GameApp
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** Signing of pay requests and decryption of the hex bodies the game's server sends. */
object CryptoUtil {
    /** SHA-1 of the app's signing certificate as hex, or "" when the package shows none. */
    val appSignatureSha1: String
        get() = runCatching {
            val app = GameApp.instance
            @Suppress("DEPRECATION")
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SIGNATURES)
            @Suppress("DEPRECATION")
            info.signatures?.firstOrNull()?.toByteArray()?.let { cert ->
                MessageDigest.getInstance("SHA-1").digest(cert).joinToString(":") { "%02X".format(it) }
            }
        }.getOrNull() ?: ""

    /** Reads a PKCS#8 (DER) RSA private key from the assets; null when it is missing or unreadable. */
    fun loadPrivateKeyFromAssets(context: Context, name: String): PrivateKey? = runCatching {
        val bytes = context.assets.open(name).use { it.readBytes() }
        KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(bytes))
    }.getOrNull()

    /** SHA256withRSA signature of the text, Base64; "" without a key. */
    fun signToBase64(data: String, privateKey: PrivateKey?): String {
        privateKey ?: return ""
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(privateKey)
        signature.update(data.toByteArray(Charsets.UTF_8))
        return Base64.getEncoder().encodeToString(signature.sign())
    }

    /** AES (key: SHA-256 of encryptionKey, first 16 bytes) over hex text; null when it does not decrypt. */
    fun decryptHexToString(encryptedHex: String, encryptionKey: String): String? = runCatching {
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(encryptionKey.toByteArray()).copyOf(16), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key)
        val bytes = encryptedHex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        String(cipher.doFinal(bytes), Charsets.UTF_8)
    }.getOrNull()
}
