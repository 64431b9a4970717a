/*
 * Shows a bottom sheet of labels that the user can select, then reports the chosen labels. The
 * label list and initial selection are read from the arguments on every access. The current choice
 * lives in `selectedLabels`, and `updateLabels` re-renders it by submitting copies flagged as
 * selected. The action button sends the selection to the given listener, or to the host activity,
 * and closes the sheet. The title toggles whether all labels are shown, and the subtitle clears
 * the selection. The view binding exists only between `onCreateView` and `onDestroyView`.
 */
package app.labels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.cosmetics.ui.BaseBottomSheetFragment
import app.ui.binding.ButtonListBinding
import app.ui.util.addDivider
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.categories.Label

class LabelFilterFragment() : BaseBottomSheetFragment(), LabelAdapter.LabelSelectionListener {

    // The labels go into the arguments, so a sheet the system re-creates keeps them.
    constructor(listener: FilterListener, labels: List<Label>, initialSelection: List<Label>?) : this() {
        this.listener = listener
        arguments = bundleOf("labels" to ArrayList(labels), "initialSelection" to initialSelection?.let { ArrayList(it) })
    }

    // A re-created sheet has no listener handed in and reports to the activity that hosts it.
    private var listener: FilterListener? = null
    /**
     * The `!!` throws if the arguments have no "labels" list, so this sheet must be built with the
     * listener constructor or given equivalent arguments.
     */
    private val labels: List<Label> get() = requireArguments().getParcelableArrayList<Label>("labels")!!
    private val initialSelection: List<Label>? get() = requireArguments().getParcelableArrayList<Label>("initialSelection")

    fun interface FilterListener {
        fun onFiltersApplied(filters: List<Label>)
    }

    private val adapter = LabelAdapter(this)
    /**
     * This list is not written to the arguments; after re-creation only `initialSelection` is
     * restored.
     */
    private val selectedLabels = mutableListOf<Label>()

    private var binding: ButtonListBinding? = null
    private val requireBinding: ButtonListBinding
        get() = binding!!

    private var showingAll = false

    private fun updateLabels() {
        // The subtitle works as a clear control, so it is shown only while something is selected.
        requireBinding.subtitleText.isVisible = selectedLabels.isNotEmpty()
        adapter.submitList(
            labels.map { option ->
                val selected = selectedLabels.find { it.description == option.description }
                if (selected != null) {
                    option.copy(selected = true)
                } else {
                    option
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialSelection?.let { selectedLabels.addAll(it) }

        requireBinding.recyclerView.adapter = adapter
        updateLabels()
        requireBinding.subtitleText.setOnClickListener {
            selectedLabels.clear()
            updateLabels()
        }
        requireBinding.actionButton.setOnClickListener {
            (listener ?: requireActivity() as FilterListener).onFiltersApplied(selectedLabels)
            dismiss()
        }
        requireBinding.recyclerView.addDivider(requireActivity())

        requireBinding.titleText.setOnClickListener {
            showingAll = !showingAll
            adapter.setShowAll(showingAll)

            if (showingAll) {
                requireBinding.titleText.text = getString(R.string.less)
            } else {
                requireBinding.titleText.text = getString(R.string.more)
            }
        }
    }

    override fun onLabelToggled(option: Label, selected: Boolean) {
        if (selected) {
            // A true flag removes every entry whose description matches. Removal also goes by
            // description, because the toggled option may be a selected copy.
            selectedLabels.removeIf { it.description == option.description }
        } else {
            selectedLabels.add(option)
        }
        updateLabels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ButtonListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps views from outliving the view lifecycle; after this,
        // `requireBinding` throws.
        binding = null
    }
}
