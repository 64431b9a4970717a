/*
 * Shows discount info in a bottom sheet dialog that opens fully expanded, with a progress bar and
 * a close button. onViewCreated starts a load on the view model and collects its states while the
 * view is started, toggling the progress bar, filling the list or showing a toast. onStart hooks
 * into the sheet's behavior so that its dim and background follow the expanded state. The binding
 * lives from onCreateView to onDestroyView.
 */
package app.cosmetics.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.cosmetics.ui.CosmeticsViewModel.UiState
import app.ui.binding.ProgressListBinding
import app.ui.util.addItemSpacing
import app.ui.util.showToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.DiscountInfo

class CosmeticsBottomSheet : BaseBottomSheetFragment() {

    private val viewModel by viewModels<CosmeticsViewModel>()
    private var binding: ProgressListBinding? = null
    /**
     * Non-null accessor that throws outside the window between onCreateView and onDestroyView.
     */
    private val requireBinding get() = binding!!

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    /**
     * A null list leaves the recycler untouched, while each non-null list replaces the adapter and
     * calls addItemSpacing again.
     */
    private fun populateList(list: List<DiscountInfo>?) {
        list?.let {
            requireBinding.recyclerView.adapter = ItemAdapter(it)
            requireBinding.recyclerView.addItemSpacing(
                requireActivity(),
                R.dimen.smallSpacing
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, so its sheet container can be looked up by the Material
        // design_bottom_sheet id.
        val dialog = requireDialog() as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val sheet = BottomSheetBehavior.from<FrameLayout>(bottomSheet!! as FrameLayout)
        sheet.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // When expanded, the sheet has no dim and a transparent background; in any
                    // other state it gets half dim and the rounded top background.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        dialog.window?.setDimAmount(0f)
                        bottomSheet.background = ColorDrawable(
                            ContextCompat.getColor(requireContext(), R.color.colorBackgroundTransparent)
                        )
                    } else {
                        dialog.window?.setDimAmount(0.5f)
                        bottomSheet.setBackgroundResource(R.drawable.round_background_up)
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {
                }
            }
        )
        // Opens the sheet fully expanded rather than at its peek height.
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.load()
        // Collection pauses below STARTED and is cancelled with the view lifecycle, so
        // requireBinding is not reached after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                requireBinding.progressBar.isVisible = state is UiState.LoadingState
                // Loading needs nothing beyond the progress bar set above, and a Failed state with
                // a null message shows "Server error".
                when (state) {
                    is UiState.LoadingState -> {
                    }
                    is UiState.Loaded -> populateList(state.items)
                    is UiState.Failed -> (state.message ?: "Server error").showToast(requireBinding.root.context)
                }
            }
        }

        requireBinding.actionButton.setOnClickListener(this::onCloseClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProgressListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
