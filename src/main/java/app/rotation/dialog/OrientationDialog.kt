/*
 * Lets the user pick a rotation orientation for one package from a RecyclerView list placed inside
 * an AlertDialog. The list holds every OrientationCatalog entry plus a final clear row. A tap
 * reaches the adapter's onClickListener lambda, which updates the in-memory
 * PerAppRotationStore.rotations map at once and launches the matching save or remove on the
 * store's scope. The lambda then tells the host activity which list position changed and cancels
 * the dialog. The fragment needs KEY_POSITION and KEY_PACKAGE in its arguments.
 */
package app.rotation.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.orientation.OrientationCatalog
import rotation.core.PerAppRotationStore
import rotation.core.removeOrientation
import rotation.core.saveOrientation
import com.talverel.rotationmanager.bc.R
import kotlinx.coroutines.launch

class OrientationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Both arguments are required: the !! throws if the arguments bundle or the package string
        // is absent, and getInt yields 0 for a missing position.
        val position = arguments?.getInt("KEY_POSITION")!!
        val packageName = arguments?.getString("KEY_PACKAGE")!!

        val recyclerView = RecyclerView(context, null)
        recyclerView.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        recyclerView.setAdapter(OrientationAdapter(context, onClickListener = { which ->
            // -3 clears the stored orientation for the package
            if (which == -3) {
                // The map changes synchronously so readers see the new state at once, while the
                // persistent write runs later on the store's coroutine scope; for a short time the
                // two can differ.
                PerAppRotationStore.rotations.remove(packageName)
                PerAppRotationStore.scope.launch {
                    removeOrientation(packageName)
                }
            } else {
                // Any other value is stored unchanged as the package's orientation and overwrites
                // an earlier choice.
                PerAppRotationStore.rotations[packageName] = which
                PerAppRotationStore.scope.launch {
                    saveOrientation(packageName, which)
                }
            }
            if (activity is OnOrientationSelectedListener) {
                (activity as OnOrientationSelectedListener).onItemSelected(position)
            }
            dialog?.cancel()
        }))
        recyclerView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        recyclerView.setVerticalFadingEdgeEnabled(true)

        val builder = AlertDialog.Builder(context)
        builder.setView(recyclerView)
        builder.setNegativeButton(R.string.cancel, null)
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A host activity implements this to get back the KEY_POSITION value after any choice,
     * including clear. The check is by type, so a host that does not implement it is skipped.
     */
    interface OnOrientationSelectedListener {
        fun onItemSelected(position: Int)
    }

    class OrientationAdapter(
        context: Context,
        val onClickListener: (Int) -> Unit,
    ) : RecyclerView.Adapter<OrientationViewHolder>() {

        private val layoutInflater = LayoutInflater.from(context)

        override fun getItemCount(): Int {
            // One row more than the catalog holds: with 5 entries, positions 0–4 show entries and
            // position 5 is the clear row.
            return OrientationCatalog.entries.size + 1
        }

        override fun onBindViewHolder(
            holder: OrientationViewHolder,
            position: Int,
        ) {
            val entries = OrientationCatalog.entries
            // The last row clears the orientation
            if (position == entries.size) {
                holder.bind(null)
                // Listeners are set on every bind because holders are recycled between positions,
                // and a reused holder must not keep the previous row's listener.
                holder.itemView.setOnClickListener(ClearOrientationClickListener(this))
            } else {
                val entry = entries[position]
                holder.bind(entry)
                holder.itemView.setOnClickListener(OrientationClickListener(this, entry))
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): OrientationViewHolder {
            return OrientationViewHolder(
                layoutInflater.inflate(R.layout.layout_orientation_item, parent, false),
            )
        }
    }

    class OrientationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * A null entity draws the clear row from fixed resources instead of from catalog fields.
         */
        fun bind(orientationEntity: OrientationCatalog.OrientationEntity?) {
            if (orientationEntity != null) {
                itemView.findViewById<ImageView>(R.id.icon)
                    .setImageResource(orientationEntity.iconRes)
                itemView.findViewById<TextView>(R.id.name).setText(orientationEntity.name)
                itemView.findViewById<TextView>(R.id.description)
                    .setText(orientationEntity.description)
            } else {
                itemView.findViewById<ImageView>(R.id.icon)
                    .setImageResource(R.drawable.ic_remove)
                itemView.findViewById<TextView>(R.id.name).setText(R.string.label_clear)
                itemView.findViewById<TextView>(R.id.description)
                    .setText(R.string.description_clear)
            }
        }
    }
}
