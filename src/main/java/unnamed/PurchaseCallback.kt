package unnamed

/** Told by BillingManager how a purchase ended. */
interface PurchaseCallback {
    fun onProductPurchased(str: String, str2: String)
    fun onPurchaseCancelled()
    fun onPurchaseError(str: String)
}
