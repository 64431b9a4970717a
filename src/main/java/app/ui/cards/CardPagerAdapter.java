/*
 * Pages through one CardDetailFragment per array element, in array order; an empty array yields no
 * pages.
 */
package app.ui.cards;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.Card;

public final class CardPagerAdapter extends FragmentPagerAdapter {
    private final Card[] cards;

    public CardPagerAdapter(FragmentManager fragmentManager, Card[] cards) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(cards, "cards");
        Intrinsics.checkNotNull(fragmentManager);
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return this.cards.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position; the
        // new fragment receives its card through its arguments.
        return CardDetailFragment.Companion.newInstance(this.cards[position]);
    }
}
