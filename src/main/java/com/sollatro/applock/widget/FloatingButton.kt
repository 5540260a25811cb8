/*
 * A clickable card-styled button whose label text comes from a custom text attribute in layout XML
 * or from setText at runtime. The constructor inflates the layout into the card and finds the
 * label before reading attributes, and that order is needed because applyStyle writes to label, a
 * lateinit set only by initViews.
 */
package com.sollatro.applock.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.helpers.AppUtils
import com.sollatro.applock.R

class FloatingButton : CardView {
    private lateinit var label: TextView

    /**
     * The only constructor takes an AttributeSet, as when the view is inflated from layout XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet) {
        applyStyle(context.obtainStyledAttributes(attributeSet, R.styleable.FloatingButton))
    }

    private fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_floating_button, this)

        label = this.findViewById(R.id.view_floating_button_text)

        val outValue = TypedValue()
        // With resolveRefs true, outValue.resourceId holds the theme's selectable background,
        // which is used below as the touch-feedback foreground.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

        background = ContextCompat.getDrawable(context, R.drawable.fill_rectangle_blue)
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
        cardElevation = resources.getDimension(R.dimen.focus_elevation)
        // A radius of 20 dp converted to pixels.
        radius = AppUtils.INSTANCE.dpToPx(20f)

        isClickable = true
        isFocusable = true
    }

    private fun applyStyle(style: TypedArray) {
        // getString gives null when the attribute is absent, leaving the label empty.
        label.text = style.getString(R.styleable.FloatingButton_text)

        // The TypedArray must not be read after recycle.
        style.recycle()
    }

    fun setText(resId: Int) {
        label.setText(resId)
    }
    fun setText(textToSet: String) {
        label.text = textToSet
    }
}
