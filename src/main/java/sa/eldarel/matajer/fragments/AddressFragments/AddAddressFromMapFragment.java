/*
 * Lets the user pick a point on a map, either for a new or existing DeliveryAddress or for a
 * caller that only wants coordinates. The map opens on the address's saved point when it has one.
 * The point updates each time the camera comes to rest, and onNextClick sends it through the
 * callback listener. The fragment forwards its lifecycle calls to the MapView, which needs them to
 * load and release the map.
 */
package sa.eldarel.matajer.fragments.AddressFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import sa.eldarel.matajer.databinding.FragmentAddAddressFromMapBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.DeliveryAddress;

public class AddAddressFromMapFragment extends MyCallBackBasicFragment {

    private FragmentAddAddressFromMapBinding binding;
    private DeliveryAddress address;
    // the point under the map's centre pin; Riyadh until the address or the map gives one
    private LatLng point = new LatLng(24.7136, 46.6753);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddAddressFromMapBinding.inflate(inflater, container, false);
        // Arguments must be set; HAS_DATA decides whether DATA holds an address to edit.
        address = getArguments().getBoolean("HAS_DATA") ? (DeliveryAddress) getArguments().getSerializable("DATA") : new DeliveryAddress();
        // A saved point is used only when both coordinates are non-zero.
        if (address.getLat() != 0.0 && address.getLng() != 0.0)
            point = new LatLng(address.getLat(), address.getLng());

        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this::onMapReady);
        binding.btnNext.setOnClickListener(v -> onNextClick());
        return binding.getRoot();
    }

    private void onMapReady(GoogleMap map) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
        // The point is read only once the camera stops, so it follows where the map finally rests,
        // not each frame of a drag.
        map.setOnCameraIdleListener(() -> point = map.getCameraPosition().target);
    }

    private void onNextClick() {
        // A calling activity exists only when this screen was opened for a result.
        if (requireActivity().getCallingActivity() != null) {
            // the address form asked for a point only
            Intent result = new Intent();
            // The coordinates are sent as latitude and longitude joined by an underscore, e.g.
            // 21.5_39.2.
            result.putExtra("result", point.latitude + "_" + point.longitude);
            getCallBackListener().onCallBack(46, result);
        } else {
            // The setters take strings, so each double is turned into its text form.
            address.setLat("" + point.latitude);
            address.setLng("" + point.longitude);
            getCallBackListener().onCallBack(21, address);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        binding.mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        binding.mapView.onDestroy();
        super.onDestroyView();
    }
}
