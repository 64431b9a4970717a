/*
 * A form field that pairs a country dial-code spinner with a phone number input and builds the
 * full number from both. During construction it parses the dial codes from a JSON string resource,
 * sorts them by numeric value, fills the spinner and selects the default prefix. sortedCodes gives
 * the order shared by the adapter and setPhonePrefix, so their indices line up. A label comes from
 * the styled attributes, and the Done key runs an optional callback. A text watcher, attached only
 * while the view is in a window, puts the footer back to its normal look after setError has
 * switched it to the error look.
 */
package me.co.talderia.cosmetics.customViews.phoneLyt

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SpinnerFormBinding
import phoneadapters.CountryCodeAdapter
import com.google.gson.Gson
import androidx.core.content.ContextCompat
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.PhoneCode

class PhoneLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    // View binding
    private val binding = SpinnerFormBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Selected when the spinner is filled; it must equal a dial_code string exactly, plus sign
     * included.
     */
    private val defaultPrefix = "+382"
    private val codesJson: String = context.getString(R.string.codes)
    private val gson = Gson()
    /**
     * Initializers and init blocks run in declaration order, so this list is ready when init calls
     * setupCountryCodes.
     */
    private val phoneCodes = gson.fromJson(codesJson, Array<PhoneCode>::class.java).toList()
    /**
     * Assigned in setupCountryCodes from init; reading it before that throws.
     */
    private lateinit var sortedCodes: List<PhoneCode>

    private var onDoneAction: Runnable? = null

    fun setOnDoneAction(action: Runnable) {
        onDoneAction = action
    }

    init {
        setupCountryCodes()

        context.obtainStyledAttributes(attrs, R.styleable.PhoneLayout).apply {
            try {
                binding.apply {
                    // Uses the attribute at index 1 of the PhoneLayout styleable array as the
                    // label text.
                    label.text = getString(1)
                }
            } finally {
                recycle()
            }
        }

        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            when(actionId) {

                EditorInfo.IME_ACTION_DONE -> {
                    onDoneAction?.run()
                    true
                }

                else -> false
            }
        }
    }

    private fun setupCountryCodes() {
        phoneCodes.forEach {
            // Removes every plus sign and parses the rest for sorting, so "+382" becomes 382; any
            // other non-digit character makes toInt throw.
            it.dialCode = it.dial_code.replace("+", "").toInt()
        }

        sortedCodes = phoneCodes.sortedWith(
            DialCodeComparator()
        )

        val codes: Array<String> = Array(phoneCodes.size) { "" }
        val flags: Array<String> = Array(phoneCodes.size) { "" }
        var defaultCodePosition = 0

        // The arrays are filled in sorted order, so adapter position i matches sortedCodes[i]. If
        // several entries equal defaultPrefix, the last one is selected.
        sortedCodes.forEachIndexed { index, phoneCode ->
            codes[index] = phoneCode.dial_code
            flags[index] = phoneCode.flag

            if(phoneCode.dial_code == defaultPrefix)
                defaultCodePosition = index
        }

        binding.apply {
            spinner.adapter = CountryCodeAdapter(context, codes,  flags)
            spinner.setSelection(defaultCodePosition)
        }
    }

    /**
     * If the prefix matches no entry, the spinner selection does not change.
     */
    private fun setPhonePrefix(phonePrefix: String) {
        sortedCodes.forEachIndexed { index, code ->
            if(phonePrefix == code.dial_code) {
                binding.spinner.setSelection(index)
                return@forEachIndexed
            }
        }
    }

    private fun setTypedPhoneNumber(phoneNumber: String) {
        binding.editText.setText(phoneNumber)
    }


    fun setPhone(prefix: String, phone: String) {
        setPhonePrefix(prefix)
        binding.editText.setText(phone)
    }

    val phoneNumber: String get() {
        // For example, spinner "+382" and typed "067123" give "38267123": the plus sign and one
        // leading zero are dropped.
        val prefix = (binding.spinner.selectedItem as String).removePrefix("+")
        val typedPhoneNumber = binding.editText.text.toString()
        val fixedNumber = if (typedPhoneNumber.startsWith("0"))
            typedPhoneNumber.removePrefix("0")
        else
            typedPhoneNumber
        val fullNumber = prefix + fixedNumber

        return fullNumber
    }

    fun getPhonePrefix(): String {
        return binding.spinner.selectedItem as String
    }

    val typedPhoneNumber: String get() = binding.editText.text.toString()

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Any edit puts the footer back to its normal background.
            binding.footerLayout.setBackgroundResource(R.drawable.inner_shadow_on_normal_lyt)
        }

        override fun afterTextChanged(s: Editable) {}

    }

    fun setError(@StringRes errorRes: Int){
        binding.apply {
            editText.error = if(errorRes != 0) context.getString(errorRes) else null
            footerLayout.background = ContextCompat.getDrawable(context,
                if(errorRes != 0)
                    R.drawable.inner_shadow_on_error_lyt
                else
                    R.drawable.inner_shadow_on_normal_lyt
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Added here and removed on detach, so the watcher is on the EditText only while the view
        // is in a window.
        binding.editText.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.editText.removeTextChangedListener(textWatcher)
    }

    private class DialCodeComparator : Comparator<PhoneCode> {
        override fun compare(o1: PhoneCode, o2: PhoneCode): Int {
            return compareValues(o1.dialCode, o2.dialCode)
        }
    }
}
