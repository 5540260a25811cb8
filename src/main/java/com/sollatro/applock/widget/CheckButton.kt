/*
 * Builds a toggle card with an icon, a title and a description from an inflated layout. The
 * constructor inflates the child views first, then reads the XML attributes once to set the
 * starting colours, icon and texts, and recycles them. The checked and tinted fields together
 * choose the colours: checked gives a blue inner background with bright text, unchecked gives a
 * white one with dark text, and tinted decides whether the icon takes that colour too. Nothing in
 * this class flips checked on click, so the state changes only when a caller uses setChecked.
 */
package com.sollatro.applock.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sollatro.applock.R

/**
 * Card-like toggle with an icon, a title and a description. It has only the XML constructor.
 */
class CheckButton : LinearLayout {
    private lateinit var icon: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView

    /**
     * This shadows View.background. `this.background.background` colours the inner layout, while
     * setBackground sets this view's own drawable.
     */
    private lateinit var background: LinearLayout
    /**
     * Holds the last state painted, so setTintMode can repaint with the same state.
     */
    private var checked: Boolean = false
    /**
     * Read by every colour pass. It defaults to true, both here and when the XML attribute is
     * absent.
     */
    private var tinted: Boolean = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The views must be inflated before applyStyle reads them, or the lateinit fields throw.
        initViews()
        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet) {
        applyStyle(context.obtainStyledAttributes(attributeSet, R.styleable.CheckButton))
    }

    private fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as the root adds the layout's views as children of this view, so the
        // findViewById calls below find them.
        inflater.inflate(R.layout.view_check_button, this)

        background = findViewById(R.id.view_check_button_background)
        icon = findViewById(R.id.view_check_button_icon)
        title = findViewById(R.id.view_check_button_title)
        description = findViewById(R.id.view_check_button_description)

        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

        // This calls View.setBackground on the outer card, not on the shadowing field. The inner
        // layout's colour is set later by applyStyle and setChecked.
        setBackground(ContextCompat.getDrawable(context, R.drawable.fill_rectangle_white))
        // The theme's selectableItemBackground is used as the foreground, so the touch feedback
        // draws over the content.
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
        // The value is in pixels, not dp.
        elevation = 6.0f

        isClickable = true
        isFocusable = true
    }

    private fun applyStyle(style: TypedArray) {
        tinted = style.getBoolean(R.styleable.CheckButton_tinted, true)
        // For example, checked="true" with tinted="false" gives a blue inner background and bright
        // text, while the icon keeps its own colours.
        checked = style.getBoolean(R.styleable.CheckButton_checked, false)

        if (checked) {
            this.background.background = ContextCompat.getDrawable(context, R.drawable.fill_rectangle_blue)
            // When tinted is false, the icon keeps its own colours in both states.
            icon.imageTintList = if (tinted)  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_bright_color)) else null
            title.setTextColor(ContextCompat.getColor(context, R.color.text_bright_color))
            description.setTextColor(ContextCompat.getColor(context, R.color.text_bright_color))
        }
        else {
            this.background.background = ContextCompat.getDrawable(context, R.drawable.fill_rectangle_white)
            icon.imageTintList = if (tinted)  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_dark_color)) else null
            title.setTextColor(ContextCompat.getColor(context, R.color.text_dark_color))
            description.setTextColor(ContextCompat.getColor(context, R.color.text_dark_color))
        }

        // A resource id of 0 means the icon attribute is absent, so the icon is hidden rather than
        // left blank.
        if (style.getResourceId(R.styleable.CheckButton_icon, 0) == 0) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            icon.setImageResource(style.getResourceId(R.styleable.CheckButton_icon, R.drawable.logo))
        }

        // A missing attribute gives null, which is not equal to "", so the title stays visible
        // with empty text.
        if (style.getString(R.styleable.CheckButton_title) == "") {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.text = style.getString(R.styleable.CheckButton_title)
        }

        // This follows the same rule as the title: only an explicit empty string hides the
        // description.
        if (style.getString(R.styleable.CheckButton_description) == "") {
            description.visibility = View.GONE
        } else {
            description.visibility = View.VISIBLE
            description.text = style.getString(R.styleable.CheckButton_description)
        }

        // The TypedArray must not be used after recycle.
        style.recycle()
    }
    /**
     * Each call reloads the drawable and colours, even when value equals the current state. No
     * listener is told of the change.
     */
    fun setChecked(value: Boolean) {
        if (value) {
            checked = true
            this.background.background = ContextCompat.getDrawable(context, R.drawable.fill_rectangle_blue)
            icon.imageTintList = if (tinted)  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_bright_color)) else null
            title.setTextColor(ContextCompat.getColor(context, R.color.text_bright_color))
            description.setTextColor(ContextCompat.getColor(context, R.color.text_bright_color))
        }
        else {
            checked = false
            this.background.background = ContextCompat.getDrawable(context, R.drawable.fill_rectangle_white)
            icon.imageTintList = if (tinted)  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_dark_color)) else null
            title.setTextColor(ContextCompat.getColor(context, R.color.text_dark_color))
            description.setTextColor(ContextCompat.getColor(context, R.color.text_dark_color))
        }
    }
    /**
     * For example, setDescription(0) hides the view and leaves its old text in place.
     */
    fun setDescription(resId: Int) {
        // A resId of 0 hides the description instead of setting text.
        if (resId == 0) {
            description.visibility = View.GONE
        } else {
            description.visibility = View.VISIBLE
            description.setText(resId)
        }
    }
    /**
     * Only the exact empty string hides the view. A string of spaces stays visible and shows as
     * blank space.
     */
    fun setDescription(textToSet: String) {
        if (textToSet == "") {
            description.visibility = View.GONE
        } else {
            description.visibility = View.VISIBLE
            description.text = textToSet
        }
    }

    /**
     * This follows the XML rule, where 0 means no icon.
     */
    fun setIcon(resId: Int) {
        if (resId == 0) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            icon.setImageResource(resId)
        }
    }
    /**
     * A null drawable hides the icon instead of clearing the image.
     */
    fun setIcon(drawable: Drawable?) {
        if (drawable == null) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            icon.setImageDrawable(drawable)
        }
    }

    /**
     * A change here affects only the icon tint. The background and text colours depend on checked
     * alone.
     */
    fun setTintMode(value: Boolean) {
        tinted = value
        // The current state is re-applied so that a tint change shows at once.
        setChecked(checked)
    }

    /**
     * A resId of 0 hides the title, so callers cannot use 0 to clear the text and keep the view
     * visible.
     */
    fun setTitle(resId: Int) {
        if (resId == 0) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.setText(resId)
        }
    }
    /**
     * Passing "" hides the title. Any other string, even a blank one, makes it visible again.
     */
    fun setTitle(textToSet: String) {
        if (textToSet == "") {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.text = textToSet
        }
    }
}
