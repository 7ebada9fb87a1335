/*
 * Shows a list of categories as checkbox rows and keeps each Category's isSelected flag in step
 * with its checkbox. Clicking a row or its checkbox toggles the flag on the model, rebinds every
 * row, then reports the category and its position through onClick.
 */
package sa.eldarel.matajer.adapters.filterAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sa.eldarel.matajer.R
import sa.eldarel.matajer.databinding.RowCatFilterBinding
import sa.eldarel.matajer.models.Category
import sa.eldarel.matajer.utility.color
import sa.eldarel.matajer.utility.invisible

/**
 * The adapter keeps a reference to the caller's list, so the isSelected changes made on click are
 * written into the Category objects the caller passed in.
 */
class CatSubSubAdapter(
    private var list: List<Category>,
    private val context: Context,
    private val onClick: (Category, Int) -> Unit
) :
    RecyclerView.Adapter<CatSubSubAdapter.ItemViewHolder?>() {
    class ItemViewHolder(val binding: RowCatFilterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = RowCatFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(holder) {
            with(list[position]) {
                binding.apply {
                    // Padding values are in pixels. The arrow is made invisible rather than gone,
                    // so its space in the row layout stays reserved.
                    itemView.setPadding(40, 10, 40, 10)
                    labelTxv.text = name
                    checkBox.isChecked = isSelected
                    itemView.setBackgroundColor(color(context.resources, R.color.gray23))
                    arrowIcon.invisible()
                    checkboxView.setOnClickListener {
                        checkBox.isChecked = !checkBox.isChecked
                        isSelected = checkBox.isChecked
                        // Rebinds all rows, so each checkbox is set again from its model's
                        // isSelected.
                        notifyDataSetChanged()
                        onClick(this@with, position)
                    }
                    itemView.setOnClickListener {
                        // Sends a tap anywhere on the row through the checkbox click listener, so
                        // both paths toggle once and call onClick once.
                        checkboxView.performClick()
                    }
                }
            }
        }
    }
}
