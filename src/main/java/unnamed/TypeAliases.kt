/*
 * Names under which the Kotlin screens use classes of the ad layer and view binding.
 */
package unnamed

typealias InterstitialAdHolder = InterstitialAdWrapper
typealias NativeAdData = NativeAdWrapper
typealias LoadedNativeAd = NativeAdWrapper
typealias ClockFaceItem = ClockFace
typealias NativeAdLayoutBinding = NativeAdLoadingBinding
typealias PolicyShimmerBinding = NativeAdLoadingBinding
typealias ViewUtils = ViewFinder
typealias PatternStyleAdapter = PatternWallpaperAdapter
typealias PermissionsListenerAdapter = PermissionsResultListener
