package app.navigation

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the values the game saves (AES/CBC, a fresh IV in front of each value, Base64 text)
 * and decrypts them again. Either direction gives null when the input cannot be processed.
 */
object TextCipher {
    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest("chuanqirensheng.save".toByteArray()).copyOf(16), "AES"
    )
    private val random = SecureRandom()

    fun encryptText(text: String): String? = runCatching {
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        Base64.getEncoder().encodeToString(iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }.getOrNull()

    fun decryptText(text: String): String? = runCatching {
        val bytes = Base64.getDecoder().decode(text)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes.copyOf(16)))
        String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }.getOrNull()

    /** A stable id for an account: the same input always gives the same hex text. */
    fun encodeObjectId(id: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(ByteArray(16)))
        return cipher.doFinal(id.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
