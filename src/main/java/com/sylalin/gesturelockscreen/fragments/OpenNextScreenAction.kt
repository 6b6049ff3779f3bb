/*
 * Stores true under PrefEnum.INTRO_SCREEN.key in the private APP_PREFERENCES file, then navigates
 * onward. apply updates the in-memory value at once and writes it to disk asynchronously.
 */
package com.sylalin.gesturelockscreen.fragments

import android.content.Context
import androidx.navigation.fragment.findNavController
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.PrefEnum

class OpenNextScreenAction(private val fragment: IntroScreenFragment) : () -> Unit {
    override fun invoke() {
        val prefs = fragment.requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)!!
        prefs.edit().putBoolean(PrefEnum.INTRO_SCREEN.key, true).apply()
        fragment.findNavController().navigate(R.id.homeFragment, null)
    }
}
