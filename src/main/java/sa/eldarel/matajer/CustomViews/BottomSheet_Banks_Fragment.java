/*
 * Lists the BankAccount items passed under "DATA" through a BankAccountAdapter. Tapping a row
 * posts that BankAccount on the default EventBus and closes the sheet, while the close and OK
 * buttons only dismiss it.
 */
package sa.eldarel.matajer.CustomViews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.BankAccountAdapter;
import sa.eldarel.matajer.databinding.BottomSheetBanksBinding;
import sa.eldarel.matajer.models.BankAccount;

public class BottomSheet_Banks_Fragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetBanksBinding binding = BottomSheetBanksBinding.inflate(inflater, container, false);
        ArrayList<BankAccount> banks = (ArrayList<BankAccount>) getArguments().getSerializable("DATA");
        BankAccountAdapter adapter = new BankAccountAdapter(getContext(), R.layout.row_bank_account2, banks);
        // the chosen bank goes to the transfer form
        adapter.setListener(position -> {
            // position indexes the same list handed to the adapter, so the posted account is the
            // one from that row.
            EventBus.getDefault().post(banks.get(position));
            dismiss();
        });
        binding.rvBankAccounts.setAdapter(adapter);
        binding.btnClose.setOnClickListener(v -> dismiss());
        // OK posts nothing; an account is sent only by tapping its row.
        binding.btnOk.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
