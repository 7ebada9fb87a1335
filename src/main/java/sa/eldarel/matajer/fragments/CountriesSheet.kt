/*
 * A bottom sheet whose whole view is a RecyclerView of countries. The list comes from the
 * constructor, or from one server request when that list is empty, and in either case show()
 * attaches the adapter. Picking a row reports the country through onSelect and closes the sheet.
 * onDismiss then passes the list held at that moment to onCountries.
 */
package sa.eldarel.matajer.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import org.json.JSONObject
import sa.eldarel.matajer.models.Country
import sa.eldarel.matajer.utility.Utility
import sa.eldarel.matajer.webConnection.WebServiceFunctions
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener

// The store's countries to pick one (with currencies for the currency choice); loads them when the caller has none
// yet and hands the list back on closing, for the caller to keep
class CountriesSheet(
    private var countries: List<Country>,
    private val showCurrency: Boolean,
    private val selected: Country?,
    private val onCountries: (List<Country>) -> Unit,
    private val onSelect: (Country) -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(context)
        if (countries.isNotEmpty()) {
            show(list)
        } else {
            WebServiceFunctions.getCountries(context, object : OnFetchDataListener {
                override fun onSuccess(result: String) {
                    // A response without an "items" array leaves the list empty and sets no
                    // adapter. A parsed list replaces countries, so the later onDismiss hands it
                    // back.
                    val items = JSONObject(result).optJSONArray("items") ?: return
                    countries = Gson().fromJson(items.toString(), Array<Country>::class.java).toCollection(ArrayList())
                    show(list)
                }

                override fun onFail(error: String) = Utility.showAlertDialog(context, error)
            })
        }
        return list
    }

    private fun show(list: RecyclerView) {
        // The adapter gets the index of the country whose id matches selected, or -1 when none
        // matches. The row callback gives back an index into countries.
        list.adapter = CountriesAdapter(showCurrency, countries.indexOfFirst { it.id == selected?.id }, countries, list.context) {
            onSelect(countries[it])
            dismiss()
        }
    }

    /**
     * This also runs after the dismiss() in a pick, so onCountries is called after onSelect.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCountries(countries)
    }
}
