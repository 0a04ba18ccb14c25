/*
 * Shows a titled list dialog with one row per IconShape constant, and each row is drawn from an
 * icon resource and a label resource that the constant carries. The adapter feeds the
 * AlertDialog's list, and taps go to an IconShapeSelectListener built around this fragment. The
 * companion's register attaches an IconShapeResultListener to the activity's fragment manager, so
 * a host activity gets the chosen shape as a fragment result under the request key it passes.
 */
package app.rotation.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.talverel.rotationmanager.bc.R
import rotation.prefs.IconShape

class IconShapeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Icon shape")
        // requireContext() throws if the fragment is not attached; during onCreateDialog it is
        // attached, so building the adapter here is allowed.
        val adapter = IconShapeAdapter(requireContext())
        val listener = IconShapeSelectListener(this)
        builder.setAdapter(adapter, listener)
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class IconShapeAdapter(context: Context) : BaseAdapter() {

        private val layoutInflater = LayoutInflater.from(context)
        /**
         * Rows follow the enum's declaration order: position n maps to values()[n], and getItemId
         * reuses that same index as the row id.
         */
        private val shapes = IconShape.values()

        override fun getCount(): Int {
            return shapes.size
        }

        override fun getItem(position: Int): Any {
            return shapes[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            val view = layoutInflater.inflate(R.layout.item_icon_shape, null)
            val shape = shapes[position]
            // Each row shows the shape's iconRes drawable and its labelRes string, so every
            // constant must carry valid resources for both.
            view.findViewById<ImageView>(R.id.icon).setImageResource(shape.iconRes)
            view.findViewById<TextView>(R.id.text).setText(shape.labelRes)
            return view
        }

    }

    companion object ResultListenerHelper {

        const val requestCode = 0

        /**
         * Registers [listener] on the activity's fragment manager to receive
         * the shape selected in the dialog under [requestKey].
         */
        fun register(
            activity: FragmentActivity,
            requestKey: String,
            listener: (shape: IconShape) -> Unit,
        ) {
            val resultListener = IconShapeResultListener(listener)
            // Using the activity as lifecycle owner means results are delivered only while it is
            // at least started, and the listener is removed when it is destroyed; registering
            // again with the same key replaces the earlier listener.
            activity.supportFragmentManager.setFragmentResultListener(
                requestKey,
                activity,
                resultListener
            )
        }

    }
}
