package app.cosmetics.ui

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom sheets shown over a screen. Their view models are made by the host screen's
 * factory, which hands them their data sources.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
