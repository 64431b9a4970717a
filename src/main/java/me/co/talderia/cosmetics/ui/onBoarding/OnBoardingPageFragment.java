/*
 * Displays one onboarding page, a title and an icon whose resource IDs come from an
 * OnBoardingViewModel selected by page position. newInstance stores the position in the fragment's
 * arguments. The constructor prepares a lazily created view model scoped to this fragment; its
 * store, extras and factory providers share one lazily resolved owner, which is the fragment
 * itself. onViewCreated gives the position to the view model, then observes its title and icon
 * LiveData on the view lifecycle and writes each value into the badge layout.
 */
package me.co.talderia.cosmetics.ui.onBoarding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.core2.BaseFragment;

import app.ui.binding.BadgeItemBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import onboarding.OnBoardingViewModel;
import me.co.talderia.cosmetics.R;

public final class OnBoardingPageFragment extends BaseFragment {

    /**
     * The one shared factory. Its public constructor takes an unused marker argument and delegates
     * to the private one.
     */
    public static final Companion factory = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final OnBoardingPageFragment newInstance(int position) {
            OnBoardingPageFragment fragment = new OnBoardingPageFragment();
            Bundle bundle = new Bundle();
            // The key "position" must match the one read in onViewCreated. Arguments survive
            // fragment recreation, which constructor parameters would not.
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * The view model is created on first access, which must happen after the fragment is attached,
     * as it does in onViewCreated.
     */
    private final Lazy viewModelLazy;

    public OnBoardingPageFragment() {
        super(R.layout.badge_item);
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // One shared owner lazy feeds the store, extras and factory producers.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        // The extras provider gets no producer of its own, so extras always come from the owner's
        // defaults.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(OnBoardingViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy)
        );
    }

    private final OnBoardingViewModel getViewModel() {
        return (OnBoardingViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Returning Unit lets this helper serve as the body of a Function1 observer.
     */
    private static final Unit showTitle(BadgeItemBinding layoutBinding, Integer res) {
        TextView textView = layoutBinding.badgeLabel;
        // Throws if the view model emits null.
        Intrinsics.checkNotNull(res);
        textView.setText(res.intValue());
        return Unit.INSTANCE;
    }

    private static final Unit showIcon(BadgeItemBinding layoutBinding, Integer res) {
        ImageView imageView = layoutBinding.badgeIcon;
        Intrinsics.checkNotNull(res);
        imageView.setImageResource(res.intValue());
        return Unit.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BadgeItemBinding layoutBinding = BadgeItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(layoutBinding, "bind(...)");
        // requireArguments throws if no arguments were set, and getInt returns 0 if the key is
        // missing.
        this.getViewModel().setPosition(requireArguments().getInt("position"));
        LiveData<Integer> title = this.getViewModel().getTitle();
        // Observing on the view lifecycle removes the observers when the view is destroyed, so a
        // recreated view does not update an old binding.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1<Object, Unit> observer = value -> showTitle(layoutBinding, (Integer) value);
        title.observe(viewLifecycleOwner, new LiveDataFunctionObserver(observer));
        LiveData<Integer> icon = this.getViewModel().getIcon();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // The variable is reused for the icon observer; the title observer keeps its own function.
        observer = value -> showIcon(layoutBinding, (Integer) value);
        icon.observe(viewLifecycleOwner2, new LiveDataFunctionObserver(observer));

    }

}
