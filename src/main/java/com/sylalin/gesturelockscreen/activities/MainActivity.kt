package com.sylalin.gesturelockscreen.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.sylalin.gesturelockscreen.R
import unnamed.ActivityMainBinding
import unnamed.BaseActivity

class MainActivity : BaseActivity() {
    lateinit var navController: NavController
    /**
     * Falls back to the default handling when the nav graph has no destination to pop.
     */
    override fun onSupportNavigateUp() = navController.navigateUp() || super.onSupportNavigateUp()
    override fun inflateBinding(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The cast throws if the nav_host_fragment container holds another fragment type;
        // navController must be set before up-navigation runs.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }
}
