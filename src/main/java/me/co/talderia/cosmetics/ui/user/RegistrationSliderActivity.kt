/*
 * Hosts a three-page, non-swipeable registration pager whose pages are picked by the SLIDER_TYPE
 * extra: lost card, new user or scan card. onCreate reads the intent extras before it builds the
 * adapter, because the adapter's getItem reads sliderType. Pages move forward through advanceSlide
 * and backward through back or toolbar presses. The adapter records each live fragment so that
 * page-selection callbacks and refreshFirstSlide can call into it.
 */
package me.co.talderia.cosmetics.ui.user

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.NonSwipeablePagerBinding
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.User
import app.navigation.SliderType
import app.register.PhoneRegistrationFragment
import app.registration2.SetPasswordFragment
import app.registration3.PhoneVerificationFragment
import app.registration3.RegistrationFragment
import app.registration3.RegistrationFragment2

class RegistrationSliderActivity : RegistrationSliderActivityBase() {
    private lateinit var binding: NonSwipeablePagerBinding
    private lateinit var pagerAdapter: SliderPagerAdapter
    // JVM names of their own: Context already has getUser() and a hidden getUserId()
    @get:JvmName("getSliderUser") @set:JvmName("setSliderUser")
    lateinit var user: User
    private lateinit var sliderType: SliderType

    /**
     * Starts as whether a non-zero USER_ID was passed in. setHasUserId can overwrite it, and the
     * scan-card flow reads it on each page selection.
     */
    private var hasUserId = false
    var isNewUserFlow = false
    var barcode: String = ""
    @get:JvmName("getSliderUserId") @set:JvmName("setSliderUserId")
    var userId: Int = 0
    var userDbId: Int = 0
    var scannedCode = ""


    /**
     * Asks the first page to send its code again, but only when it is a PhoneRegistrationFragment.
     * A slot that has not been instantiated yet is null, and the is check skips it.
     */
    fun refreshFirstSlide() {
        val fragment = pagerAdapter.getFragments()[0]
        if (fragment is PhoneRegistrationFragment) {
            fragment.sendCode()
        }
    }

    override fun onBackPressed() {
        // An open popup takes the back press first, so one press closes it without changing page.
        if (popup.isShown) {
            popup.visibility = View.GONE
            return
        }
        // Page 0 leaves through the normal back handling. Any later page steps back by one, for
        // example from 2 to 1.
        if (binding.viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NonSwipeablePagerBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        initializeDrawer(true)
        // A missing or wrongly typed extra makes this cast throw, so callers must pass a
        // SliderType.
        sliderType = intent.getSerializableExtra("SLIDER_TYPE") as SliderType
        userDbId = intent.getIntExtra("USER_DB_ID", 0)
        userId = intent.getIntExtra("USER_ID", 0)
        // getIntExtra returns 0 when USER_ID is absent, so 0 counts as no id. For example, USER_ID
        // 57 gives true.
        hasUserId = userId != 0

        intent.getStringExtra("BARCODE")?.let {
            barcode = it
        }

        pagerAdapter = SliderPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // With three pages and a limit of three, every page stays instantiated, which keeps all
        // slots of the fragments array filled once the pager has laid them out.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                when (sliderType) {
                    SliderType.LOST_CARD -> {

                    }

                    SliderType.NEW_USER -> {
                        val fragment = pagerAdapter.getFragments()[position]
                        // The flag is read at selection time, so the fragment gets the value it
                        // has when the user reaches the password page.
                        if (fragment is SetPasswordFragment) {
                            fragment.setLoading(isNewUserFlow)
                        }
                    }

                    SliderType.SCAN_CARD -> {
                        val fragment = pagerAdapter.getFragments()[position]
                        if (fragment is RegistrationFragment2) {
                            // Passes the current hasUserId, which setHasUserId may have changed
                            // since onCreate.
                            fragment.resetFlow(hasUserId())
                        }
                    }
                }


            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    fun hasUserId(): Boolean {
        return hasUserId
    }

    fun advanceSlide() {
        hideKeyboard()
        // Page 2 is the last of the three, so advancing from it shows a logout-style confirmation
        // instead of moving. From page 0 or 1 the pager moves forward one page.
        if (binding.viewPager.currentItem == 2) {
            val title = getString(R.string.exit_the_cashier_menu)
            val description = getString(R.string.is_the_user_logged_)
            showUserAction(R.drawable.btn_logout, title, description, R.string.okay)
        } else {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }

    fun setHasUserId(hasUserId: Boolean) {
        this.hasUserId = hasUserId
    }


    private inner class SliderPagerAdapter(fm: FragmentManager?) :
        FragmentStatePagerAdapter(fm!!) {

        /**
         * Indexed by page position and filled in instantiateItem rather than getItem, so it holds
         * the instance the pager actually shows.
         */
        private val fragments = arrayOfNulls<Fragment>(3)


        override fun getCount(): Int {
            return 3
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The superclass may return a fragment restored from saved state without calling
            // getItem, so recording the result here covers both cases.
            val fragment = super.instantiateItem(container, position)
            fragments[position] = fragment as Fragment
            return fragment
        }


        override fun getItem(position: Int): Fragment {
            return when (sliderType) {
                SliderType.LOST_CARD -> {
                    when (position) {
                        0 -> app.registration.PhoneVerificationFragment()
                        1 -> app.registration.LostCardFragment()
                        2 -> app.registration.RegistrationFragment()
                        else -> app.registration.PhoneVerificationFragment()
                    }
                }

                SliderType.NEW_USER -> {
                    when (position) {
                        0 -> app.register.PhoneRegistrationFragment()
                        1 -> app.registration2.RegistrationFragment()
                        2 -> app.registration2.SetPasswordFragment()
                        else -> app.register.PhoneRegistrationFragment()
                    }
                }

                SliderType.SCAN_CARD -> {
                    when (position) {
                        0 -> PhoneVerificationFragment()
                        1 -> RegistrationFragment()
                        2 -> RegistrationFragment2()
                        else -> PhoneVerificationFragment()
                    }
                }
            }

        }

        fun getFragments(): Array<Fragment?> {
            return fragments
        }

    }

}
