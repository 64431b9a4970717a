/*
 * Labeled text-field compound view with an optional show/hide checkbox. The constructor inflates
 * the layout and finds its four child views, then binds listeners, then applies the XML
 * attributes. Because listeners are bound first, an attribute that checks the checkbox also
 * switches the field to masked input. The checkbox is shown only when the field has text and
 * toggleVisible is set. Typing can be disabled so that focusing the field fires this layout's
 * click instead. Errors are delegated to MyEditText, which changes the background.
 */
package me.co.talderia.cosmetics.customViews;

import app.core.Logger;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.KeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import me.co.talderia.cosmetics.R;

public final class EditTextLayout extends ConstraintLayout {

    private ConstraintLayout container;
    private MyEditText editText;
    private AppCompatTextView label;
    private AppCompatCheckBox toggleCheckBox;
    /**
     * Whether the show/hide checkbox may appear; it is set from an XML attribute or
     * setToggleVisible.
     */
    private boolean toggleVisible;
    /**
     * Holds the field's original key listener while typing is disabled, so it can be restored
     * later.
     */
    private KeyListener savedKeyListener;

    
    public final Runnable getOnDoneAction() {
        // Throws Kotlin's uninitialized-property exception when no action was set. onEditorAction
        // checks the field directly to avoid this.
        Runnable runnable = onDoneAction;
        if (runnable != null) {
            return runnable;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onDoneAction");
            return null;
        }
    }

    public final void setOnDoneAction(
		
		Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "<set-?>");
        onDoneAction = runnable;
    }

    
    /**
     * Null until a caller sets it; it runs when the keyboard's Done action fires.
     */
    public Runnable onDoneAction;

    public EditTextLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this view as root attaches the layout as its child, so the findViewById
        // calls below search it.
        LayoutInflater.from(context).inflate(R.layout.edit_text_field_layout, this);
        View view = findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        container = (ConstraintLayout) view;
        View view2 = findViewById(R.id.edit_text);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        editText = (MyEditText) view2;
        View view3 = findViewById(R.id.label);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        label = (AppCompatTextView) view3;
        View view4 = findViewById(R.id.toggle_visibility);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById(...)");
        toggleCheckBox = (AppCompatCheckBox) view4;
        // Listeners must exist before attributes are applied, so that toggle and typing attributes
        // take effect through them.
        bindListeners();
        applyAttributes(context, attributeSet);
    }

    private final void applyAttributes(Context context, AttributeSet attrs) {
        final int[] attrsToGet = R.styleable.EditTextLayout;
        
        TypedArray a = context.obtainStyledAttributes(attrs, attrsToGet);
        Intrinsics.checkNotNullExpressionValue(a, "obtainStyledAttributes(...)");
        int attrCount = a.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int index = a.getIndex(i);
            switch (index) {
                case 0:
                    // Input type defaults to 1, which is InputType.TYPE_CLASS_TEXT.
                    int int1 = a.getInt(index, 1);
                    editText.setInputType(int1);
                    break;
                case 1:
                    int int2 = a.getInt(index, EditorInfo.IME_NULL);
                    editText.setImeOptions(int2);
                    break;
                case 2:
                    // Typing is disabled whenever this attribute is present, whatever its value.
                    setTypingDisabled(true);
                    break;
                case 3:
                    String string = a.getString(index);
                    editText.setHint(string);
                    break;
                case 4:
                    String string2 = a.getString(index);
                    label.setText(string2);
                    break;
                case 5:
                    // Maximum length defaults to 10. setFilters replaces any filters already on
                    // the field.
                    int int3 = a.getInt(index, 10);
                    InputFilter.LengthFilter obj = new InputFilter.LengthFilter(int3);
                    editText.setFilters(new InputFilter[]{obj});
                    break;
                case 6:
                    // Sets the flag, then checks the box. The checked-change listener then
                    // switches the field to masked password input.
                    boolean b = a.getBoolean(index, false);
                    toggleVisible = b;
                    toggleCheckBox.setChecked(a.getBoolean(index, false));
                    break;
                default:
                    Logger logger = Logger.instance;
                    String str = "Unknown attribute for " + EditTextLayout.class + ": " + index;
                    Logger.logDefault(logger, str, null, 2, null);
                    break;
            }
        }
        // The typed array must not be used after recycling.
        a.recycle();
    }

    private final void bindListeners() {
        final EditTextLayout layout = this;
        toggleCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> onToggleCheckedChanged(layout, compoundButton, checked));
        editText.addTextChangedListener(new TextWatcher() {
            
            
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNull(s);
                // The toggle is shown only when there is text and toggleVisible is set; otherwise
                // it is GONE. An empty field always hides it.
                if (s.length() > 0) {
                    if (toggleVisible) {
                        toggleCheckBox.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                toggleCheckBox.setVisibility(View.GONE);
            }
        });
        editText.setOnEditorActionListener((v, actionId, keyEvent) -> onEditorAction(layout, v, actionId, keyEvent));
    }

    /**
     * A checked box means the text is masked: password input type with the password
     * transformation. Unchecked means plain text input. The caret position is read first and
     * restored afterwards so it stays where the user left it.
     */
    private static final void onToggleCheckedChanged(EditTextLayout layout, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(button, "<unused var>");
        int cursorPos = layout.editText.getSelectionStart();
        if (isChecked) {
            layout.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            layout.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            layout.editText.setInputType(InputType.TYPE_CLASS_TEXT);
            layout.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        layout.editText.setSelection(cursorPos);
    }

    private static final boolean onEditorAction(EditTextLayout layout, TextView v, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // Done runs onDoneAction if one is set and reports the action as handled even when none is
        // set. Any other action returns false so default handling continues.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                if (layout.onDoneAction != null) {
                    layout.getOnDoneAction().run();
                }
                handled = true;
                break;
        }
        return handled;
    }

    private static final void onEditFocusChanged(EditTextLayout layout, View v, boolean hasFocus) {
        // Only when typing is disabled: gaining focus is redirected to the container and turned
        // into a click on this layout, so the field behaves like a button.
        if (hasFocus) {
            layout.editText.clearFocus();
            layout.container.requestFocus();
            layout.performClick();
        }
    }

    public final String getTypedText() {
        // Returns the field's text with leading and trailing whitespace removed.
        return StringsKt.trim(String.valueOf(editText.getText())).toString();
    }

    public final void setError(int errRes) {
        // A non-zero resource shows the error and hides the toggle. Zero clears the error text;
        // the toggle comes back only on the next text change through afterTextChanged.
        if (errRes != 0) {
            editText.setError(errRes);
            toggleCheckBox.setVisibility(View.GONE);
        } else {
            editText.setError(null);
        }
    }

    public final void setHint(
		int value) {
        editText.setHint(value);
    }

    public final void setInputType(
		int value) {
        editText.setInputType(value);
    }

    public final void setLabel(
		int value) {
        label.setText(value);
    }

    // Default-argument bridge: bit 0 of the mask means the value defaults to true.
    public static void setToggleVisible$default(EditTextLayout layout, boolean value, int mask, Object marker) {
        // Example: mask 1 or 3 has bit 0 set and passes true whatever the argument is; mask 0
        // passes the argument through.
        layout.setToggleVisible((mask & 1) != 0 ? true : value);
    }

    public final void setToggleVisible(
		boolean value) {
        // Checking the box switches the field to masked input through the listener. The toggle's
        // visibility is not recomputed until the text changes.
        toggleVisible = value;
        toggleCheckBox.setChecked(value);

    }

    public final void setTypedText(
		String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        editText.setText(text);
    }

    public final void setTypingDisabled(
		boolean value) {
        // When disabling, the key listener is saved only if it is non-null, so a second disable
        // call does not overwrite the saved one with null. Enabling restores it and removes the
        // focus redirect.
        if (value) {
            editText.setCursorVisible(false);
            if (editText.getKeyListener() != null) {
                savedKeyListener = editText.getKeyListener();
            }
            editText.setKeyListener(null);
            final EditTextLayout layout = this;
            editText.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChanged(layout, v, hasFocus));
        } else {
            editText.setCursorVisible(true);
            if (savedKeyListener != null) {
                editText.setKeyListener(savedKeyListener);
            }
            editText.setOnFocusChangeListener(null);
        }
    }
}
