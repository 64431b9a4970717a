/*
 * Shows one card, passed in the launching intent, as a toolbar title and subtitle above a two-page
 * pager holding the card's barcode product page and its keychain list. Tab taps and pager swipes
 * both go through showPage, which keeps the pager and the custom tab strip on the same page. While
 * a swipe is in progress, the tab slider moves in proportion to the scroll. Leaving by back or by
 * the up arrow closes the screen, first reporting result code 1231 when returnResult is set.
 */
package me.co.talderia.cosmetics.ui.myBfCards.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.barcode.ProductFragment;
import app.ui.binding.TabbedPagerBinding;
import app.keychain.KeyChainListFragment;
import app.ui.util.ContextUtilsKt;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.tabs.CustomTabs;
import me.co.talderia.cosmetics.models.Card;

public final class CardDetailsActivity extends CardDetailsBaseActivity implements CustomTabs.TabListener {

    private TabbedPagerBinding binding;
    private boolean returnResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabbedPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupWindow(false);

        setSupportActionBar(binding.mainToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.mainToolbar.setNavigationIcon(R.drawable.left_arrow_white);

        ContextUtilsKt.applyStatusBarColor(this, R.color.black);

        Intent intent = getIntent();
        // If the intent has no CARD extra, the title stays unset and no adapter or tab listener is
        // attached, so the screen shows an empty pager.
        Card card = intent.getParcelableExtra("CARD");
        if (card != null) {
            getSupportActionBar().setTitle(card.getName());
            getSupportActionBar().setSubtitle(getString(R.string.card_points) + card.getPoints());

            setupPager(card);
        }
    }

    private void setupPager(Card card) {
        binding.mainTabs.setListener(this);

        CardDetailsActivity.CardPagerAdapter adapter = new CardDetailsActivity.CardPagerAdapter(getSupportFragmentManager(), card);
        binding.mainPager.setAdapter(adapter);

        final var binding = this.binding;

        binding.mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the tab slider along with the pager while it scrolls
                if (positionOffsetPixels != binding.mainPager.getWidth() && positionOffsetPixels != 0) {
                    // Offsets of 0 and of exactly one pager width are skipped, so the slider keeps
                    // its last position. For example, tabs 1000 px wide, a pager 1080 px wide and
                    // an offset of 540 px give 1000 / 2 * 0.5 = 250 px. The halving is integer
                    // division, so an odd tab width of 1001 also gives 500.
                    binding.mainTabs.setSliderTranslationX(binding.mainTabs.getWidth() / 2 * (positionOffsetPixels / (float) binding.mainPager.getWidth()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    @Override
    public void onFirstTabSelected() {
        showPage(0);
    }

    @Override
    public void onSecondTabSelected() {
        showPage(1);
    }

    /**
     * The tab callbacks and the pager's own page selection both end here, so whichever side starts
     * the change, the other is moved to match it; the pager move is animated.
     */
    private void showPage(int position) {
        binding.mainPager.setCurrentItem(position, true);
        binding.mainTabs.selectTab(position);
    }

    @Override
    public void onBackPressed() {
        if (returnResult) {
            setResult(1231);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unlike back, the up arrow always finishes the screen here and returns true to mark the
        // item handled. The result code is set only when returnResult is true.
        if (item.getItemId() == android.R.id.home) {
            if (returnResult) {
                setResult(1231);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private static final class CardPagerAdapter extends FragmentStatePagerAdapter {

        private final Card card;

        public CardPagerAdapter(FragmentManager fm, Card card) {
            super(fm);
            this.card = card;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the product page for the card's barcode. Every other position, which
            // with a count of 2 means only page 1, is the keychain list, told whether is_keychain
            // is non-zero.
            if (position == 0) {
                return ProductFragment.Companion.newInstance(card.getBarcode());
            }
            return KeyChainListFragment.Companion.newInstance(card.is_keychain() != 0);
        }
    }
}
