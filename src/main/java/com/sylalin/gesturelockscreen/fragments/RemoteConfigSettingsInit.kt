/*
 * Supplies the Remote Config settings block for SplashFragment, setting the minimum fetch interval
 * to 3 seconds.
 */
package com.sylalin.gesturelockscreen.fragments

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal class RemoteConfigSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(3)
    }

    companion object {
        /**
         * A single shared instance, passed to remoteConfigSettings.
         */
        val instance = RemoteConfigSettingsInit()
    }
}
