/*
 * Lists countries as single-choice radio rows, with images loaded by Glide. selectedIndex is the
 * only selection state. A click stores the row's position there and rebinds all rows so that only
 * that row's radio is checked. The position then reaches onClick after a short delay.
 */
package sa.eldarel.matajer.fragments

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import sa.eldarel.matajer.databinding.RowCurrencyBinding
import sa.eldarel.matajer.models.Country

/**
 * A selectedIndex of -1, the default, leaves every radio unchecked until the first click.
 */
class CountriesAdapter(private var showCurrency:Boolean,private var selectedIndex: Int = -1,private val list:List<Country>, private val context: Context, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<CountriesAdapter.ItemViewHolder?>() {



    class ItemViewHolder(val binding: RowCurrencyBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = RowCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(holder) {
            with(list[position]) {
                binding.apply {
                    radioButton.isChecked = selectedIndex == position
                    // With showCurrency set, a country named Egypt with currency EGP reads "Egypt
                    // (EGP)". Otherwise the row shows just the name.
                    lblTitle.text = if (showCurrency) "$name ($currency)" else name
                    // The img value is decoded as a bitmap and placed into the row's image view.
                    // Glide ties the request to the adapter's context.
                    Glide.with(context).asBitmap().load(img).into(image)
                    item.setOnClickListener {
                        selectedIndex = position
                        notifyDataSetChanged()
                        // Short delay so the new selection is shown before the callback runs
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                onClick(position)
                            }, 100
                        )
                    }
                }
            }
        }
    }
}
