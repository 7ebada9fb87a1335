/*
 * Shows the number of an order that was just placed, taken from the "DATA" argument. It offers
 * three ways on, and each one posts a plain string on EventBus for whichever subscriber handles
 * navigation. The "IS_OPEN_CONFIRMATION" flag defaults to false and decides whether the payment
 * button and the second status label appear.
 */
package sa.eldarel.matajer.fragments.CartTabFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import sa.eldarel.matajer.databinding.FragmentOrderSuccessBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Order.Order;
import sa.eldarel.matajer.utility.AppConst;

public class OrderSuccessFragment extends MyCallBackBasicFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOrderSuccessBinding binding = FragmentOrderSuccessBinding.inflate(inflater, container, false);
        Order order = (Order) getArguments().getSerializable("DATA");
        boolean isBankTransfer = getArguments().getBoolean("IS_OPEN_CONFIRMATION", false);
        AppConst.applyFont(true, getActivity(), binding.orderNoTv);
        binding.orderNoTv.setText(order.getOrder_number());
        // a bank transfer order waits for the transfer's receipt
        binding.btnGoToPayment.setVisibility(isBankTransfer ? View.VISIBLE : View.GONE);
        binding.lblOrderStatus2.setVisibility(isBankTransfer ? View.VISIBLE : View.GONE);
        // The payment message packs the id and the order number into one string. An order with id
        // 15 and number "A100" posts "go_to_payment&&15##A100", and the two separators set the id
        // apart from the number.
        binding.btnGoToPayment.setOnClickListener(v ->
                EventBus.getDefault().post("go_to_payment&&" + order.getId() + "##" + order.getOrder_number()));
        binding.btnOrders.setOnClickListener(v -> EventBus.getDefault().post("my_orders"));
        binding.btnBackHome.setOnClickListener(v -> EventBus.getDefault().post("nav_home"));
        return binding.getRoot();
    }
}
