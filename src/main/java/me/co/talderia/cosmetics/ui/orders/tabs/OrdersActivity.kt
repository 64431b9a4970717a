/*
 * Hosts a two-page ViewPager of orders: it loads orders through OrdersViewModel, and on success it
 * stores the response in ordersResponse and builds the pager. The OrdersTabFragment pages read
 * that field back from the activity. The CustomTabs strip and the pager are kept in step both
 * ways. Tab taps call selectTab, and pager page changes call selectTab too, while scroll offsets
 * move the strip's slider.
 */
package me.co.talderia.cosmetics.ui.orders.tabs

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.ui.binding.MainTabsBinding
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.customViews.tabs.CustomTabs
import me.co.talderia.cosmetics.models.order.OrdersResponse
import app.ui.util.applyStatusBarColor

class OrdersActivity : BaseOrdersActivity(), CustomTabs.TabListener {
    private val viewModel by viewModels<OrdersViewModel>()

    private lateinit var binding: MainTabsBinding

    /**
     * Only setupPager sets this, before it creates the pager adapter, so the fragments that
     * adapter builds can read the loaded response; it stays null until the first success.
     */
    var ordersResponse: OrdersResponse? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainTabsBinding.inflate(layoutInflater)
        binding.let {
            setContentView(it.root)
            showBackButton(false)
            applyStatusBarColor(R.color.order_background)

            setSupportActionBar(it.toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            it.toolbar.setNavigationIcon(R.drawable.back_arrow)
        }
        viewModel.loadOrders()
        // Observe the orders state and build the tabs once loaded
        lifecycleScope.launchWhenCreated {
            viewModel.eventFlow.collect {
                // The progress bar follows the loading state only; success and error states both
                // hide it.
                showProgressBar(it is OrdersViewModel.OrdersViewState.OrdersLoadingState)
                if (it !is OrdersViewModel.OrdersViewState.OrdersLoadingState) {
                    when (it) {
                        is OrdersViewModel.OrdersViewState.OrdersErrorState -> {
                            errorHandler.showErrorMessage(
                                it.message ?: "Server error"
                            )
                        }
                        is OrdersViewModel.OrdersViewState.OrdersSuccessState -> {
                            setupPager(it.orders)
                        }
                        is OrdersViewModel.OrdersViewState.OrdersLoadingState -> Unit
                    }
                }
            }
        }
    }

    override fun onSecondTabSelected() {
        // Index 1 is the second page, which OrdersTabFragment treats as past orders because its
        // position is not 0.
        selectTab(1)
    }

    override fun onFirstTabSelected() {
        selectTab(0)
    }

    private fun setupPager(data: OrdersResponse) {
        ordersResponse = data
        // The strip calls back onFirstTabSelected or onSecondTabSelected on this activity.
        binding.tabStrip.setListener(this)
        val adapter = TabsPagerAdapter(supportFragmentManager)
        binding.contentPager.setAdapter(adapter)
        binding.contentPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Offsets of 0 and of the full pager width are skipped, so the slider is left
                // alone at rest positions. In between, it moves by half the strip width times the
                // scrolled fraction. For example, a 1000 px strip and a 1080 px pager scrolled 540
                // px gives 500 × 0.5 = 250 px. Halving is integer division, so a 1001 px strip
                // also gives 500.
                if (positionOffsetPixels != binding.contentPager.width && positionOffsetPixels != 0) {
                    binding.tabStrip.setSliderTranslationX(
                        (binding.tabStrip.width / 2 * (positionOffsetPixels / binding.contentPager.width.toFloat()))
                    )
                }
            }

            override fun onPageScrollStateChanged(position: Int) {}

            override fun onPageSelected(position: Int) {
                // Swipes route through selectTab as well, so the strip's selected tab follows the
                // page the user lands on.
                selectTab(position)
            }
        })
    }

    private fun selectTab(item: Int) {
        // Smooth-scrolls the pager and marks the same index on the strip, so tab taps and swipes
        // end in the same state.
        binding.contentPager.setCurrentItem(item, true)
        binding.tabStrip.setSelectedTab(item)
    }

    private class TabsPagerAdapter(fm: FragmentManager?) :
        FragmentStatePagerAdapter(fm!!) {
        override fun getCount(): Int {
            // Fixed at two pages: index 0 for running orders and 1 for past ones, matching how
            // OrdersTabFragment reads its position argument.
            return 2
        }

        override fun getItem(position: Int): OrdersTabFragment {
            // Each page is a new fragment given only its index; the orders themselves come from
            // the activity's ordersResponse.
            return OrdersTabFragment.newInstance(position)
        }
    }
}
