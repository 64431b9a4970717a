package app.registration

import app.core2.BaseFragment

/**
 * Base of the lost-card phone step; it needs nothing injected beyond what BaseFragment gives.
 */
abstract class BaseRegistrationFragment(layout: Int) : BaseFragment(layout)
