/*
 * Wraps the platform FingerprintManager. Callers check hardware and enrolment, then call
 * authenticate, which keeps the latest CancellationSignal so that cancel() can stop listening.
 * Every sensor outcome becomes an AuthResult with one of three statuses, while an exception thrown
 * while starting goes to onError instead.
 */
package biometric

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal

/**
 * Fingerprint checks and authentication over the platform fingerprint API.
 */
@Suppress("DEPRECATION")
class BiometricManager private constructor(context: Context) {
    /**
     * Null when the system has no fingerprint service; both checks below then return false.
     */
    private val fingerprintManager =
        context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
    private var cancellationSignal: CancellationSignal? = null

    fun isHardwareDetected(): Boolean = fingerprintManager?.isHardwareDetected == true

    fun hasEnrolledFingerprints(): Boolean = fingerprintManager?.hasEnrolledFingerprints() == true

    /** Listens for a finger until it is recognised, the sensor gives up, or cancel() is called. */
    fun authenticate(promptInfo: PromptInfo, callback: AuthCallback) {
        try {
            val signal = CancellationSignal()
            cancellationSignal = signal
            // With no fingerprint service the !! throws, and the catch below reports that through
            // onError. No crypto object is passed, so success only tells that an enrolled finger
            // was seen.
            fingerprintManager!!.authenticate(null, signal, 0,
                object : FingerprintManager.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) =
                        callback.onResult(AuthResult(AuthStatus.SUCCESS))

                    // A finger that is not recognised is a wrong entry.
                    override fun onAuthenticationFailed() = callback.onResult(AuthResult(AuthStatus.ERROR))

                    // The sensor stopped listening: cancelled, locked out or unavailable.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                        callback.onResult(AuthResult(AuthStatus.CANCELED))
                }, null)
        } catch (e: Exception) {
            callback.onError(e)
        }
    }

    /**
     * Cancels the signal of the last authenticate call and forgets it, so calling cancel() again,
     * or before any authenticate, does nothing.
     */
    fun cancel() {
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

    enum class AuthStatus { SUCCESS, ERROR, CANCELED }

    class AuthResult(val status: AuthStatus)

    interface AuthCallback {
        fun onResult(result: AuthResult)
        fun onError(e: Exception)
    }

    /** The texts of a fingerprint request. */
    class PromptInfo private constructor(
        val title: String, val subtitle: String, val description: String, val negativeButtonText: String
    ) {
        /**
         * Fields left unset stay empty strings, and each setter returns the builder so calls
         * chain.
         */
        class Builder(private val context: Context) {
            private var title = ""
            private var subtitle = ""
            private var description = ""
            private var negativeButtonText = ""
            fun setTitle(title: String) = apply { this.title = title }
            fun setSubtitle(subtitle: String) = apply { this.subtitle = subtitle }
            fun setDescription(description: String) = apply { this.description = description }
            fun setNegativeButtonText(text: String) = apply { negativeButtonText = text }
            fun build() = PromptInfo(title, subtitle, description, negativeButtonText)
        }
    }

    /**
     * The constructor is private, so instances come only from this builder.
     */
    class Builder(private val context: Context) {
        fun build() = BiometricManager(context)
    }
}
