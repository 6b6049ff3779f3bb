package unnamed

/** Told by BillingManager how its ad-related work ended. */
interface AdStateListener {
    fun onLoaded()
    fun onFailed(message: String, adFormat: String)
    fun onClosed(message: String)
}
