/*
 * Hosts the app's navigation: onCreate fetches the NavController from the nav_host_fragment
 * container, up-navigation asks that controller first, and a lock-preview launch replaces the
 * splash destination with the lock screen.
 */
package com.sylalin.gesturelockscreen.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.AppConstants
import unnamed.ActivityMainBinding
import unnamed.BaseActivity

class MainActivity : BaseActivity() {
    /**
     * Assigned in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    /**
     * Falls back to the superclass only when the navigation stack has nothing left to pop.
     */
    override fun onSupportNavigateUp() = navController.navigateUp() || super.onSupportNavigateUp()
    override fun inflateBinding(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // LockStyleFragment's Preview starts this activity with ACTION_LOCK_PREVIEW: the lock preview
        // then takes the splash's place, with the launch's extras as its arguments.
        if (intent.action == AppConstants.ACTION_LOCK_PREVIEW) {
            navController.navigate(R.id.lockScreenFragment, intent.extras, NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build())
        }
    }
}
