/*
 * Wraps each screen's layout in a shared frame that holds a toolbar, a progress bar and an
 * in-layout action dialog, then routes that dialog's button presses to navigation, config loading,
 * user deletion or local broadcasts. setContentView must run before anything that reads binding,
 * content or the dialog fields, because they are assigned only there. States from UserViewModel's
 * eventFlow, collected in onCreate, toggle the progress bar and react to errors, loaded config and
 * deletion. Dialog buttons are identified by their label resource id; loadConfig and deleteUser
 * store themselves in retryAction so a retry button can repeat the last request.
 * handleTopOfTheScreen and its many aliases set app bar visibility, system bar appearance and
 * inset padding.
 */
package app.core2

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.AppPreferences
import app.navigation.ShopView
import app.ui.binding.MainScreenBinding2
import androidx.core.view.updatePadding
import app.ui.util.applyStatusBarColor
import app.ui.util.launchUrl
import app.ui.util.openDialer
import app.ui.util.underlineText
import me.co.talderia.cosmetics.api.old.ErrorHandler
import me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity
import me.co.talderia.cosmetics.R

abstract class BaseActivity : RootActivity() {

    /**
     * Scoped to this activity and created on first access, which happens inside the onCreate
     * collector.
     */
    private val viewModel: UserViewModel by viewModels()
    /**
     * Lazy, so the ErrorHandler is built with this activity only when an error message is first
     * shown.
     */
    val errorHandler by lazy { ErrorHandler(this) }

    lateinit var toolbarLogo: ImageView
    lateinit var toolbarText: AppCompatTextView
    lateinit var popup: ConstraintLayout
    /**
     * Run by the btn_retry_action button; reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var retryAction: Runnable
    /**
     * Must be assigned by the subclass before a Deleted state or a login button arrives, or the
     * lateinit read throws.
     */
    lateinit var goTo: ShopView

    private lateinit var binding: MainScreenBinding2
    private lateinit var content: FrameLayout
    private lateinit var userActionDialog: ConstraintLayout


    /**
     * Each call inflates a fresh MainScreenBinding2 and nests the given view in its content frame,
     * so the screen's own layout sits under the shared toolbar. The window receives binding.root,
     * not the passed view, and the fields are set before that happens.
     */
    override fun setContentView(view: View?) {
        binding = MainScreenBinding2.inflate(layoutInflater)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)

        toolbarLogo = binding.toolbarIcon
        toolbarText = binding.titleText
        // popup and userActionDialog reference the same view, so showing or hiding through either
        // one affects both.
        popup = binding.includedSection.dialog
        userActionDialog = binding.includedSection.dialog
        content = binding.content

        content.addView(view)
        super.setContentView(binding.root)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Only LoadingState shows the progress bar; every other state hides it, which also makes
        // the window touchable again.
        lifecycleScope.launchWhenCreated {
            viewModel.eventFlow.collect { state ->
                showBaseProgressBar(state is UserViewModel.UiState.LoadingState)
                when (state) {
                    is UserViewModel.UiState.LoadingState -> Unit
                    is UserViewModel.UiState.ErrorState ->
                        errorHandler.showErrorMessage(state.message ?: "Server error")

                    is UserViewModel.UiState.ConfigLoaded ->
                        openDialer(state.config.supportPhoneNumber)

                    is UserViewModel.UiState.Deleted -> goTo.showMainTab(0)
                }
            }
        }
    }

    /** Kotlin screens hand the retry action as a function. */
    fun setRetryAction(action: () -> Unit) {
        // Wrapped in a Runnable so the dialog can call run() on it like any other retry action.
        retryAction = Runnable(action)
    }

    private fun deleteUser(userId: String) {
        // The closure captures userId, so a retry repeats the same deletion.
        retryAction = Runnable { deleteUser(userId) }
        viewModel.deleteUser(userId)
    }

    open fun hideKeyboard() {
        val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new View stands in so there is still a view to take a window
        // token from.
        inputManager.hideSoftInputFromWindow(
            (this.currentFocus ?: View(this)).windowToken,
            0
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow first closes an open action dialog and finishes only otherwise;
        // it returns true in both cases, so the superclass never handles this item.
        if (item.itemId == android.R.id.home) {
            if (userActionDialog.isShown) {
                userActionDialog.visibility = View.GONE
            } else {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    protected open fun applyElevation() {
        binding.appBarLayout.let {
            val sla = StateListAnimator().apply {
                // An empty state set matches every state, so the app bar's elevation animates to 0
                // in all states, which removes its shadow.
                addState(IntArray(0), ObjectAnimator.ofFloat(it, "elevation", 0f))
            }
            it.stateListAnimator = sla
        }
    }

    protected open fun setToolbarTitle(title: String) {
        toolbarText.visibility = View.VISIBLE
        toolbarText.text = title
    }

    protected open fun setToolbarColor(colorRes: Int) {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes))
        // The status bar is tinted with the same color resource as the toolbar.
        applyStatusBarColor(colorRes)
    }

    protected open fun setHeaderText(title: String) {
        binding.subtitleText.text = title
    }

    open fun showUserAction(
        imageId: Int, title: String, details: String, primaryButtonId: Int,
    ) {
        hideKeyboard()
        // The secondary button is hidden on every call; showUserActionWithCancel shows it again
        // after delegating here.
        binding.includedSection.secondaryButton.visibility = View.GONE
        userActionDialog.visibility = View.VISIBLE
        binding.includedSection.icon.setImageResource(imageId)
        binding.includedSection.headerText.text = title
        binding.includedSection.detailsText.text = details

        val keyword = getString(R.string.support_link)
        // When the details contain the support_link text, the text is rebuilt as the part before
        // it, the underlined keyword and the part after it. The whole text view then opens the
        // keyword as a URL. For example, "See LINK now" splits into "See " and " now".
        if (details.contains(keyword)) {
            val actionArray = details.split(keyword)
            binding.includedSection.detailsText.text = actionArray[0]
            binding.includedSection.detailsText
                .append(keyword.underlineText(this))
            binding.includedSection.detailsText.append(actionArray[1])
            binding.includedSection.detailsText.setOnClickListener { openLink(keyword) }
        }
        binding.includedSection.primaryButton.let {
            it.setText(primaryButtonId)
            // The label id is passed through, so handleDialogAction picks the behaviour from the
            // button's text resource.
            it.setOnClickListener { handleDialogAction(primaryButtonId) }
        }
    }

    open fun showUserActionWithCancel(
        imageId: Int, title: String, details: String,
        primaryButtonId: Int, secondaryButtonId: Int,
    ) {
        showUserAction(imageId, title, details, primaryButtonId)
        binding.includedSection.secondaryButton.let {
            it.visibility = View.VISIBLE
            it.setText(secondaryButtonId)
            it.setOnClickListener { handleDeclineAction(secondaryButtonId) }
        }
    }

    override fun onBackPressed() {
        // Back first closes an open dialog, just like the toolbar home button.
        if (binding.includedSection.dialog.isShown)
            binding.includedSection.dialog.visibility = View.GONE
        else
            super.onBackPressed()
    }

    // Dialog buttons are identified by the string resource id of their label
    private fun handleDeclineAction(id: Int) {
        // Hidden first, as in handleDialogAction; ids other than the two listed only close the
        // dialog.
        userActionDialog.visibility = View.GONE
        when (id) {
            R.string.cancel -> (this as RegistrationSliderActivity).finish()
            R.string.action2 -> sendKeychainBroadcast("decline")
        }
    }

    /**
     * The dialog is hidden before the action runs, so an action may open a new dialog. Labels
     * R.string.btn_continue, R.string.fill_for_me and R.string.btn_register assume this is a RegistrationSliderActivity; the cast
     * throws otherwise.
     */
    private fun handleDialogAction(action: Int) {
        userActionDialog.visibility = View.GONE
        // Ids not listed below only close the dialog.
        when (action) {
            R.string.btn_try_again,
            R.string.btn_reload -> loadConfig()

            R.string.okay,
            R.string.btn_done_close -> finish()

            R.string.btn_login,
            R.string.login,
            R.string.btn_understood -> goTo.showLoginTab()

            R.string.btn_continue,
            R.string.fill_for_me -> (this as RegistrationSliderActivity).advanceSlide()

            // The id passed comes from AppPreferences.getLastRequest().
            R.string.delete_user -> deleteUser(AppPreferences.getLastRequest())
            R.string.action1 -> sendKeychainBroadcast("accept")
            R.string.btn_retry_action -> retryAction.run()
            R.string.btn_register -> (this as RegistrationSliderActivity).refreshFirstSlide()
        }
    }

    private fun sendKeychainBroadcast(action: String) {
        // Delivered in-process to receivers registered for "KEYCHAIN_REQUEST"; the extra carries
        // "accept" or "decline".
        val broadcast = LocalBroadcastManager.getInstance(this)
        val intent = Intent("KEYCHAIN_REQUEST").apply {
            putExtra("KEYCHAIN_REQUEST_ACTION", action)
        }
        broadcast.sendBroadcast(intent)
    }

    private fun loadConfig() {
        // Same pattern as deleteUser. retryAction is only set once loadConfig or deleteUser has
        // run.
        retryAction = Runnable { loadConfig() }
        viewModel.loadConfig()
    }

    /**
     * JvmOverloads gives Java callers showProgressBar() with no argument, which shows the bar.
     */
    @JvmOverloads fun showProgressBar(show: Boolean = true) = showBaseProgressBar(show)

    protected open fun injectDependencies() = inject()

    open fun showBaseProgressBar(show: Boolean = true) {
        if (show) {
            binding.progressBar.visibility = View.VISIBLE
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while loading; the else
            // branch clears it again.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Copies the incoming configuration with fontScale forced to 1.0, so the system font size
        // setting does not scale this activity's text. The override is applied before
        // super.attachBaseContext.
        val newOverride = Configuration(newBase?.resources?.configuration)
        newOverride.fontScale = 1.0f
        applyOverrideConfiguration(newOverride)
        super.attachBaseContext(newBase)
    }

    // The names the screens call this under.
    @JvmOverloads protected fun setupWindow(withShadow: Boolean, colorRes: Int? = null) = handleTopOfTheScreen(withShadow, colorRes)
    @JvmOverloads protected fun configureWindow(withShadow: Boolean, colorRes: Int? = null) = handleTopOfTheScreen(withShadow, colorRes)
    @JvmOverloads protected fun setStatusBar(withShadow: Boolean, colorRes: Int? = null) = handleTopOfTheScreen(withShadow, colorRes)
    @JvmOverloads protected fun setupToolbar(withShadow: Boolean, colorRes: Int? = null) = handleTopOfTheScreen(withShadow, colorRes)
    @JvmOverloads protected fun setupAppBar(withShadow: Boolean, colorRes: Int? = null) = handleTopOfTheScreen(withShadow, colorRes)
    protected fun showBackButton(withShadow: Boolean) = handleTopOfTheScreen(withShadow)
    protected fun setupBackButton(withShadow: Boolean) = handleTopOfTheScreen(withShadow)
    protected fun initializeDrawer(withShadow: Boolean) = handleTopOfTheScreen(withShadow)
    protected fun initHeader(withShadow: Boolean) = handleTopOfTheScreen(withShadow)
    protected fun setupErrorHandler(withShadow: Boolean) = handleTopOfTheScreen(withShadow)
    protected fun configureStatusBar(withShadow: Boolean) = handleTopOfTheScreen(withShadow)
    protected fun setupSystemBars(withShadow: Boolean) = handleTopOfTheScreen(withShadow)
    protected fun setupToolbarOptions(withShadow: Boolean) = handleTopOfTheScreen(withShadow)
    protected fun presentActivityFullScreen(withShadow: Boolean) = handleTopOfTheScreen(withShadow)
    protected fun configureActivity(withShadow: Boolean) = handleTopOfTheScreen(withShadow)
    protected fun enableHomeAsUp(withShadow: Boolean) = handleTopOfTheScreen(withShadow)

    protected open fun handleTopOfTheScreen(withShadow: Boolean, colorRes: Int? = null) {
        // withShadow decides whether the app bar is shown at all, and also where applyInsets puts
        // the top padding.
        binding.appBarLayout.isVisible = withShadow
        colorRes?.let {
            binding.overlayFrame.setBackgroundColor(ContextCompat.getColor(this, it))
        }
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // Light bar appearance means the status bar and navigation bar icons are drawn dark.
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        // This replaces any earlier listener on the root, so the latest withShadow value decides
        // the padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            applyInsets(view, insets, withShadow)
        }
    }

    private fun applyInsets(
        view: View,
        insets: WindowInsetsCompat,
        withShadow: Boolean
    ): WindowInsetsCompat {
        // The top padding comes from the system bars and the bottom padding from the navigation
        // bar.
        val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // With the app bar visible, the top inset pads the app bar and the content gets only the
        // bottom inset; otherwise the content takes both. For example, a top of 63 and a bottom of
        // 48 with withShadow false give the content padding of 63 and 48.
        if (withShadow) {
            binding.appBarLayout.updatePadding(top = barInsets.top)
            binding.content.updatePadding(bottom = imeInsets.bottom)
        } else {
            binding.content.updatePadding(bottom = imeInsets.bottom, top = barInsets.top)
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * Receives the support_link keyword text itself, which launchUrl opens as the address.
     */
    private fun openLink(URL: String) = launchUrl(URL)
}
