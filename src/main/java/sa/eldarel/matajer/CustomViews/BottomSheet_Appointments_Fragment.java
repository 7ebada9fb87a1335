/*
 * Reads the Product from the arguments and builds a row of tappable day labels for the coming 30
 * days that fall on the product's reservation weekdays. It selects the first day automatically.
 * Each selected day asks the server for its free times and shows them through a fresh
 * AppointmentsAdapter. Save asks again with the chosen time, and only when the server still
 * accepts it does the sheet post an Appointment and dismiss. The fields selectedDate, selectedDay
 * and adapter are shared by both requests: selecting a day clears adapter, and save does nothing
 * until a new list has arrived.
 */
package sa.eldarel.matajer.CustomViews;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.productDetailsAdapter.AppointmentsAdapter;
import sa.eldarel.matajer.databinding.BottomSheetCalenderBinding;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ProductDetails.ReservationDays;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

// a reservable product's coming reservation days and each day's free times; the chosen one is posted as an Appointment
public class BottomSheet_Appointments_Fragment extends BottomSheetDialogFragment {
    private BottomSheetCalenderBinding binding;
    private AppointmentsAdapter adapter;
    /**
     * Read from the "DATA" argument; supplies the reservation weekdays and the id sent with both
     * requests.
     */
    private Product product;
    /**
     * The yyyy-MM-dd value of the highlighted day; late replies are checked against it, and save
     * sends it.
     */
    private String selectedDate;
    /**
     * The label currently drawn in the primary color, so the next selection can restore its normal
     * color.
     */
    private TextView selectedDay;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetCalenderBinding.inflate(inflater, container, false);
        AppConst.applyFont(false, getContext(), binding.getRoot());
        // The arguments must carry a Serializable Product under "DATA"; without arguments this
        // line throws.
        product = (Product) getArguments().getSerializable("DATA");
        binding.closeBtn.setOnClickListener(v -> dismiss());
        binding.btnSave.setOnClickListener(v -> save());
        // Runs last because its automatic click on the first day already uses binding and product.
        addDays();
        return binding.getRoot();
    }

    private void addDays() {
        // Weekday names are lowercased in English so they compare with the "EEEE" output below
        // regardless of how the server capitalizes them.
        List<String> days = new ArrayList<>();
        for (ReservationDays day : product.getReservationDays())
            days.add(day.getDay().toLowerCase(Locale.ENGLISH));
        // value is the date format sent to the server, name gives English weekday names for
        // matching, and label is the two-line text shown in the device's locale.
        SimpleDateFormat value = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat name = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat label = new SimpleDateFormat("EEE\nd MMM", Locale.getDefault());
        int padding = Utility.dpToPx(getContext(), 12);
        Calendar calendar = Calendar.getInstance();
        // Covers today plus the next 29 days; the calendar advances in the loop header, so the
        // continue below still moves on to the next day.
        for (int i = 0; i < 30; i++, calendar.add(Calendar.DAY_OF_MONTH, 1)) {
            // For example, if only "friday" is listed, only the Fridays in the window get a label
            // and every other day is skipped.
            if (!days.contains(name.format(calendar.getTime()).toLowerCase(Locale.ENGLISH)))
                continue;
            // A fresh local per day lets each label's click lambda keep its own date.
            String date = value.format(calendar.getTime());
            TextView day = new TextView(getContext());
            day.setGravity(Gravity.CENTER);
            day.setPadding(padding, padding, padding, padding);
            day.setText(label.format(calendar.getTime()));
            day.setOnClickListener(v -> selectDay((TextView) v, date));
            binding.calendarView.addView(day);
        }
        // The automatic click selects the first day and loads its times; with no matching day,
        // only the empty-state text appears and no request is sent.
        if (binding.calendarView.getChildCount() > 0)
            binding.calendarView.getChildAt(0).performClick();
        else
            binding.noAvailableTv.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the tapped label, forgets the previous day's times, then loads times for the new
     * date.
     */
    private void selectDay(TextView day, String date) {
        if (selectedDay != null)
            selectedDay.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor1));
        day.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        selectedDay = day;
        selectedDate = date;
        // Clearing adapter first makes save a no-op while the new day's list is still loading.
        adapter = null;
        binding.timeRv.setAdapter(null);
        // An empty time asks for the day's list of free times; save uses the same call with a
        // chosen time.
        WebServiceFunctions.getReservationDayPeriod(getContext(), product.getId(), date, "", new OnFetchDataListener() {
            @Override
            public void onSuccess(String result) {
                Timber.d("getReservationDayPeriod %s", result);
                // Replies can arrive out of order when days are tapped quickly, so a reply for a
                // day that is no longer selected is dropped.
                if (!date.equals(selectedDate))
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    List<String> times = new ArrayList<>();
                    // On success each item is a time string; otherwise times stays empty and the
                    // server's message becomes the visible empty-state text.
                    if (jsonObject.getBoolean("status")) {
                        JSONArray items = jsonObject.getJSONArray("items");
                        for (int i = 0; i < items.length(); i++)
                            times.add(items.getString(i));
                        binding.noAvailableTv.setText(R.string.lbl_no_appointments);
                    } else {
                        binding.noAvailableTv.setText(jsonObject.getString("message"));
                    }
                    binding.noAvailableTv.setVisibility(times.isEmpty() ? View.VISIBLE : View.GONE);
                    // An adapter is set even for an empty list, and save's count check then blocks
                    // saving.
                    adapter = new AppointmentsAdapter(getContext(), null);
                    adapter.setData(times);
                    binding.timeRv.setAdapter(adapter);
                } catch (Exception e) {
                    Timber.e(e, "error");
                }
            }

            @Override
            public void onFail(String error) {
                Utility.showAlertDialog(getContext(), error);
            }
        });
    }

    // the chosen time is checked once more: someone may have booked it meanwhile
    private void save() {
        // Nothing to save until the selected day's times have loaded and at least one exists.
        if (adapter == null || adapter.getItemCount() == 0)
            return;
        // Copied now so that tapping another day during the request cannot change what gets
        // posted.
        String date = selectedDate, time = adapter.getSelectedItem();
        WebServiceFunctions.getReservationDayPeriod(getContext(), product.getId(), date, time, new OnFetchDataListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A true status means the time is still free; otherwise the server's reason is
                    // shown and the sheet stays open.
                    if (jsonObject.getBoolean("status")) {
                        EventBus.getDefault().post(new Appointment(date, time));
                        dismiss();
                    } else {
                        Utility.showAlertDialog(getContext(), jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    Timber.e(e, "error");
                }
            }

            @Override
            public void onFail(String error) {
                Utility.showAlertDialog(getContext(), error);
            }
        });
    }
}
