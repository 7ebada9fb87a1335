/*
 * Binds a list of image paths to slider pages, loading each into an imageView with Glide and
 * reporting taps by position through the onClick callback. Paths containing "gif" in any letter
 * case are loaded as animated GIFs, and all other paths load as plain images.
 */
package sa.eldarel.matajer.utility.nested_recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import sa.eldarel.matajer.databinding.ItemSliderGifBinding

class SliderGIFAdapter(private val list: List<String>,
                       private val context: Context,
                       private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<SliderGIFAdapter.ItemViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflates without attaching to the parent, because RecyclerView attaches the item view
        // itself.
        return ItemViewHolder(ItemSliderGifBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.apply {
            // GIF paths are loaded with asGif() so they animate
            if (list[position].contains("gif", true)) {
                Glide.with(context)
                    .asGif()
                    .load(list[position])
                    .into(imageView)
            } else {
                Glide.with(context)
                    .load(list[position])
                    .into(imageView)
            }
            // The click reports the position captured at bind time, tying each tap to the list
            // index this page was bound with.
            root.setOnClickListener { onClick(position) }
        }
    }

    class ItemViewHolder(val binding: ItemSliderGifBinding) : RecyclerView.ViewHolder(binding.root)

}
