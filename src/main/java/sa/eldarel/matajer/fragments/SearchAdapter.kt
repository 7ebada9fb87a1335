/*
 * Shows as many search result rows as the last updateSize call set, with no list of data behind
 * them. Binding only applies the bold and medium Arabic fonts to each row's title and price views.
 * The text stays as the row layout defines it.
 */
package sa.eldarel.matajer.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import sa.eldarel.matajer.R
import sa.eldarel.matajer.databinding.RowProductSearchBinding

class SearchAdapter(
    private val context: Context,
    ) :
    RecyclerView.Adapter<SearchAdapter.ItemViewHolder?>() {

    /**
     * Each font is loaded once, on the first bind, and then shared by all rows.
     */
    private val arabicBold by lazy { ResourcesCompat.getFont(context, R.font.arabic_bold) }
    private val arabicMedium by lazy { ResourcesCompat.getFont(context, R.font.arabic_medium) }

    var size=0

    class ItemViewHolder(val binding: RowProductSearchBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            RowProductSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return size
    }

    /**
     * Calling updateSize(5) makes getItemCount return 5 and rebinds all rows. Calling it with 0
     * shows an empty list.
     */
    fun updateSize(newSize:Int){
        this.size=newSize
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(holder) {
                binding.apply {
                    titleTxv.typeface = arabicMedium
                    priceTxv.typeface = arabicBold
                }
        }
    }
}
