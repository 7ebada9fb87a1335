/*
 * Builds its radio buttons at runtime from SORTING and the parallel sorting_labels string array.
 * It skips the key equal to tabType and checks the key equal to sortingBy. A tap posts an
 * OptionContent holding the key's index and the key itself, then dismisses.
 */
package sa.eldarel.matajer.CustomViews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.ProductDetails.OptionContent;
import sa.eldarel.matajer.utility.AppConst;

// Arguments: "tabType" (a list already in that order leaves that choice out), "sortingBy" (the current one);
// posts the chosen orderBy as an OptionContent
public class BottomSheet_Sorting_Fragment extends BottomSheetDialogFragment {
    /**
     * The order must match R.array.sorting_labels entry by entry, since labels[i] is the text for
     * SORTING[i]; that array needs at least five entries.
     */
    public static final String[] SORTING = {"newest", "mostOrdered", "topRated", "lowPrice", "highPrice"};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_sorting, container, false);
        RadioGroup group = view.findViewById(R.id.rg_sort);
        String tabType = getArguments().getString("tabType");
        String sortingBy = getArguments().getString("sortingBy", "");
        String[] labels = getResources().getStringArray(R.array.sorting_labels);
        for (int i = 0; i < SORTING.length; i++) {
            // With tabType "newest", four buttons appear, and their ids stay 1 to 4, their
            // positions in SORTING.
            if (SORTING[i].equals(tabType)) continue;
            RadioButton button = new RadioButton(getContext());
            button.setText(labels[i]);
            button.setTag(SORTING[i]);
            group.addView(button);
            button.setChecked(SORTING[i].equals(sortingBy));
            // The lambda needs an effectively final copy; id is the position in SORTING, not among
            // the buttons shown.
            int id = i;
            button.setOnClickListener(v -> {
                EventBus.getDefault().post(new OptionContent(id, SORTING[id]));
                dismiss();
            });
        }
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        AppConst.applyFont(false, getContext(), view);
        return view;
    }
}
