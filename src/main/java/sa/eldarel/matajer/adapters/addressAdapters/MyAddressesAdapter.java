/*
 * Lists the user's delivery addresses in a RecyclerView in one of two modes chosen by
 * isToSelectAddress. In selection mode the radio buttons are enabled and a single choice is kept
 * in selectedPosition. Otherwise the radio buttons are disabled and show which address is the
 * default. Every row offers edit, which opens OnePageActivity with the address as an extra, and
 * delete, which shows a blocking progress dialog, checks connectivity and calls the delete web
 * service. Both are reachable from labels and from a PowerMenu on the address-type icon. After a
 * successful delete the item is removed and the listener is told, including when the list becomes
 * empty.
 */
package sa.eldarel.matajer.adapters.addressAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.models.DeliveryAddress;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class MyAddressesAdapter extends RecyclerView.Adapter<MyAddressesAdapter.MyViewHolder> {

    /**
     * Can stay null with the second constructor until setData is called; getItemCount counts a
     * null list as empty.
     */
    private List<DeliveryAddress> items;
    Activity context;
    int resource;
    /**
     * Chooses the row mode: true enables single choice through the radio buttons, false shows the
     * default address read-only.
     */
    boolean isToSelectAddress;
    /**
     * -1 matches no position, so in selection mode no row is checked until a tap or
     * setSelectedPosition sets an index.
     */
    private int selectedPosition = -1;
    private DeliveryAddress selectedAddress;
    private OnItemSelectedListener listener;
    /**
     * Replaced by each showDialog call; the delete callbacks dismiss whatever dialog this field
     * holds when they run.
     */
    public Dialog progressDialog;
    /**
     * Only the second constructor sets it; with the first it stays false, so the country is left
     * out of the details line.
     */
    private boolean isInternational;

    /**
     * onItemSelected comes from a tap on the item view, onDeleteItem gets the address just before
     * it leaves the list, and onEmptyAdapter(true) fires after a delete leaves no addresses.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);

        void onDeleteItem(DeliveryAddress deliveryAddress);
        void onEmptyAdapter(boolean isEmpty);
    }

    public MyAddressesAdapter(Activity context, int resource, List<DeliveryAddress> items, boolean isToSelectAddress) {
        this.items = items;
        this.context = context;
        this.resource = resource;
        this.isToSelectAddress = isToSelectAddress;
    }

    /**
     * Leaves items null and isToSelectAddress false; setData supplies both later.
     */
    public MyAddressesAdapter(Activity context, int resource,  boolean isInternational) {

        this.context = context;
        this.resource = resource;
        this.isInternational = isInternational;
    }

    /**
     * Swaps in the new list reference without resetting selectedPosition, so an earlier index
     * keeps pointing at whatever address now sits there.
     */
    public void setData(List<DeliveryAddress> deliveryAddresses, boolean isToSelectAddress) {
        this.items = deliveryAddresses;
        Timber.d("setData %s", getItemCount()+"\n isToSelectAddress = "+isToSelectAddress);
        notifyDataSetChanged();
        this.isToSelectAddress = isToSelectAddress;
    }
    public void addAll(ArrayList<DeliveryAddress> postsList) {
        // Appends to the current list, so items must already be non-null; the full
        // notifyDataSetChanged that follows rebinds every row.
        items.addAll(postsList);
        notifyItemInserted(postsList.size() - 1);
        notifyDataSetChanged();
        Timber.d("getItemCount %s", getItemCount());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(resource, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        vh.adapter = this;
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null entry returns early, before any view or listener in the row is set.
        if (items.get(position) == null) {
            return;
        }

        holder.lblTitle.setText(items.get(position).getAddressTypeText(context));
        DeliveryAddress model = items.get(position);
        // The bold Arabic font is loaded from the assets "fonts/" folder on each bind and used
        // only for the PowerMenu's text.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + AppConst.FONT_NAME_ARABIC_BOLD);


        // A new menu is built on every bind, and its click listener captures this row's position.
        PowerMenu powerMenu = new PowerMenu.Builder(context)
                .build();
        OnMenuItemClickListener<PowerMenuItem> menuItemClickListener = (position1, item) -> {
            powerMenu.dismiss();
            // Index 0 and 1 follow the order of the addItem calls below: edit first, remove
            // second. Reordering those calls changes which action each index runs.
            if (position1 == 0) {
                // Uses the same extras as the edit label's handler: fragment type 22, the address
                // under "DATA", and HAS_DATA true.
                Intent intent = new Intent(context, OnePageActivity.class);
                intent.putExtra("FRAGMENT_TYPE", 22);
                intent.putExtra("DATA", items.get(position));
                intent.putExtra("HAS_DATA", true);
                context.startActivity(intent);
            } else if (position1 == 1) {
                deleteDeliveryAddress(position);
            }
        };
        powerMenu.addItem(new PowerMenuItem(context.getString(R.string.lbl_edit), false, R.drawable.ico_edit));
        powerMenu.addItem(new PowerMenuItem(context.getString(R.string.remove), false, R.drawable.ico_del));
        powerMenu.setAnimation(MenuAnimation.SHOW_UP_CENTER);
        powerMenu.setWidth(290);
        powerMenu.setHeight(310);
        powerMenu.setMenuRadius(30f);
        powerMenu.setMenuShadow(10f);
        powerMenu.setIconSize(15);
        powerMenu.setBackgroundAlpha(0f);
        powerMenu.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        powerMenu.setTextSize(13);
        powerMenu.setTextGravity(Gravity.CENTER);
        powerMenu.setPadding(0);
        powerMenu.setIconPadding(0);
        powerMenu.setTextTypeface(tf);
        powerMenu.setDividerHeight(5);
        powerMenu.setDivider(ContextCompat.getDrawable(context, R.drawable.recycler_divider));
        powerMenu.setSelectedTextColor(Color.BLACK);
        powerMenu.setMenuColor(Color.WHITE);
        powerMenu.setSelectedMenuColor(ContextCompat.getColor(context, R.color.gray0));
        powerMenu.setOnMenuItemClickListener(menuItemClickListener);

        holder.addressTypeIv.setOnClickListener(view -> {
            // The menu drops below the tapped icon, shifted 150 across and 20 up.
            powerMenu.showAsDropDown(view, 150, -20);
        });

        if (model.getCountry() != null){
            // Joins a plus sign, the country's dialing prefix and the phone number; for example
            // prefix "20" and phone "1001234567" give "+201001234567".
            holder.lblMobile.setText("+"+model.getCountry().getPrefix() +model.getPhone());
        } else {
            holder.lblMobile.setText( model.getPhone());
        }

        // Country, neighborhood and details each get their own " - " separator only when present.
        // In international mode, country "X", city "A", neighborhood "B" and details "C" give "X -
        // A - B - C", and with neither neighborhood nor details just "X - A".
        String country = "";
        if (model.getCountry() != null)
            country = model.getCountry().getName() + " - ";
        String details = "";
        String d = "";
        if (model.getDetails() != null)
            d = " - " + model.getDetails();
        if (model.getNeighborhood() !=null)
            details = " - " + model.getNeighborhood().getName();
        // getCity() is dereferenced without a null check in both branches, so each address needs a
        // city.
        if (isInternational)
            details = country + model.getCity().getName() + details + d;
        else
            details = model.getCity().getName() + " - " + details + d;
        holder.lblDetails.setText(details);

        if (isToSelectAddress) {
            holder.radioButton.setVisibility(View.VISIBLE);
            holder.radioButton.setEnabled(true);
            if (position == selectedPosition) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
            // Tags carry the bound position for itemCheckChanged, which reads the tapped view's
            // tag.
            holder.radioButton.setTag(position);
            holder.address_layout.setTag(position);
            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCheckChanged(v);
                }
            });
            holder.address_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    itemCheckChanged(v);
                }
            });
        } else {
            // Read-only mode: the check mark shows which address has getIsDefault() equal to 1,
            // and disabling the button stops the user from toggling it.
            if (items.get(position).getIsDefault() == 1) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
            holder.radioButton.setEnabled(false);
        }

        holder.lblEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OnePageActivity.class);
                intent.putExtra("FRAGMENT_TYPE", 22);
                intent.putExtra("DATA", items.get(position));
                intent.putExtra("HAS_DATA", true);
                context.startActivity(intent);
            }
        });

        holder.lblDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the menu's remove item, using the position captured when this row
                // was bound.
                deleteDeliveryAddress(position);
            }
        });
    }

    /**
     * Stores the tapped row's tag and rebinds every row, so only the new row's radio button stays
     * checked.
     */
    private void itemCheckChanged(View v) {
        selectedPosition = (int) v.getTag();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadioButton radioButton;
        private TextView lblTitle, lblDetails, lblEdit, lblDelete, lblMobile;
        private MyAddressesAdapter adapter;
        private LinearLayout address_layout ;
        ImageView  addressTypeIv;


        public MyViewHolder(View itemView) {
            super(itemView);
            AppConst.applyFont(false,  context, itemView);
            radioButton = itemView.findViewById(R.id.radio_button);
            lblTitle = itemView.findViewById(R.id.lbl_title);
            lblEdit = itemView.findViewById(R.id.lbl_edit);
            lblDelete = itemView.findViewById(R.id.lbl_delete);
            lblDetails = itemView.findViewById(R.id.lbl_details);
            lblMobile = itemView.findViewById(R.id.lbl_mobile);
            address_layout = itemView.findViewById(R.id.address_layout);
            addressTypeIv  = itemView.findViewById(R.id.address_type_iv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Forwards the adapter position to the listener only; selectedPosition and the radio
            // buttons are not changed by this tap.
            adapter.setSelected(getAdapterPosition());
        }
    }

    public void setSelected(int position) {
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }




    public void setSelectedAddress(DeliveryAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    /**
     * Does not notify the adapter, so the caller must refresh the rows before the radio buttons
     * reflect the new index.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The address at pos is read when the connectivity check answers, not when the delete is
     * requested.
     */
    private void deleteDeliveryAddress(int pos) {

        // The dialog opens before the asynchronous check, so each outcome must dismiss it: no
        // connection, service failure, and success after its try/catch.
        showDialog();
        InternetConnectionChecker.isConnectedToInternet(context, new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isConnected) {
                if (isConnected) {
                    WebServiceFunctions.deleteDeliveryAddresses(context, items.get(pos), new OnFetchDataListener() {

                        @Override
                        public void onSuccess(String result) {
                            Timber.d("deleteDeliveryAddresses %s", result);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // getBoolean throws JSONException when "status" is missing or not
                                // a boolean; the catch below turns that into an alert.
                                boolean status = jsonObject.getBoolean("status");
                                if (status) {
                                    String message = jsonObject.getString("message");
                                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();

                                    notifyItemRemoved(pos);
                                    notifyDataSetChanged();
                                    // The listener gets the address before removal, because after
                                    // items.remove(pos) the same index would return the next
                                    // address or fail on the last one.
                                    listener.onDeleteItem(items.get(pos));
                                    items.remove(pos);
                                    // onEmptyAdapter is called only when this delete leaves the
                                    // list empty, never with false.
                                    if (getItemCount() == 0)
                                        listener.onEmptyAdapter(true);
                                } else {
                                    String message = jsonObject.getString("message");
                                    Utility.showAlertDialog(context, "" + message);
                                }
                            } catch (Exception er) {
                                // Any exception raised while handling the response, including JSON
                                // parsing errors, ends in an alert showing its message.
                                Timber.e(er.getMessage(), "error");
                                Utility.showAlertDialog(context, "" + er.getMessage());
                            }
                            // Dismissed after either branch of the response handling, so a
                            // server-side refusal also closes the loading dialog.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFail(String errorMessage) {
                            progressDialog.dismiss();
                            Utility.showAlertDialog(context, "" + errorMessage);
                        }
                    });
                } else {
                    progressDialog.dismiss();
                    Utility.showAlertDialog(context, "" + context.getString(R.string.lbl_no_internet));
                }
            }
        });
    }
    public void showDialog() {
        // Builds a new title-less loading dialog on each call; making it non-cancelable keeps the
        // back button from closing it while the delete is pending.
        progressDialog = new Dialog(context, R.style.progressTheme);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_loading);
        progressDialog.show();
        progressDialog.setCancelable(false);
    }

}
