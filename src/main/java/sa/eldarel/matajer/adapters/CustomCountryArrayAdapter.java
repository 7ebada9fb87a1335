/*
 * Builds both the closed and the drop-down views of a country picker through getCustomView,
 * showing each country's dialing prefix and a circle-cropped flag loaded with Glide. The count and
 * the items come from the list given to the constructor, so changes to that list are visible
 * through getCount and getItem.
 */
package sa.eldarel.matajer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.Country;

import timber.log.Timber;

public class CustomCountryArrayAdapter extends ArrayAdapter<Country> {

    private ArrayList<Country> countries;
    private final Context context;
    private final int itemLayout;

    public CustomCountryArrayAdapter(Context context, int resourceId, ArrayList<Country> objects) {
        super(context, resourceId, objects);
        this.countries = objects;
        this.context = context;
        this.itemLayout = resourceId;

        Timber.d("countries %s", objects);


    }

    @Override
    public int getCount() {
        // A null list counts as zero entries.
        return countries != null ? countries.size() : 0;
    }

    @Override
    public Country getItem(int position) {
        return countries.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view and inflates a new one only when none is given.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(itemLayout, parent, false);
        }


        // A null country returns no view at all.
        if (getItem(position) == null)
            return null;

        TextView tv = (TextView) convertView.findViewById(R.id.prefix);

        ImageView iv = (ImageView) convertView.findViewById(R.id.flag_iv);


        // Appending "" turns the prefix into text for setText.
        tv.setText(getItem(position).getPrefix() + "");
        // Glide runs only when a flag URL is present; its placeholder shows while the image loads,
        // then the flag is cropped to a circle.
        if (getItem(position).getImg() != null) {
            Glide.with(context)
                    .load(getItem(position).getImg())
                    .fallback(R.drawable.ic_placeholder)
                    .placeholder(R.drawable.ic_placeholder)
                    .circleCrop()
                    .into(iv);
        }

        Timber.d("%s %s %s %s", position, getItem(position).getPrefix(), getItem(position).getImg(), getItem(position).getName());
        return convertView;
    }

}
