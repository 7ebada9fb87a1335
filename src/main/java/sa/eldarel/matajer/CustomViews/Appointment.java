/*
 * Holds a reservation date and time as two immutable strings, both set once by the constructor;
 * toString joins them with one space.
 */
package sa.eldarel.matajer.CustomViews;

// the reservation day and time chosen in BottomSheet_Appointments_Fragment, posted on the EventBus
public class Appointment {
    private final String selectedDate;
    private final String selecteReserveTime;

    public Appointment(String selectedDate, String selecteReserveTime) {
        this.selectedDate = selectedDate;
        this.selecteReserveTime = selecteReserveTime;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public String getSelecteReserveTime() {
        return selecteReserveTime;
    }

    @Override
    public String toString() {
        // The appointments sheet passes dates as yyyy-MM-dd, so the result is that date, a space,
        // then the time text exactly as the server listed it.
        return selectedDate + " " + selecteReserveTime;
    }
}
