/*
 * Shows a fixed set of currency rows in a RecyclerView. Tapping a row checks its radio button at
 * once, then calls the caller's onClick on the main thread after a short delay.
 */
package sa.eldarel.matajer.fragments.MainNavigationFragments

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import sa.eldarel.matajer.databinding.RowCurrencyBinding

class CurrencyListAdapter(
    private val onClick: (currency: String) -> Unit
) :

    RecyclerView.Adapter<CurrencyListAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = RowCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.apply {
            // Each bind replaces the row's previous listener, so a recycled holder keeps only one
            // listener.
            item.setOnClickListener {

                radioButton.isChecked = true

                // Report the selection 300 ms after the radio button is checked
                Handler(Looper.getMainLooper()).postDelayed({
                    onClick("")

                }, 300)
            }
        }
    }

    override fun getItemCount(): Int {
        // The row count is a constant and is not taken from any data list.
        return 6
    }

    class ItemViewHolder(val binding: RowCurrencyBinding) : RecyclerView.ViewHolder(binding.root)

}
