/*
 * Connects AddAddressInformationsFragment to its layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and wires four click handlers to fragment
 * methods; unbind undoes all of this. The superclass binding runs first in the constructor and
 * last in unbind, so its fields exist before this class's own and are cleared after them. Listener
 * views are kept in fields only so that unbind can detach their listeners.
 */
package sa.eldarel.matajer.fragments.AddressFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment_ViewBinding;

public class AddAddressInformationsFragment_ViewBinding extends MyCallBackBasicFragment_ViewBinding {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private AddAddressInformationsFragment target;

    private View lblAddressCityView;

    private View lblAddressNeighborhoodsView;

    private View btnAddView;

    private View lblAddAddressFromMapView;

    public AddAddressInformationsFragment_ViewBinding(final AddAddressInformationsFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.lbl_address_title_static, "field 'titleTxt'", TextView.class);
        target.chooseNeighborhoodsLayout = Utils.findRequiredViewAsType(source, R.id.choose_neighborhoods_layout, "field 'chooseNeighborhoodsLayout'", RelativeLayout.class);
        target.ivCheckHome = Utils.findRequiredViewAsType(source, R.id.ivCheckHome, "field 'ivCheckHome'", ImageView.class);
        target.itemHome = Utils.findRequiredViewAsType(source, R.id.itemHome, "field 'itemHome'", LinearLayout.class);
        target.ivCheckOther = Utils.findRequiredViewAsType(source, R.id.ivCheckOther, "field 'ivCheckOther'", ImageView.class);
        // The layout id itemOthers feeds the field itemOther.
        target.itemOther = Utils.findRequiredViewAsType(source, R.id.itemOthers, "field 'itemOther'", LinearLayout.class);
        target.ivCheckWork = Utils.findRequiredViewAsType(source, R.id.ivCheckWork, "field 'ivCheckWork'", ImageView.class);
        target.itemWork = Utils.findRequiredViewAsType(source, R.id.itemWork, "field 'itemWork'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lbl_address_city, "method 'onCityClick'");
        lblAddressCityView = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // first, so the fragment method runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCityClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lbl_address_neighborhoods, "method 'onNeighborhoodClick'");
        lblAddressNeighborhoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNeighborhoodClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddClick'");
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lbl_add_addressFromMap, "method 'goToAddNewAddressFromMap'");
        lblAddAddressFromMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToAddNewAddressFromMap();
            }
        });
    }

    @Override
    public void unbind() {
        AddAddressInformationsFragment target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields stops it holding views after its view is gone.
        target.titleTxt = null;
        target.chooseNeighborhoodsLayout = null;
        target.ivCheckHome = null;
        target.itemHome = null;
        target.ivCheckOther = null;
        target.itemOther = null;
        target.ivCheckWork = null;
        target.itemWork = null;

        // Each listener is removed so the views no longer reference the fragment through it.
        lblAddressCityView.setOnClickListener(null);
        lblAddressCityView = null;
        lblAddressNeighborhoodsView.setOnClickListener(null);
        lblAddressNeighborhoodsView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        lblAddAddressFromMapView.setOnClickListener(null);
        lblAddAddressFromMapView = null;

        super.unbind();
    }
}
