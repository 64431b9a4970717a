/*
 * Bottom sheet that adds one product to a favorites list, either an existing list picked from a
 * horizontal list or a new list created inline. The list picks go to ShoppingListViewModel, and
 * its LiveData results drive the host activity's progress bar, errors and snackbars. Creating a
 * list is chained: a successful create feeds the new list id straight into the same add-item path.
 * The host must be a BaseActivity, and a successful add also needs a SingleItemActivity.
 */
package app.shoppinglist2

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters2.FavoritesAdapter
import app.core2.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.MainScreenBinding
import app.ui.util.hideKeyboard
import app.ui.util.requestFocusAndShowKeyboard
import app.ui.util.showSnackbarAction
import app.ui.util.showToast
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.api.old.generics.Status
import me.co.talderia.cosmetics.models.FavoritesList
import me.co.talderia.cosmetics.ui.singleItem.SingleItemActivity

class AddToListFragment() : BottomSheetDialogFragment(), FavoritesAdapter.FavoriteListener {

    /**
     * Puts the lists and product id into the arguments bundle so that the framework, which
     * recreates fragments through the no-arg constructor, can restore them.
     */
    constructor(favoriteLists: List<FavoritesList>, productId: Int) : this() {
        arguments = bundleOf("FAVORITE_LISTS" to ArrayList(favoriteLists), "PRODUCT_ID" to productId)
    }

    /**
     * Read from the arguments on every access, so requireArguments fails if the fragment was made
     * without the secondary constructor.
     */
    private val favoriteLists: List<FavoritesList> get() = requireArguments().getSerializable("FAVORITE_LISTS") as ArrayList<FavoritesList>
    private val productId: Int get() = requireArguments().getInt("PRODUCT_ID")

    /**
     * Only non-null between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: MainScreenBinding? = null
    private val binding get() = _binding!!
    private val viewModel: ShoppingListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Validation failures from the view model arrive here as string resource ids and are shown
        // as an error on the name field.
        viewModel.errors.observe(viewLifecycleOwner) { showNameError(it) }

        val adapter = FavoritesAdapter(favoriteLists, this)

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.imageLeft.setOnClickListener { this.showNewListForm(it) }
        binding.subtitleText.setOnClickListener { this.onCreateClicked(it) }
        binding.newListName.setOnEditorActionListener { v, actionId, event ->
            onEditorActionDone(v, actionId, event)
        }
        binding.imageRight.setOnClickListener { this.hideNewListForm(it) }
    }
    override fun onFavoriteClicked(listId: Int) {
        addItemToList(listId, productId)
    }
    /**
     * The retry action is registered before the request so the activity's error handler can replay
     * this exact add. Each call observes a new LiveData, so repeated taps add separate observers.
     */
    private fun addItemToList(listId: Int, productId: Int) {
        val baseActivity: BaseActivity = activity as BaseActivity
        baseActivity.setRetryAction { retryAddItem(listId, productId) }
        viewModel
                .addItem(listId, productId)
                .observe(viewLifecycleOwner) { response: Resource<*> ->
                    handleAddItemResponse(baseActivity, response)
                }
    }

    private fun retryAddItem(listId: Int, productId: Int) {
        addItemToList(listId, productId)
    }

    /**
     * ERROR and SUCCESS both close the sheet. On success the cast requires the host to be a
     * SingleItemActivity, whose favorite lists are then reloaded.
     */
    private fun handleAddItemResponse(baseActivity: BaseActivity, response: Resource<*>) {
        when (response.status) {
            Status.LOADING -> {
                baseActivity.showProgressBar()
            }
            Status.ERROR -> {
                dismiss()
                baseActivity.errorHandler.showErrorMessage(response.message!!)
            }
            Status.SUCCESS -> {
                baseActivity.showProgressBar(false)
                dismiss()
                val message = getString(R.string.msg_success)
                message.showSnackbarAction(baseActivity)
                (baseActivity as SingleItemActivity).loadFavoriteLists(false)
            }

            else -> {}
        }
    }

    /**
     * Returning true consumes the keyboard's Done action. Any other action returns false and gets
     * the default handling.
     */
    private fun onEditorActionDone(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            createNewList()
            return true
        }
        return false
    }

    private fun onCreateClicked(view: View) {
        createNewList()
    }

    /**
     * The name is read when the call is made, so an empty or blank name is rejected by the view
     * model before any request is sent.
     */
    private fun createNewList() {
        val baseActivity: BaseActivity = activity as BaseActivity
        baseActivity.setRetryAction { retryCreateNewList() }
        viewModel.createList(binding.newListName.text.toString()).observe(viewLifecycleOwner) { response: Resource<Int> -> handleCreateResponse(baseActivity, response) }
    }

    private fun retryCreateNewList() {
        createNewList()
    }

    /**
     * VALIDATION_ERROR comes only from the view model's local check and shows a toast without
     * closing the sheet.
     */
    private fun handleCreateResponse(baseActivity: BaseActivity, response: Resource<Int>) {
        when (response.status) {
            Status.VALIDATION_ERROR -> response.messageRes!!.showToast(baseActivity)
            Status.LOADING -> {
                baseActivity.showProgressBar()
            }
            Status.ERROR -> {
                dismiss()
                baseActivity.errorHandler.showErrorMessage(response.message!!)
            }
            Status.SUCCESS -> {
                baseActivity.showProgressBar(false)
                binding.newListName.hideKeyboard()
                // The new list id becomes the target of the add, and that call replaces the create
                // retry action with an add-item retry.
                addItemToList(response.data!!, productId)
                val message = getString(R.string.msg_success)
                message.showSnackbarAction(baseActivity)
            }
        }
    }

    /**
     * Switches back from the name form to the footer and closes the keyboard. showNewListForm
     * below does the reverse.
     */
    private fun hideNewListForm(view: View) {
        binding.constraintContent.visibility = View.GONE
        binding.constraintFooter.visibility = View.VISIBLE
        binding.newListName.hideKeyboard()
    }

    private fun showNewListForm(view: View) {
        binding.constraintFooter.visibility = View.GONE
        binding.constraintContent.visibility = View.VISIBLE
        binding.newListName.requestFocusAndShowKeyboard()
    }

    private fun showNameError(@StringRes messageRes: Int) {
        binding.newListName.error = getString(messageRes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MainScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

}
