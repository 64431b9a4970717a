package app.profile

import android.content.Context
import app.core2.BaseActivity
import app.core2.BaseFragment

/**
 * Base of the profile tab: on attach it hands the fragment the host screen's navigator.
 */
abstract class ProfileBaseFragment(layout: Int) : BaseFragment(layout) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as ProfileFragment).goTo = (context as BaseActivity).goTo
    }
}
