/*
 * A compound view. Construction inflates the row layout into this LinearLayout, centres the
 * children vertically, makes the row clickable and reads its title from the XML attributes.
 * setChecked only changes what the switch shows; saving the value is up to the caller.
 */
package com.talverel.rotationmanager.bc.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.databinding.ViewSwitchMenuBinding

/**
 * A settings row: a title (attribute switchTitle) and a switch. The whole row takes the click;
 * the switch only shows the state its listener sets from the stored setting.
 */
class SwitchMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Inflating with this as the parent attaches the layout's views straight into the row.
     */
    private val binding = ViewSwitchMenuBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchMenuView)
        binding.menuTitle.text = a.getText(R.styleable.SwitchMenuView_switchTitle)
        // recycle hands the attribute array back for reuse, so it must not be read after this.
        a.recycle()
    }

    fun setChecked(checked: Boolean) {
        binding.menuSwitch.isChecked = checked
    }
}
