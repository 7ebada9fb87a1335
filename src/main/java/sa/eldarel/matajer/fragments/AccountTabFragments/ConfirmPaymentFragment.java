/*
 * Shows a bank-transfer confirmation form for one order, loads the bank accounts the order can be
 * paid into, and uploads the transfer details with a receipt photo. When the arguments request it,
 * onCreateView reads the order id and fetches the accounts through getBanksAccounts, which fills
 * the list or shows an empty, error or offline state. A bank chosen in a bottom sheet arrives as a
 * BankAccount on the EventBus while the fragment is started, and a picked image comes back through
 * onActivityResult. Confirming checks the fields, and addBankTransfer compresses the image before
 * getConnectionWithDataLoad posts a multipart request and returns to the previous screen on
 * success.
 */
package sa.eldarel.matajer.fragments.AccountTabFragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.CustomViews.BottomSheet_Banks_Fragment;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.BankAccountAdapter;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.BankAccount;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.URL;
import sa.eldarel.matajer.webConnection.VolleyMultipartRequest;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class ConfirmPaymentFragment extends MyCallBackBasicFragment {


    View fragment;
    private TextView txtNumber;
    private EditText txtAmount, txtBankName , txtAccountOwnerName;
    private EditText txtDate;
    private LinearLayout btnConfirm;
    private TextView btn_skip;
    private ImageView imgFile;
    /**
     * Reused on every submit; onActivityResult stores the resized receipt file here, and
     * addBankTransfer reads it back through getImageFiles.
     */
    BankAccount account=new BankAccount();

    /**
     * Stays null until an image is picked and encoded, so the confirm handler uses it as the check
     * that a receipt exists; the upload itself sends the resized file, not this string.
     */
    private String imageBase64 = null;
    boolean isFromTransferToCompleteOrder = false;
    ArrayList<BankAccount> allBankAccounts = new ArrayList<>();
    private RecyclerView rvBankAccounts;
    private BankAccountAdapter adapter;
    LinearLayout noBanks;
    /**
     * Set only by onMessageEvent; confirming while it is null shows the first validation error.
     */
    private BankAccount selectedBank=null;

    LinearLayout pageContent;
    ConstraintLayout layoutNoInternet;
    private LinearLayout layoutSendConfirmationContent;
    private String orderId;
    /**
     * Used only for the label under the form; orderId is what goes into the request URLs.
     */
    private String order_number;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragment = inflater.inflate(R.layout.fragment_nav5_account_confirm_payment, container, false);
        rvBankAccounts = fragment.findViewById(R.id.rv_bankAccounts);
        txtNumber = fragment.findViewById(R.id.txt_number);
        txtAmount = fragment.findViewById(R.id.txt_amount);
        txtBankName = fragment.findViewById(R.id.txt_bank_name);
        shimmerFrameLayout = fragment.findViewById(R.id.shimmer_view_container);
        noBanks = fragment.findViewById(R.id.layout_no_banks);
        // Not focusable, so a tap opens the bank sheet instead of the keyboard, and the field can
        // only be filled from a bank choice.
        txtBankName.setClickable(true);
        txtBankName.setFocusable(false);
        txtBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheet_Banks_Fragment bottomSheet_banks_fragment = new BottomSheet_Banks_Fragment();
                Bundle bundle = new Bundle();
                // The sheet gets the list as it stands at the tap, so it is empty until
                // getBanksAccounts has succeeded.
                bundle.putSerializable("DATA",allBankAccounts);
                bottomSheet_banks_fragment.setArguments(bundle);
                bottomSheet_banks_fragment.show(getFragmentManager(),"");
            }
        });
        txtAccountOwnerName = fragment.findViewById(R.id.txt_account_owner_name);
        txtDate = fragment.findViewById(R.id.txt_date);
        // Same pattern as the bank field: the date can only come from the calendar dialog, which
        // keeps its yyyy-MM-dd format.
        txtDate.setClickable(true);
        txtDate.setFocusable(false);
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDateDialog(txtDate);
            }
        });
        imgFile = fragment.findViewById(R.id.img_file);
        imgFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen image is delivered to onActivityResult of this fragment.
                ImagePicker.create(ConfirmPaymentFragment.this).start();
            }
        });
        btnConfirm = fragment.findViewById(R.id.btn_confirm);
        btn_skip = fragment.findViewById(R.id.btn_skip);
        setupInternetConnection();
        setupPullToRefresh();

        layoutSendConfirmationContent = fragment.findViewById(R.id.layout_send_confirmation_content);
        // getArguments() must be non-null here. When IS_OPEN_CONFIRMATION is false the form stays
        // hidden and no bank accounts are requested.
        boolean open_view = getArguments().getBoolean("IS_OPEN_CONFIRMATION", false);
        isFromTransferToCompleteOrder = getArguments().getBoolean("IS_FROM_TRANSFER_TO_COMPLETE_ORDER", false);
        if (open_view) {
            layoutSendConfirmationContent.setVisibility(View.VISIBLE);
            // The order id arrives under the DATA key and is used both for listing accounts and in
            // the upload URL.
            orderId = getArguments().getString("DATA");
            order_number = getArguments().getString("order_number");
            Timber.d("orderId %s", orderId);
            layoutSendConfirmationContent.setVisibility(View.VISIBLE);
            txtNumber.setText(getString(R.string.lbl_order_id2) + " " + order_number);

            // The skip button only appears in the transfer-to-complete-order flow.
            if (isFromTransferToCompleteOrder == true) {
                btn_skip.setVisibility(View.VISIBLE);
            }else {
                btn_skip.setVisibility(View.GONE);
            }
            getBanksAccounts();
        }else {
            layoutSendConfirmationContent.setVisibility(View.GONE);
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order: bank, amount, owner name, date, then image. Only the
                // first failing one is reported, so a form missing both amount and date first
                // shows only the amount message.
                if (selectedBank == null) {
                    String message = "" + getString(R.string.transfer_err1);
                    Utility.showAlertDialog(getActivity(), message);
                }else if (txtAmount.getText().toString().isEmpty()){
                    String message = "" + getString(R.string.transfer_err3);
                    Utility.showAlertDialog(getActivity(), message);
                }else if (txtAccountOwnerName.getText().toString().isEmpty()){
                    String message = "" + getString(R.string.transfer_err4);
                    Utility.showAlertDialog(getActivity(), message);
                }else if (txtDate.getText().toString().isEmpty()){
                    String message = "" + getString(R.string.transfer_err5);
                    Utility.showAlertDialog(getActivity(), message);
                }else if (imageBase64 == null){
                    String message = "" + getString(R.string.transfer_err6);
                    Utility.showAlertDialog(getActivity(), message);
                }else {

                    // The empty-string prefix turns each value into a String, so a null orderId is
                    // sent as the text "null".
                    account.setOrderId("" + orderId);
                    account.setBank_account_id("" + selectedBank.getId());
                    // The number field is always set to "0"; the server request built later does
                    // not send it.
                    account.setNumber("0");
                    account.setAmount("" + txtAmount.getText());
                    account.setAccount_owner_name("" + txtAccountOwnerName.getText());
                    account.setDate("" + txtDate.getText().toString());
                    account.setImg(imageBase64);
                    addBankTransfer(account);
                }
            }
        });
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCallBackListener() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        return fragment;
    }

    private void setupPullToRefresh() {
        SwipeRefreshLayout pullToRefresh = fragment.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once; the shimmer and dialog handling in
                // getBanksAccounts covers the reload.
                pullToRefresh.setRefreshing(false);

                getBanksAccounts();
            }
        });
    }

    private void setupInternetConnection() {
        pageContent = fragment.findViewById(R.id.page_content);
        layoutNoInternet = fragment.findViewById(R.id.layout_no_internet);
        Button btnConnect = fragment.findViewById(R.id.btn_reconnect);
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both layouts are hidden before retrying; getBanksAccounts then shows pageContent
                // on success or brings the offline layout back if there is still no connection.
                layoutNoInternet.setVisibility(View.GONE);
                pageContent.setVisibility(View.GONE);
                getBanksAccounts();
            }
        });
    }

    /**
     * Runs after every successful fetch and builds a new adapter each time over the freshly parsed
     * list. With an empty list only the no-banks layout is changed, so the list keeps whatever
     * visibility it had before.
     */
    final void setupBankAccounts() {
        if (allBankAccounts!=null && allBankAccounts.size()>0) {
            Timber.d("allBankAccounts != null");
            noBanks.setVisibility(View.GONE);
            rvBankAccounts.setVisibility(View.VISIBLE);
            rvBankAccounts.setNestedScrollingEnabled(false);
            rvBankAccounts.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            adapter = new BankAccountAdapter(getActivity(), R.layout.row_bank_account2, allBankAccounts);
            rvBankAccounts.setAdapter(adapter);
        } else {
            noBanks.setVisibility(View.VISIBLE);

        }

    }

    public void showSelectDateDialog(EditText textView) {
        // A one-element array so the listener and the OK handler can update the same value from
        // inside anonymous classes.
        final String[] selected_time = {""};
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_choose_date);
        dialog.show();
        // Not cancelable, so the dialog closes only through the OK or cancel labels.
        dialog.setCancelable(false);
        CalendarView calendarView = dialog.findViewById(R.id.calendarView);
        // Today is both the preselected date and the latest selectable date
        Calendar mindate = Calendar.getInstance();
        // Adding zero days leaves the calendar at the current moment.
        mindate.add(Calendar.DATE, 0);

        // Locale.ENGLISH keeps the digits Western even when the app runs in Arabic, so the value
        // reaching the server has one fixed form.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Preselecting today means pressing OK without tapping a day still fills the field, for
        // example with today's date as 2024-03-05 style text.
        selected_time[0] = simpleDateFormat.format(mindate.getTime());

        // Days after today cannot be picked, so a transfer date can never lie in the future.
        calendarView.setMaximumDate(mindate);
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onDayClick(EventDay eventDay) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                selected_time[0] = simpleDateFormat.format(eventDay.getCalendar().getTime());
            }
        });

        TextView tvOk = dialog.findViewById(R.id.lbl_ok);
        TextView tvCancle = dialog.findViewById(R.id.lbl_cancle);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The field changes only on OK; cancel leaves any earlier date in place.
                textView.setText("" + selected_time[0]);

            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks connectivity first, then asks the server for the order's bank accounts. Every outcome
     * calls dismissDialog and stopShimmer from the base fragment, except a false status. That case
     * only shows the server message and leaves the page visibility as it was.
     */
    private void getBanksAccounts() {
        InternetConnectionChecker.isConnectedToInternet(getActivity(), isConnect -> {
            if (isConnect) {
                WebServiceFunctions.getMyBanksAccounts(
                        getActivity(),
                        orderId,

                        new OnFetchDataListener() {
                            @Override
                            public void onSuccess(String response) {
                                Timber.d("getBanksAccounts %s", response);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    boolean status = jsonObject.getBoolean("status");
                                    if (status) {

                                        JSONArray itemsJsonArr = jsonObject.getJSONArray("items");
                                        Gson gson = new Gson();
                                        // The anonymous TypeToken subclass keeps the generic
                                        // List<BankAccount> type, which Gson needs to build
                                        // BankAccount objects instead of plain maps.
                                        Type type = new TypeToken<List<BankAccount>>() {
                                        }.getType();

                                        // Replaces the list, so the bank sheet opened later
                                        // receives the new accounts.
                                        allBankAccounts = gson.fromJson(itemsJsonArr.toString(), type);
                                        setupBankAccounts();

                                        pageContent.setVisibility(View.VISIBLE);
                                    } else {
                                        String message = jsonObject.getString("message");
                                        Utility.showAlertDialog(getActivity(), "" + message);

                                    }
                                } catch (Exception ex) {
                                    // Any parsing failure, such as a missing items key, is handled
                                    // like an empty result: content hidden and the no-banks
                                    // message shown.
                                    Timber.e(ex, "error");
                                    pageContent.setVisibility(View.GONE);
                                    noBanks.setVisibility(View.VISIBLE);
                                }
                                dismissDialog();
                                stopShimmer();
                            }


                            @Override
                            public void onFail(String message) {
                                dismissDialog();
                                stopShimmer();
                                pageContent.setVisibility(View.GONE);
                                noBanks.setVisibility(View.VISIBLE);
                                Timber.d("////2**onError %s", message);

                            }
                        });
            } else {
                dismissDialog();
                stopShimmer();
                pageContent.setVisibility(View.GONE);
                layoutNoInternet.setVisibility(View.VISIBLE);

            }
        });


    }

    /**
     * Must run only after a receipt was picked, since it decodes the file stored on the account by
     * onActivityResult. The progress dialog shown here is dismissed on every exit path: size
     * rejection, no connection, or the response handlers of the upload.
     */
    private void addBankTransfer(BankAccount banl_account) {
        showDialog();
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isConnect) {
                if (isConnect) {

                    HashMap<String, byte[]> dataPartRequest = new HashMap<>();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Bitmap bitmap = BitmapFactory.decodeFile(banl_account.getImageFiles().getPath());
                    // Re-encodes as JPEG at quality 50 before measuring, so the size limit applies
                    // to what is actually sent rather than to the file on disk.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);

                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    // Integer division truncates to whole kilobytes. For example, 1,572,864 bytes
                    // gives 1536 KB and is rejected, while 1,049,599 bytes gives 1024 KB and still
                    // passes, because only values above 1024 are refused.
                    long imageFileSize = byteArray.length / 1024;

                    if (imageFileSize > 1024) {
                        String msg = "" + getString(R.string.lbl_transfer_img_hint2);
                        progressDialog.dismiss();
                        Utility.showAlertDialog(getActivity(), msg);
                    }else {

                        // The part name "photo" becomes both the form field and, in getByteData,
                        // the file name photo.jpg.
                        dataPartRequest.put("photo", byteArray);
                        getConnectionWithDataLoad(getActivity(), banl_account, dataPartRequest);
                    }
                } else {
                    progressDialog.dismiss();
                    Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
                }
            }
        });


    }

    private void getConnectionWithDataLoad(
            Context context,
            BankAccount banl_account,
            HashMap<String, byte[]> dataPartRequest) {

        // Posts to order/{orderId}/bankTransfer under the base URL. The text fields go in
        // getParams and the image in getByteData.
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, URL.BASE_URL + "order/" + banl_account.getOrderId() + "/bankTransfer", new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                // The body is decoded with the platform default charset before being parsed as
                // JSON.
                String resultResponse = new String(response.data);
                try {

                    JSONObject jsonObject = new JSONObject(resultResponse);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        String message = jsonObject.getString("message");
                        String msg = "" + getString(R.string.bank_transfer_successfull);
                        Utility.showSuccsesDialog(getActivity(), msg);
                        // Gives the success dialog one second on screen, ticking at 500 ms, before
                        // leaving the screen. The getActivity() check avoids calling onBackPressed
                        // once the fragment is detached.
                        new CountDownTimer(1000, 500) {
                            @Override
                            public void onTick(long l) {
                                Log.d("onTick %s", "" + l);
                            }

                            @Override
                            public void onFinish() {
                                Log.d("onFinish", "");
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                                // Posted even if the activity is already gone, so any subscriber
                                // to the "refresh_orders" string can reload its orders.
                                EventBus.getDefault().post("refresh_orders");
                            }
                        }.start();
                    } else {
                        String message = jsonObject.getString("message");

                        String message2 = "";
                        // Server validation errors are appended one per line. Message "Invalid"
                        // with errors ["a", "b"] shows "Invalid\na\nb\n".
                        if (jsonObject.has("errors")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("errors");
                            message2 = "\n";
                            for (int x = 0; x < jsonArray.length(); x++) {
                                message2 += jsonArray.getString(x) + "\n";
                            }
                        }

                        Utility.showAlertDialog(getActivity(), message + message2);

                    }
                } catch (Exception e) {
                    Timber.e(e,"error");
                    e.printStackTrace();
                    Utility.showAlertDialog(getActivity(), "" + e.getMessage());
                }
                // Reached after success, failure and parse errors alike, so the dialog from
                // addBankTransfer is always closed once a response arrives.
                progressDialog.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.showAlertDialog(getActivity(), "" + error.getMessage());
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> param = new HashMap<>();
                // Only these four text fields are sent; the order id travels in the URL and the
                // image as a file part.
                param.put("bank_account_id", banl_account.getBank_account_id());
                param.put("amount", banl_account.getAmount());
                param.put("account_owner_name", banl_account.getAccount_owner_name());
                param.put("date", banl_account.getDate());
                return param;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // Each entry becomes one file part named after its key with a .jpg suffix.
                for (String PName : dataPartRequest.keySet()) {

                    params.put(PName, new DataPart(PName + ".jpg", dataPartRequest.get(PName)));

                }
                return params;
            }

            @Override
            protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                // The server picks its message language from this header, matching the app's
                // current language.
                headers.put("Accept-Language", languageUtils.isArabic() ? "ar" : "en");
                // Needs a logged-in user in MyApp.USER, since the bearer token is read from it on
                // every send.
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
                return headers;
            }
        };

        // A 20-second timeout. A negative retry count leaves Volley no retry attempts, so a
        // timeout is reported to the error listener after the first try.
        volleyMultipartRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        20000,
                        -1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApp.getInstance().addToRequestQueue(volleyMultipartRequest);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only results that belong to the image picker; all other results go straight to
        // the base class below.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image image = ImagePicker.getFirstImageOrNull(data);
            if (image != null) {
                try {
                    // The resized copy is what gets encoded and later uploaded. The preview still
                    // shows the original file.
                    String resized = Utility.resizeAndCompressImageBeforeSend(getActivity(), image.getPath(), image.getName());
                    imageBase64 = Utility.encodeFileToBase64Binary(resized);
                    List<File> imageFiles = new ArrayList<>();
                    imgFile.setImageURI(Uri.fromFile(new File(image.getPath())));
                    imageFiles.add(new File(image.getPath()));
                    // Set after imageBase64, so the file for the upload is stored only when both
                    // the resize and the encoding succeeded.
                    account.setImageFiles(new File(resized));


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is limited to the started state, so bank choices posted while the fragment
        // is stopped are not delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BankAccount data) {

        if (data != null) {
            selectedBank = data;
            txtBankName.setText(data.getBank_name());
        }
    }
}
