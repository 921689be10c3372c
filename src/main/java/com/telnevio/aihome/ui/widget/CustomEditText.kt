/*
 * A composite input field that inflates a layout holding an edit text, a clear icon, a password
 * eye checkbox and a send-code label, then configures them from a styleable input type: phone,
 * password or verification code. The init block reads the attributes, sets the input type, hint,
 * length limit and which side controls show, then wires the listeners. Text and focus changes both
 * show the clear icon only while the field is focused and non-empty. Tapping the send-code label
 * calls the host-supplied sendCode with a callback that starts a countdown, so sendCode must be
 * assigned before the label is tapped.
 */
package com.telnevio.aihome.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import platform.clearInputFocus
import platform.setOnClick
import rx.addDisposable
import com.telnevio.aihome.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CustomEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    private val editText: AppCompatEditText
    private val deleteIcon: AppCompatImageView
    private val eyeCheckBox: AppCompatCheckBox
    private val sendCodeView: AppCompatTextView
    /**
     * The host runs its own request and then invokes the passed callback to start the countdown
     * and clear focus; being lateinit, a tap before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sendCode: (() -> Unit) -> Unit
    /**
     * Called after every text change, including programmatic ones through the text setter and the
     * clear icon.
     */
    var etChangeListener: (() -> Unit)? = null

    /**
     * Setting goes through setText on the inner edit text, so the text watcher runs and
     * etChangeListener fires.
     */
    var text: String
        get() = editText.text.toString()
        set(value) = editText.setText(value)

    init {
        val view = inflate(context, R.layout.layout_custom_edit, this)
        editText = view.findViewById(R.id.et_content)
        deleteIcon = view.findViewById(R.id.iv_delete)
        eyeCheckBox = view.findViewById(R.id.cb_eye)
        sendCodeView = view.findViewById(R.id.tv_send_code)

        // An input type outside 0 to 2 matches no branch, leaving the inflated layout's defaults
        // for input type, hint, filters and visibility.
        context.obtainStyledAttributes(attrs, R.styleable.CustomEditText).also {
            // styleable indices: 0 background, 1 hint text, 2 input type
            val inputType = it.getInt(2, 0)
            val text = it.getString(1)
            // 0: phone number, 1: password, 2: verification code
            when (inputType) {
                0 -> {
                    editText.inputType = InputType.TYPE_CLASS_PHONE
                    editText.hint = editText.resources.getString(R.string.please_input_mobile_phone_number)
                    editText.filters = arrayOf(InputFilter.LengthFilter(20))
                    (deleteIcon.layoutParams as LayoutParams).apply {
                        // The phone type shows neither the eye checkbox nor the send-code label,
                        // so the clear icon sits flush at the end.
                        marginEnd = 0
                        // Reassigning layoutParams makes the view request a new layout, which
                        // mutating the object alone would not.
                        deleteIcon.layoutParams = this
                    }
                    sendCodeView.visibility = View.GONE
                    eyeCheckBox.visibility = View.GONE
                }

                1 -> {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    editText.hint = editText.resources.getString(R.string.please_input_password)
                    editText.filters = arrayOf(InputFilter.LengthFilter(20))
                    (deleteIcon.layoutParams as LayoutParams).apply {
                        marginEnd = deleteIcon.resources.getDimensionPixelSize(R.dimen.general_twenty)
                        deleteIcon.layoutParams = this
                    }
                    sendCodeView.visibility = View.GONE
                    eyeCheckBox.visibility = View.VISIBLE
                }

                2 -> {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    editText.hint = editText.resources.getString(R.string.input_correct_verification)
                    editText.filters = arrayOf(InputFilter.LengthFilter(6))
                    (deleteIcon.layoutParams as LayoutParams).apply {
                        // Same end margin as the password type.
                        marginEnd = deleteIcon.resources.getDimensionPixelSize(R.dimen.general_twenty)
                        deleteIcon.layoutParams = this
                    }
                    sendCodeView.visibility = View.VISIBLE
                    eyeCheckBox.visibility = View.GONE
                }
            }
            // Runs after the when, so a hint given in the layout attributes replaces the default
            // hint chosen by input type.
            if (text != null) {
                editText.hint = text
            }
            // A resource id of 0 means no background attribute was set, so the layout's own
            // background is kept.
            it.getResourceId(0, 0).let { if (it != 0) editText.setBackgroundResource(it) }
            // Recycled only after every read; the TypedArray must not be used afterwards.
            it.recycle()
        }

        setupListeners()
    }

    private fun setupListeners() {
        eyeCheckBox.setOnCheckedChangeListener { buttonView, isChecked -> togglePasswordVisibility(buttonView, isChecked) }

        editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus -> updateDeleteIcon(v, hasFocus) }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                etChangeListener?.invoke()
                // Same rule as updateDeleteIcon; INVISIBLE rather than GONE keeps the icon's space
                // in the layout.
                deleteIcon.visibility = if (!s.isNullOrEmpty() && editText.hasFocus()) View.VISIBLE else View.INVISIBLE
            }
        })
        deleteIcon.setOnClick {
            // Clearing goes through the text watcher, so etChangeListener fires and the icon
            // hides.
            editText.setText("")
        }

        sendCodeView.setOnClick {
            sendCode {
                sendCodeView.apply {
                    // 60-second countdown before a new code can be requested
                    addDisposable(Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS).map { t -> 59 - t }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                        sendCodeView.text = String.format(sendCodeView.resources.getString(R.string.timer_second), "${it}s")
                    }, { }, {
                        sendCodeView.text = sendCodeView.resources.getString(R.string.send_code)
                        sendCodeView.isEnabled = true
                    }), CompositeDisposable())
                    // Disabled right after subscribing so no second countdown can start while one
                    // runs.
                    sendCodeView.isEnabled = false
                }
                editText.clearInputFocus()
            }
        }
    }


    private fun togglePasswordVisibility(buttonView: CompoundButton, isChecked: Boolean) {
        // Toggles between the visible and hidden password variations of text input.
        editText.inputType = if (isChecked) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Puts the cursor after the last character once the input type has changed.
        editText.text?.let { editText.setSelection(it.length) }
    }

    private fun updateDeleteIcon(view: View, hasFocus: Boolean) {
        deleteIcon.visibility = if (!editText.text.isNullOrEmpty() && hasFocus) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Lets the host enable or disable the send-code label directly; completion of the countdown
     * also sets it to true.
     */
    fun setCodeEnable(isEnable: Boolean) {
        sendCodeView.isEnabled = isEnable
    }

}
