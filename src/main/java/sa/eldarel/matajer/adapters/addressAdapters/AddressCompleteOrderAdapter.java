/*
 * Lists delivery addresses as rows with a type label, a joined address line, a radio and a change
 * link. The radio only reflects selectedPosition, which the owner sets through setSelectedBill;
 * the rows never change it themselves. In bill mode the radio is disabled and the change link is
 * hidden.
 */
package sa.eldarel.matajer.adapters.addressAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sa.eldarel.matajer.databinding.RowAddressCompleteOrderBinding;
import sa.eldarel.matajer.models.DeliveryAddress;
import sa.eldarel.matajer.utility.AppConst;

public class AddressCompleteOrderAdapter extends RecyclerView.Adapter<AddressCompleteOrderAdapter.MyViewHolder> {

    private final Context context;
    private final int resource;
    private final List<DeliveryAddress> items;
    private final boolean isInternational;
    private final boolean isBill;
    private final View.OnClickListener onChangeAddress;
    /**
     * -1 leaves every radio unchecked until setSelectedBill is called.
     */
    private int selectedPosition = -1;

    public AddressCompleteOrderAdapter(Fragment fragment, int resource, List<DeliveryAddress> items, boolean isInternational,
                                       boolean isBill, View.OnClickListener onChangeAddress) {
        // The context is read once from the fragment here, so the fragment must be attached when
        // the adapter is built.
        this.context = fragment.getContext();
        this.resource = resource;
        this.items = items;
        this.isInternational = isInternational;
        this.isBill = isBill;
        this.onChangeAddress = onChangeAddress;
    }

    public void setSelectedBill(int position) {
        selectedPosition = position;
        // Rebinds every row so both the old and the new position update.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(resource, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DeliveryAddress address = items.get(position);
        RowAddressCompleteOrderBinding row = holder.row;
        row.lblTitle.setText(address.getAddressTypeText(context));
        // The parts join with " - " in this order: country (international only), city,
        // neighborhood, details. Country B, city A, neighborhood C and details D give "B - A - C -
        // D". A null part is left out, and a null city leaves an empty start.
        String details = address.getCity() != null ? address.getCity().getName() : "";
        if (isInternational && address.getCountry() != null)
            details = address.getCountry().getName() + " - " + details;
        if (address.getNeighborhood() != null)
            details += " - " + address.getNeighborhood().getName();
        if (address.getDetails() != null)
            details += " - " + address.getDetails();
        row.lblAddress.setText(details);
        row.radioButton.setChecked(position == selectedPosition);
        // Disabled in bill mode so a tap cannot change the check; only setSelectedBill can.
        row.radioButton.setEnabled(!isBill);
        row.changeAddress.setVisibility(isBill ? View.GONE : View.VISIBLE);
        row.changeAddress.setOnClickListener(onChangeAddress);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        final RowAddressCompleteOrderBinding row;

        MyViewHolder(View itemView) {
            super(itemView);
            AppConst.applyFont(false, context, itemView);
            row = RowAddressCompleteOrderBinding.bind(itemView);
        }
    }
}
