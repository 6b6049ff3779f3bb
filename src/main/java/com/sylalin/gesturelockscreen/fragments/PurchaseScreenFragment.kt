/*
 * Runs the premium purchase screen as an activity. inflateBinding builds a
 * FragmentPurchaseScreenBinding and throws on any missing view. onCreate then applies the saved
 * language, wires the close and continue buttons, shows the price and texts, and registers a
 * purchase listener. Tapping continue buys "lockscreen_1" through BillingManager, and a successful
 * purchase opens MainActivity and finishes this screen. The activity writes false to q on the
 * AppOpenManager instance on each resume and true when destroyed.
 */
package com.sylalin.gesturelockscreen.fragments

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ads.control.admob.AppOpenManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.activities.MainActivity
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.applyLocale
import com.sylalin.gesturelockscreen.utils.setOnClick
import com.sylalin.gesturelockscreen.utils.wrapContextWithLocale
import unnamed.BaseActivity
import unnamed.BillingManager
import unnamed.FragmentPurchaseScreenBinding
import unnamed.NavigateClickListener
import unnamed.PurchaseCallback
import unnamed.ViewFinder

class PurchaseScreenFragment : BaseActivity() {

    override fun onResume() {
        super.onResume()
        AppOpenManager
            .h()
            .q = false
    }

    /**
     * This restores the value cleared in onResume, but only once, at destruction, not on each
     * pause.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppOpenManager
            .h()
            .q = true
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // No parent is passed, so root layout attributes that need a parent are not applied at
        // inflation.
        val view = inflater.inflate(R.layout.fragment_purchase_screen, null, false)

        // Reports a required child view that is absent from the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The first missing ID throws NullPointerException naming the resource. A view of the
        // wrong class throws ClassCastException from the cast.
        val close = ViewFinder.findChildViewById(view, R.id.close) as ImageView? ?: missingView(R.id.close)
        val iconContainer = ViewFinder.findChildViewById(view, R.id.icon_container) as MaterialCardView? ?: missingView(R.id.icon_container)
        val contineBtn = ViewFinder.findChildViewById(view, R.id.contineBtn) as MaterialButton? ?: missingView(R.id.contineBtn)
        val title = ViewFinder.findChildViewById(view, R.id.title) as TextView? ?: missingView(R.id.title)
        val feature1 = ViewFinder.findChildViewById(view, R.id.feature_1) as TextView? ?: missingView(R.id.feature_1)
        val feature2 = ViewFinder.findChildViewById(view, R.id.feature_2) as TextView? ?: missingView(R.id.feature_2)
        val feature3 = ViewFinder.findChildViewById(view, R.id.feature_3) as TextView? ?: missingView(R.id.feature_3)
        val feature4 = ViewFinder.findChildViewById(view, R.id.feature_4) as TextView? ?: missingView(R.id.feature_4)
        val feature5 = ViewFinder.findChildViewById(view, R.id.feature_5) as MaterialTextView? ?: missingView(R.id.feature_5)
        val purchaseInfoLayout = ViewFinder.findChildViewById(view, R.id.purchase_infolayout) as TextView?
            ?: missingView(R.id.purchase_infolayout)
        val price = ViewFinder.findChildViewById(view, R.id.price) as MaterialTextView? ?: missingView(R.id.price)
        val tvStartFlex = ViewFinder.findChildViewById(view, R.id.tv_startFlex) as MaterialTextView? ?: missingView(R.id.tv_startFlex)
        val tvPerMonth = ViewFinder.findChildViewById(view, R.id.tv_per_month) as MaterialTextView? ?: missingView(R.id.tv_per_month)
        val tvNextFlex = ViewFinder.findChildViewById(view, R.id.tv_nextFlex) as MaterialTextView? ?: missingView(R.id.tv_nextFlex)
        val purchaseImgsSpent = ViewFinder.findChildViewById(view, R.id.purchase_imgs_spent) as MaterialTextView?
            ?: missingView(R.id.purchase_imgs_spent)

        return FragmentPurchaseScreenBinding(
            view as ConstraintLayout,
            close,
            iconContainer,
            contineBtn,
            title,
            feature1,
            feature2,
            feature3,
            feature4,
            feature5,
            purchaseInfoLayout,
            price,
            tvStartFlex,
            tvPerMonth,
            tvNextFlex,
            purchaseImgsSpent
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Both locale calls read LANG_CODE from "APP_PREFERENCES" and fall back to "en" when the
        // key is absent. They run before any string below is fetched.
        applyLocale(
            this,
            getSharedPreferences("APP_PREFERENCES", MODE_PRIVATE).getString(PrefEnum.LANG_CODE.key, "en").toString()
        )
        wrapContextWithLocale(
            this,
            getSharedPreferences("APP_PREFERENCES", MODE_PRIVATE).getString(PrefEnum.LANG_CODE.key, "en").toString()
        )

        // This local val shadows the activity's binding property with its concrete type.
        val binding = this.binding as FragmentPurchaseScreenBinding


        binding.backButton.setOnClickListener(
            NavigateClickListener(this, 10)
        )

        // A purchase call that throws is printed and swallowed, so the tap leaves the screen
        // unchanged.
        binding.contineBtn.setOnClick {
            try {
                BillingManager.getInstance().purchase(this, "lockscreen_1")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // One try covers both the price lookup and the listener assignment, so an exception while
        // reading the price also skips registering the listener.
        try {
            val productDetails = BillingManager.getInstance().productDetailsMap["lockscreen_1"]
            // A missing map entry for "lockscreen_1" shows an empty price instead of failing.
            binding.priceText.text =
                if (productDetails == null) "" else productDetails.getPriceInfo().formattedPrice
            BillingManager.getInstance().purchaseListener = object : PurchaseCallback{
                override fun onProductPurchased(str: String, str2: String) {
                    val intent = Intent(
                        this@PurchaseScreenFragment.applicationContext, MainActivity::class.java
                    )
                    // MainActivity is started before finish, so back from MainActivity does not
                    // return to this screen.
                    this@PurchaseScreenFragment.startActivity(intent)
                    this@PurchaseScreenFragment.finish()
                }

                // Cancellation and errors do nothing, leaving the user here to retry or close.
                override fun onPurchaseCancelled() {
                }

                override fun onPurchaseError(str: String) {

                }

            }


        } catch (e2: java.lang.Exception) {
            e2.printStackTrace()
        }




        // A TextView marquee only runs while the view is selected, so these lines take effect
        // where the layout uses marquee ellipsizing.
        binding.priceText.isSelected = true
        binding.feature2.isSelected = true
        binding.feature3.isSelected = true
        binding.feature4.isSelected = true
        binding.feature5.isSelected = true


        // Texts are set in code after the locale calls, so they resolve through whatever
        // configuration those calls left on this activity.
        binding.title.text = getString(R.string.premium_version)
        binding.feature1.text = getString(R.string.feature_1_title)
        binding.feature2.text = getString(R.string.fetaure_2_title)
        binding.feature3.text = getString(R.string.feature_3_title)
        binding.feature5.text = getString(R.string.feature_5_title)
        binding.feature4.text = getString(R.string.feature_4_title)
        binding.contineBtn.text = getString(R.string.continue_text)
    }

    /**
     * Back only finishes this screen and does not open MainActivity, unlike a successful purchase.
     */
    override fun handleBack() {
        finish()
    }
}
