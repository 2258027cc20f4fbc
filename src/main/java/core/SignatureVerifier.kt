/*
 * Signer check run at start. verifySignature calls isSignatureValid, which reads the signer list
 * from PackageManager, hashes each certificate with digestOf, and compares each hash to
 * expectedDigest ignoring case.
 */
package core

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Process
import app.text.StringDecoder
import java.security.MessageDigest

/**
 * The tamper check PlaceholderProvider runs at start: the SHA-256 of every certificate the APK is signed with must
 * equal the expected one, or the process is ended. An APK whose certificates can't be read fails it too.
 */
object SignatureVerifier {

    // The expected certificate digest in hex; a hidden string.
    private val expectedDigest: String
        get() = StringDecoder.decode("", "")

    fun verifySignature(context: Context) {
        if (!isSignatureValid(context)) {
            // Ends this app's own process instead of throwing anything to the caller.
            Process.killProcess(Process.myPid())
        }
    }

    fun isSignatureValid(context: Context): Boolean {
        val expected = expectedDigest
        val signatures = readSignatures(context)
        // Without this check, all on an empty signer list would return true and the check would
        // pass.
        if (expected.isEmpty() || signatures.isEmpty()) {
            return false
        }
        return signatures.all { digestOf(it).equals(expected, ignoreCase = true) }
    }

    @Suppress("DEPRECATION")
    private fun readSignatures(context: Context): List<Signature> = try {
        val pm = context.packageManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, apkContentsSigners lists the certificates the APK is currently signed
            // with.
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners?.toList().orEmpty()
        } else {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures?.toList().orEmpty()
        }
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * Each byte becomes two lowercase hex digits (0x0a gives "0a"), so a 32-byte digest becomes 64
     * characters.
     */
    private fun digestOf(signature: Signature): String =
        MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
