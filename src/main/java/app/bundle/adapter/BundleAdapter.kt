/*
 * Shows a list of app bundles in a RecyclerView, each row with icon, label, package name and an
 * enabled marker, and narrows the rows by a label search. Rows are read from filteredList. The
 * Filter builds a match list in performFiltering, and publishResults swaps that list in and
 * redraws every row. Row taps go back to the caller through itemClick.
 */
package app.bundle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bundle.AppBundle
import com.sollatro.applock.R

class BundleAdapter(
    private val context: Context,
    private val list: ArrayList<AppBundle>,
    val itemClick: (AppBundle) -> Unit
) : RecyclerView.Adapter<BundleAdapter.BundleViewHolder>(), Filterable {
    /**
     * Starts as the very list given to the constructor, not a copy, so row count and binding read
     * it until a filter result replaces it.
     */
    var filteredList = list

    inner class BundleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconView: ImageView =
            itemView.findViewById(R.id.view_app_bundle_icon)
        private val labelView: TextView =
            itemView.findViewById(R.id.view_app_bundle_label)
        private val packageNameView: TextView =
            itemView.findViewById(R.id.view_app_bundle_package_name)
        private val stateView: ImageView =
            itemView.findViewById(R.id.view_app_bundle_state)

        fun bind(bundle: AppBundle) {
            iconView.setImageDrawable(bundle.icon)
            labelView.text = bundle.label
            packageNameView.text = bundle.packageName
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether enabled
            // or not.
            stateView.visibility = if (bundle.isEnabled) View.VISIBLE else View.INVISIBLE

            // The listener is set again on each bind, so a recycled row reports the bundle it now
            // shows.
            itemView.setOnClickListener { itemClick.invoke(bundle) }
        }
    }

    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {
        holder.bind(filteredList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.view_app_bundle, parent, false)
        return BundleViewHolder(itemView)
    }

    override fun getItemCount(): Int = filteredList.size

    override fun getFilter(): Filter {
        return object : Filter() {
            private var filtered = ArrayList<AppBundle>()
            override fun performFiltering(keyword: CharSequence): FilterResults {
                if (keyword.toString().isEmpty()) {
                    filtered = list
                } else {
                    for (bundle in list) {

                        // Matching is a case-insensitive substring test on the label only; e.g.
                        // keyword "cam" keeps a label "Camera" but not a row whose package name
                        // alone contains it.
                        if (bundle.label.lowercase()
                                .contains(keyword.toString().lowercase())
                        ) {
                            filtered.add(bundle)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filtered
                return results
            }

            override fun publishResults(keyword: CharSequence, results: FilterResults) {
                filteredList = results.values as ArrayList<AppBundle>
                notifyDataSetChanged()
            }
        }
    }
}
