/*
 * Edits a card: it shows the card's name and image, lets the user replace the image with a server
 * background or a gallery picture, and uploads the result along with the name. The `bitmap` field
 * holds whichever image arrived last, from Glide or from the picker, and the submit button reads
 * it. Two layouts take turns: layoutHeader shows the background list, opened by tapping the image,
 * and layoutContent shows the form. Back and home leave the list for the form before closing the
 * screen. Events from the view model, collected in onCreate, drive the progress bar, errors, the
 * list and the finish result codes.
 */
package me.co.talderia.cosmetics.ui.myBfCards.editCard

import androidx.core.content.ContextCompat
import app.ui.util.applyStatusBarColor
import app.ui.util.launchImagePicker
import app.ui.util.showToast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.SettingsFormBinding
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.Card
import me.co.talderia.cosmetics.models.CardBackground
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EditCardActivity : EditCardBaseActivity(), CardBackgroundAdapter.OnBackgroundClickListener {

    /**
     * Set when a background is picked from the list.
     */
    private lateinit var cardBackground: CardBackground
    private val viewModel: EditCardViewModel by viewModels()
    private lateinit var card: Card

    private lateinit var binding: SettingsFormBinding
    /**
     * This is the shared image that gets uploaded. It is overwritten by each Glide delivery and
     * each successful picker decode, so the most recent one wins.
     */
    private lateinit var bitmap: Bitmap

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onImagePicked(result) }

    private fun loadCardBackgrounds() {
        // Points the base class's retry action at this load, so retrying after an error loads the
        // list again.
        setRetryAction { loadCardBackgrounds() }
        viewModel.loadCardBackgrounds()
    }

    private fun finishWithResult(result: Int) {
        setResult(result)
        finish()
    }
    private fun onImagePicked(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) {
            return
        }

        // A RESULT_OK reply is assumed to carry an Intent, so `!!` throws if it doesn't. A reply
        // without a Uri shows the error toast instead.
        val imageUri = result.data!!.data ?: run {
            R.string.Setting8.showToast(this)
            return
        }

        try {
            // Below API 28 the MediaStore call is used, because ImageDecoder only exists from API
            // 28 on.
            bitmap = if (Build.VERSION.SDK_INT < 28) {
                MediaStore.Images.Media.getBitmap(
                    contentResolver,
                    imageUri
                )
            } else {
                val source = ImageDecoder.createSource(
                    contentResolver, imageUri
                )
                ImageDecoder.decodeBitmap(source)
            }

            // Switches back from the background list to the form before showing the picked image.
            updateViews()
            binding.imageLogo.setImageBitmap(bitmap)

        } catch (ex: Exception) {
            ex.printStackTrace()
            R.string.Setting8.showToast(this)
        }
    }

    private fun scaleBitmap(bitmap: Bitmap, maxDimension: Int): Bitmap {
        // Fits the longer side to maxDimension and keeps the ratio. For example, 3000x2000 gives a
        // ratio of 1.5 and a result of 1000x666, while 800x1200 gives 666x1000. Smaller images are
        // enlarged the same way, so 500x250 becomes 1000x500.
        val aspectRatio = (bitmap.width.toFloat() / bitmap.height)
        val (scaledWidth, scaledHeight) = if (aspectRatio > 1) {
            maxDimension to (maxDimension / aspectRatio).toInt()
        } else {
            (maxDimension * aspectRatio).toInt() to maxDimension
        }

        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
    }

    private fun showLoadingState() {
        // Hides the delete action while the list is open and fetches the backgrounds again every
        // time the list is opened.
        toolbarText.visibility = View.GONE
        setToolbarTitle(getString(R.string.SenPage5))
        binding.layoutContent.visibility = View.GONE
        binding.layoutHeader.visibility = View.VISIBLE
        loadCardBackgrounds()
    }

    private fun loadBackground(url: String) {
        // Glide delivers the image asynchronously, so `bitmap` only changes once onResourceReady
        // runs. Until then, submit uses the older image or none at all.
        Glide.with(this).asBitmap().load(url)
            .into(object : CustomTarget<Bitmap>() {

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                    binding.imageLogo.setImageBitmap(resource)
                }

            })
    }

    private fun showDeleteDialog() {
        MaterialAlertDialogBuilder(
            this, R.style.ErrorDialogStyle
        ).setTitle(getString(R.string.delete_keychain_card_title))
            .setMessage(getString(R.string.ComCard12))
            .setPositiveButton(R.string.GPAY766) { _, _ ->
                deleteCard()

            }.setNegativeButton(R.string.Cancel26, null).show()
    }

    private fun updateViews() {
        // The delete action is shown only when is_keychain is 1. This method never hides it,
        // because showLoadingState does that.
        if (card.is_keychain == 1) {
            toolbarText.visibility = View.VISIBLE
            toolbarText.text = toolbarText.context.getString(R.string.GPAY766)
            toolbarText.setTextColor(ContextCompat.getColor(this, R.color.error))
            toolbarText.setOnClickListener {
                showDeleteDialog()
            }
        }

        setToolbarTitle(getString(R.string.ComCard8))
        binding.layoutHeader.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
    }

    /**
     * Each call creates a new adapter and hands it a copy of the items.
     */
    private fun setupList(items: List<CardBackground>) {
        binding.recyclerItems.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        val adapter = CardBackgroundAdapter()
        binding.recyclerItems.adapter = adapter
        adapter.setListener(this)
        adapter.submitList(items.toMutableList())
    }

    private fun saveBitmapToCache(bitmap: Bitmap): File {

        // Uses a fixed name, so each submit overwrites the same cache file.
        val file = File(cacheDir, "pozadina.jpg")
        file.createNewFile()

        val bos = ByteArrayOutputStream()
        // Writes a JPEG at quality 50 into memory first, then copies it to the file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
        val bitmapData = bos.toByteArray()

        // If the file can't be opened, the writes are skipped and the file is returned as it
        // stands.
        val fos: FileOutputStream? = try {
            FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }

        try {
            fos?.write(bitmapData)
            fos?.flush()
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return file
    }

    private fun buildImagePart(file: File): MultipartBody.Part {
        // The file goes into the form field "image" under its own file name.
        val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
        return MultipartBody.Part.createFormData("image", file.name, requestFile)
    }

    private fun deleteCard() {
        setRetryAction { deleteCard() }
        viewModel.deleteCard(card.id)
    }

    private fun submitCard(id: Int, name: String, scaled: MultipartBody.Part) {
        // The retry closure captures the same id, name and part, so a retry sends exactly the same
        // request.
        setRetryAction {
            submitCard(id, name, scaled)
        }

        viewModel.saveCard(id, name, scaled)
    }

    /**
     * Returns to the form, then loads the template's URL into `bitmap` once Glide delivers it.
     */
    override fun onCardBackgroundSelected(template: CardBackground) {
        cardBackground = template

        updateViews()

        loadBackground(template.card_background)
    }

    override fun onBackPressed() {
        // Back closes layers in order: first the popup, then the background list, and only after
        // that the screen itself.
        if (popup.isShown) {
            popup.visibility = View.GONE
            return
        }

        if (binding.layoutHeader.isShown) {
            updateViews()
            return
        }

        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarColor(R.color.primary)
        applyStatusBarColor(R.color.primary)
        setToolbarTitle(getString(R.string.ComCard8))
        enableHomeAsUp(true)

        // The "CARD" extra is required, and the screen throws if it is missing.
        card = intent.getParcelableExtra<Card>("CARD")!!

        binding.fieldInput.setTypedText(card.name)

        // Loads the card's current image into `bitmap`, so the user can submit without picking a
        // new one.
        loadBackground(card.image)

        updateViews()

        binding.imageLogo.setOnClickListener {
            showLoadingState()
        }

        binding.layoutActions.setOnClickListener {
            pickImageLauncher.launchImagePicker()
        }

        binding.buttonSubmit.setOnClickListener {
            // bitmap is only assigned once Glide delivers a background or the picker decodes an
            // image, so submit does nothing until then.
            if (!::bitmap.isInitialized) return@setOnClickListener
            // The image is capped at 1000 px on its longer side before it is saved and uploaded.
            val scaledBitmap = scaleBitmap(bitmap, 1000)

            val file = saveBitmapToCache(scaledBitmap)

            val scaled: MultipartBody.Part = buildImagePart(file)

            submitCard(card.id, binding.fieldInput.getTypedText(), scaled)
        }

        lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                showProgressBar(event is EditCardViewModel.UiEvent.LoadingChanged)
                if (event is EditCardViewModel.UiEvent.LoadingChanged) {
                    return@collect
                }
                // Saved finishes with result code 1231 and Completed with 1232, so the caller can
                // tell a saved card from the outcome of a delete.
                when (event) {
                    is EditCardViewModel.UiEvent.ShowError -> {
                        errorHandler.showErrorMessage(event.message ?: "Server error")
                    }

                    is EditCardViewModel.UiEvent.Saved -> finishWithResult(1231)

                    is EditCardViewModel.UiEvent.ItemsLoaded -> setupList(event.items)
                    is EditCardViewModel.UiEvent.Completed -> finishWithResult(1232)

                    is EditCardViewModel.UiEvent.LoadingChanged -> Unit
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home works like back, but it doesn't check the popup first.
                if (binding.layoutHeader.isShown) {
                    updateViews()
                } else {
                    finish()
                }
                return true
            }

        }
        return super.onOptionsItemSelected(item);
    }

}
