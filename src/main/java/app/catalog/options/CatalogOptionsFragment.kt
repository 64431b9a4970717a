/*
 * Shows a bottom sheet with one list of options (actions, bf points or subcategories), chosen by
 * an ItemKind, and passes the picked item to the hosting CatalogActivity. The secondary
 * constructor packs the kind, the lists and the search query into the arguments bundle. The
 * private getters read these values back on each access, and onViewCreated uses them to pick the
 * adapter and footer text. Each adapter reports a pick through one of the three listener methods,
 * which dismiss the sheet and then call the matching apply method unless the pick was flagged as
 * back. The view binding exists only from onCreateView to onDestroyView.
 */
package app.catalog.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.ui.binding.RecyclerListBinding
import app.ui.util.addDivider
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.Action
import me.co.talderia.cosmetics.models.BfPoints
import me.co.talderia.cosmetics.models.categories.Subcategory
import me.co.talderia.cosmetics.ui.catalog.main.CatalogActivity

class CatalogOptionsFragment() : HiltBottomSheetFragment(),
    ActionAdapter.OnActionSelectedListener,
    BfPointsAdapter.OnBfPointsSelectedListener,
    SubcategoryAdapter.OnSubcategorySelectedListener {
    /**
     * Each list is copied into an ArrayList, which is Serializable and so can go into bundleOf; a
     * null list stays null and is stored as a null value.
     */
    constructor(
        type: ItemKind,
        actionOptions: List<Action>? = null,
        bfPointsOptions: List<BfPoints>? = null,
        subcategoryOptions: List<Subcategory>? = null,
        query: String? = null
    ) : this() {
        // The options live in the arguments, so the sheet the system rebuilds with the no-argument
        // constructor after a rotation or a restore still has them.
        arguments = bundleOf(
            "type" to type,
            "actionOptions" to actionOptions?.let { ArrayList(it) },
            "bfPointsOptions" to bfPointsOptions?.let { ArrayList(it) },
            "subcategoryOptions" to subcategoryOptions?.let { ArrayList(it) },
            "query" to query
        )
    }

    /**
     * These getters reread the arguments on every access; requireArguments throws when no bundle
     * was set, and the !! on type throws when the bundle has no kind.
     */
    private val type
        get() = BundleCompat.getSerializable(requireArguments(), "type", ItemKind::class.java)!!
    /**
     * The bundle only yields a raw ArrayList, so the element type is not checked here; a wrong
     * element shows up only when an adapter reads it.
     */
    @Suppress("UNCHECKED_CAST")
    private val actionOptions
        get() = BundleCompat.getSerializable(requireArguments(), "actionOptions", ArrayList::class.java) as ArrayList<Action>?
    @Suppress("UNCHECKED_CAST")
    private val bfPointsOptions
        get() = BundleCompat.getSerializable(requireArguments(), "bfPointsOptions", ArrayList::class.java) as ArrayList<BfPoints>?
    @Suppress("UNCHECKED_CAST")
    private val subcategoryOptions
        get() = BundleCompat.getSerializable(requireArguments(), "subcategoryOptions", ArrayList::class.java) as ArrayList<Subcategory>?
    private val query
        get() = requireArguments().getString("query")

    private var _binding: RecyclerListBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Dismisses before acting; when back is true the sheet just closes and nothing is applied. The
     * host must be a CatalogActivity or the cast throws.
     */
    override fun onBfPointsSelected(
        option: BfPoints,
        back: Boolean
    ) {
        dismiss()
        if (!back) {
            (requireActivity() as CatalogActivity).applyBfPoints(option)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        when (type) {
            ItemKind.ACTION -> {
                binding.footerText.setText(R.string.tap_outside_if_does_not_include_your_bf_points)
                binding.titleText.visibility = View.GONE
                // actionOptions must have been supplied for an ACTION sheet; a null list throws at
                // !!.
                binding.recyclerView.adapter =
                    ActionAdapter(
                        actionOptions!!,
                        query,
                        this
                    )
            }

            ItemKind.BF_POINTS -> {
                binding.footerText.setText(R.string.tap_outside_if_does_not_include_your_subcategory)
                // The title is hidden only for an empty query: "lip" or a null query shows it,
                // while "" hides it.
                binding.titleText.visibility = if ("" != query) View.VISIBLE else View.GONE
                binding.recyclerView.adapter =
                    BfPointsAdapter(
                        bfPointsOptions!!,
                        query,
                        this
                    )
                // Tapping the title closes the sheet and passes null to applyBfPoints instead of a
                // chosen item.
                binding.titleText.setOnClickListener {
                    dismiss()
                    (requireActivity() as CatalogActivity).applyBfPoints(null)
                }
            }

            ItemKind.SUBCATEGORIES ->
                {
                    binding.footerText.setText(R.string.tap_outside_if_does_not_include_your_properties)
                    binding.titleText.visibility = if ("" != query) View.VISIBLE else View.GONE
                    binding.titleText.setOnClickListener {
                        dismiss()
                        (requireActivity() as CatalogActivity).applySubcategory(null)
                    }
                    binding.recyclerView.adapter =
                        SubcategoryAdapter(
                            subcategoryOptions!!,
                            query,
                            this
                        )
                }
        }
        binding.recyclerView.addDivider(requireActivity())
    }

    override fun onSubcategorySelected(
        subcategory: Subcategory,
        back: Boolean
    ) {
        dismiss()
        if (!back) {
            (requireActivity() as CatalogActivity).applySubcategory(subcategory)
        }
    }

    override fun onActionSelected(
        option: Action,
        back: Boolean
    ) {
        dismiss()
        if (!back) {
            (requireActivity() as CatalogActivity).applyAction(option)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {// Inflate the layout for this fragment
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from being held while the
        // fragment lives on, and makes later binding access throw.
        _binding = null
    }
}
