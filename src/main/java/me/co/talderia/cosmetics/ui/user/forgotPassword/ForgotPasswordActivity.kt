/*
 * Runs a three-step forgot-password flow inside a ViewPager, with the toolbar showing the step as
 * "n/3". goToNextPage moves forward, and back presses move backward. The adapter records the
 * fragments it instantiates, so the page-change listener can pass subtitle to the step-1 fragment
 * when that page is selected.
 */
package me.co.talderia.cosmetics.ui.user.forgotPassword

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import app.ui.binding.NonSwipeablePagerBinding

class ForgotPasswordActivity : ForgotPasswordActivityBase() {
    var subtitle = ""

    /**
     * On the last page (index 2) this leaves the flow through goTo.showMainTab(0). Otherwise it
     * moves one page forward, for example 0 → 1, which fires onPageSelected.
     */
    fun goToNextPage() {
        hideKeyboard()
        if (binding.viewPager.currentItem == 2) {
            goTo.showMainTab(0)
        } else {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }

    private inner class PagerAdapter
    constructor(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
        // Instantiated pages, so the selected page can be reached by position
        val fragments = arrayOfNulls<Fragment>(3)

        override fun getItem(position: Int): Fragment {
            return ForgotPasswordStepFragment.newInstance(position)
        }

        // Records each fragment the superclass creates or restores, so onPageSelected can reach it
        // by position. A slot stays null until its page is instantiated.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments[position] = fragment
            return fragment
        }

        override fun getCount(): Int {
            return 3
        }
    }

    private lateinit var pagerAdapter: PagerAdapter
    private lateinit var binding: NonSwipeablePagerBinding

    /**
     * A visible popup is closed first. After that, back steps one page backward, and only page 0
     * falls through to the default behaviour.
     */
    override fun onBackPressed() {
        if (popup.isShown) {
            popup.visibility = View.GONE
        } else {
            if (binding.viewPager.currentItem == 0) {
                super.onBackPressed()
            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = NonSwipeablePagerBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        applyElevation()

        pagerAdapter = PagerAdapter(supportFragmentManager)
        toolbarText.visibility = View.VISIBLE
        toolbarText.text = title
        setToolbarTitle("${binding.viewPager.currentItem + 1}/3")
        showBackButton(true)
        binding.viewPager.adapter = pagerAdapter
        // With a limit of 3 and only three pages, every step fragment stays alive once created.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            override fun onPageScrollStateChanged(state: Int) {

            }

            // Only page 1 receives subtitle, so it must be set before moving there. The type check
            // also skips a null slot.
            override fun onPageSelected(position: Int) {
                setToolbarTitle("${binding.viewPager.currentItem + 1}/3")
                if (position == 1) {
                    val fragment = pagerAdapter.fragments[position]
                    if (fragment is ForgotPasswordStepFragment) {
                        fragment.setTitleText(subtitle)
                    }
                }
            }
        })
    }

    /**
     * Every menu item, including the toolbar back button, is handled as a back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }
}
