/*
 * Shows the user's saved delivery addresses in a paged list, loads them from a web service and,
 * when opened for selection, returns the chosen address to the calling activity. onResume resets
 * paging and calls getDeliveryAddresses for page 1. The success handler parses the JSON, records
 * lastPage and passes the parsed list to setupAddress, which fills the adapter for a first page
 * and appends for later pages. A scroll listener requests the next page once the last row is
 * visible and page is below lastPage, and isLoading stops it from starting overlapping requests.
 * Pull-to-refresh restarts from page 1, and handleBack puts the selected address (plus any deleted
 * one) into the activity result.
 */
package sa.eldarel.matajer.fragments.AddressFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.adapters.addressAdapters.MyAddressesAdapter;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.DeliveryAddress;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.LEFT_LOCATION;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class AddressFragment extends MyCallBackBasicFragment {

    public AddressFragment() {
    }

    private MyAddressesAdapter adapter;
    RecyclerView rv_address;
    ConstraintLayout layout_empty_address;
    /**
     * Holds the list handed to the adapter on a non-empty first page; it is set to null when the
     * adapter reports it became empty, and handleBack treats null as the "empty" case.
     */
    ArrayList<DeliveryAddress> allUserAddress = new ArrayList<>();
    RelativeLayout layout_address;
    /**
     * Set when the user leaves for the add-address screen and never reset, so every later
     * non-empty first-page load preselects row 0.
     */
    private boolean isAddeddClicked = false;
    /**
     * Last address the adapter reported as deleted; only the most recent one is kept and sent back
     * with the selection.
     */
    private DeliveryAddress deletedAddress;
    /**
     * Re-read from the arguments on every resume and used to preselect the matching row.
     */
    private DeliveryAddress selectedAddress;
    FloatingActionButton btn_add_address1;
    Button btn_add_address2;
    Button btn_confirm_address;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read from the arguments only when a non-empty first page arrives; until then it is false and
     * handleBack does nothing.
     */
    private boolean isToSelectAddress;
    /**
     * True from the start of a request and cleared only after a successful response is parsed; the
     * scroll listener requests no further pages while it is true.
     */
    boolean isLoading = false;
    /**
     * Decides whether setupAddress replaces the list and rebinds listeners (true) or appends rows
     * (false).
     */
    private boolean isFirstPage = true;
    /**
     * Last page number reported by the server; paging stops once page reaches it.
     */
    int lastPage = 1;
    int page = 1;
    private LinearLayoutManager layout;
    /**
     * Index replaced by updateDeliveryAddresses; it is never assigned here, so it stays 0.
     */
    int selectedPos;
    View fragment;
    ConstraintLayout layoutNoInternet;
    LinearLayout pageContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onOptionsItemSelected receives the toolbar home button.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragment = inflater.inflate(R.layout.fragment_nav5_account_addresses, container, false);
        rv_address = fragment.findViewById(R.id.rv_address);
        layout_empty_address = fragment.findViewById(R.id.layout_empty_address);
        layout_address = fragment.findViewById(R.id.layout_address);
        swipeRefreshLayout = fragment.findViewById(R.id.pullToRefresh);
        btn_confirm_address = fragment.findViewById(R.id.btn_confirm_address);
        btn_add_address1 = fragment.findViewById(R.id.btn_add_address1);
        btn_add_address2 = fragment.findViewById(R.id.btn_add_address2);
        // Assigned to a field declared in the base class, not in this class.
        shimmerFrameLayout = fragment.findViewById(R.id.shimmer_view_container);

        // The adapter must exist before any network response reaches setupAddress, which calls it
        // directly.
        initAddressRecyclerview();
        setupInternetConnection();


        btn_add_address1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAddNewAddressPage();
            }
        });

        btn_add_address2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAddNewAddressPage();
            }
        });


        setupPullToRefresh();

        return fragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initAddressRecyclerview() {
        layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_address.setLayoutManager(layout);
        // The last flag is true only when the app settings' isInternational value equals 1.
        adapter = new MyAddressesAdapter(getActivity(), R.layout.row_address, preferencesHelper.getAppSettingContent().isInternational() == 1);
        rv_address.setAdapter(adapter);
    }


    private void setupPullToRefresh() {
        final SwipeRefreshLayout pullToRefresh = fragment.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is cleared at once rather than when loading ends;
                // resetting page and isFirstPage makes setupAddress replace the list instead of
                // appending to it.
                pullToRefresh.setRefreshing(false);
                page = 1;
                isFirstPage = true;
                getDeliveryAddresses(page);
            }
        });
    }

    private void setupInternetConnection() {
        pageContent = fragment.findViewById(R.id.page_content);
        layoutNoInternet = fragment.findViewById(R.id.layout_no_internet);
        Button btnReconnect = fragment.findViewById(R.id.btn_reconnect);
        // Both the offline view and the content are hidden; the content becomes visible again only
        // after a page is parsed successfully.
        btnReconnect.setOnClickListener(v -> {
            layoutNoInternet.setVisibility(View.GONE);
            pageContent.setVisibility(View.GONE);
            getDeliveryAddresses(1);
        });
    }

    private void goToAddNewAddressPage() {
        // onResume reloads page 1 when the user comes back, and this flag then makes that load
        // select row 0.
        isAddeddClicked = true;
        Intent intent = new Intent(getActivity(), OnePageActivity.class);
        intent.putExtra("FRAGMENT_TYPE", 22);
        startActivity(intent);

    }


    @Override
    public void onResume() {
        super.onResume();
        // The fragment must be created with arguments, since a null result from getArguments()
        // would throw here.
        selectedAddress = (DeliveryAddress) getArguments().getSerializable("selectedAddress");
        page = 1;
        isFirstPage = true;
        // Runs on every resume, including the return from the add-address screen, so the list is
        // always refetched.
        getDeliveryAddresses(1);
    }


    private void setupAddress(ArrayList<DeliveryAddress> allUserAddress) {


        if (isFirstPage) {


            // An empty first page only switches to the empty layout; the adapter and
            // this.allUserAddress keep their previous contents.
            if (allUserAddress.size() == 0) {
                layout_address.setVisibility(View.GONE);
                layout_empty_address.setVisibility(View.VISIBLE);
            } else {
                this.allUserAddress = allUserAddress;
                isToSelectAddress = getArguments().getBoolean("IS_TO_SELECT_ADDRESS", false);
                adapter.setData(this.allUserAddress, isToSelectAddress);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                layout_address.setVisibility(View.VISIBLE);
                layout_empty_address.setVisibility(View.GONE);

                if (isToSelectAddress && this.allUserAddress.size() > 0) {
                    btn_confirm_address.setVisibility(View.VISIBLE);
                    layout_empty_address.setVisibility(View.GONE);
                }

                // Example: after returning from the add screen, row 0 is selected; otherwise
                // indexOf matches via DeliveryAddress.equals and gives -1 when the stored address
                // is not in the list.
                if (isAddeddClicked) {
                    adapter.setSelectedPosition(0);
                } else if (selectedAddress != null) {
                    adapter.setSelectedPosition(this.allUserAddress.indexOf(selectedAddress));
                }
            }


            // The listener and the confirm button are bound again on every first-page load,
            // whether or not the page was empty.
            adapter.setListener(new MyAddressesAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    Timber.d("onItemSelected");
                }

                @Override
                public void onEmptyAdapter(boolean isEmpty) {
                    if (isEmpty) {
                        Timber.d("onEmptyAdapter");
                        layout_address.setVisibility(View.GONE);
                        layout_empty_address.setVisibility(View.VISIBLE);
                        // Null marks that the last address was removed, so handleBack returns
                        // "adapter" = "empty"; the sticky empty DeliveryAddress reaches EventBus
                        // subscribers even if they register later.
                        AddressFragment.this.allUserAddress = null;
                        EventBus.getDefault().postSticky(new DeliveryAddress());

                    }
                }

                @Override
                public void onDeleteItem(DeliveryAddress address) {
                    deletedAddress = address;
                }
            });


            btn_confirm_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBack();
                }
            });
        } else {
            adapter.addAll(allUserAddress); // the adapter's list is this.allUserAddress
        }


        // A new scroll listener is added on each call to setupAddress, that is, on every
        // successful page.
        rv_address.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = layout.getItemCount();
                int pastVisiblesItems = layout.findLastVisibleItemPosition();

                // load the next page once the last item becomes visible
                if (!isLoading) {
                    if (totalItemCount > 0) {
                        // Example: 10 rows with the last visible index 9 gives --totalItemCount ==
                        // 9; with page 1 and lastPage 3, page 2 is requested and page becomes 2.
                        if (--totalItemCount == pastVisiblesItems && page < lastPage) {
                            // Cleared before the request so the result is appended rather than
                            // replacing the list.
                            isFirstPage = false;
                            getDeliveryAddresses(++page);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Timber.d("onOptionsItemSelected");
        switch (item.getItemId()) {
            case android.R.id.home:
                // super.onOptionsItemSelected still runs after handleBack, because the switch only
                // breaks.
                handleBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleBack() {
        Timber.d("handleBack");
        // Outside selection mode nothing happens here, and the activity handles the home press by
        // itself.
        if (isToSelectAddress) {
            if (allUserAddress == null) {
                Intent intent = new Intent();
                intent.putExtra("adapter", "empty");
                // Result code 1 is used both for an empty list and for a real selection; callers
                // tell them apart by the extras.
                getActivity().setResult(1, intent);
            } else {
                if (allUserAddress != null && allUserAddress.size() > 0)
                    if (adapter.getSelectedPosition() != -1) {
                        Intent intent = new Intent();
                        intent.putExtra("DATA", allUserAddress.get(adapter.getSelectedPosition()));
                        if (deletedAddress != null)
                            intent.putExtra("deletedAddress", deletedAddress);
                        getActivity().setResult(1, intent);
                    }
            }
            getActivity().onBackPressed();
        }
    }


    private void getDeliveryAddresses(int page) {
        // Set before the connectivity check, so it stays true on any path that does not parse a
        // page.
        isLoading = true;
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isConnected) {
                if (isConnected) {
                    WebServiceFunctions.getDeliveryAddresses(getActivity(), page, new OnFetchDataListener() {
                        @Override
                        public void onSuccess(String result) {
                            Timber.d("getDeliveryAddresses %s", result);
                            try {
                                // requireContext throws when the fragment is detached, and the
                                // catch below handles it like a parse error.
                                WebServiceFunctions.setWhereUserLeft(requireContext(), LEFT_LOCATION.ADDRESS);
                                JSONObject rootObj = new JSONObject(result);
                                // Expected shape: boolean "status", "pagination_data" with
                                // "lastPage", and an "items" array; a missing key throws
                                // JSONException, handled below.
                                boolean status = rootObj.getBoolean("status");
                                if (status) {
                                    JSONObject paginationData = rootObj.getJSONObject("pagination_data");
                                    lastPage = paginationData.getInt("lastPage");
                                    JSONArray addressArray = rootObj.getJSONArray("items");
                                    // The anonymous TypeToken subclass carries the generic List
                                    // type that Gson needs to build DeliveryAddress elements.
                                    ArrayList<DeliveryAddress> addresses = new Gson().fromJson(addressArray.toString(), new TypeToken<List<DeliveryAddress>>() {
                                    }.getType());
                                    // Cleared before setupAddress, so the scroll listener it adds
                                    // can request the next page right away.
                                    isLoading = false;
                                    pageContent.setVisibility(View.VISIBLE);
                                    setupAddress(addresses);

                                } else {
                                    // A false status only shows the server message; the visibility
                                    // of the content is left unchanged.
                                    String message = rootObj.getString("message");
                                    Utility.showAlertDialog(getActivity(), message + "");
                                }
                            } catch (Exception e) {
                                Timber.e(e, "error");
                                e.printStackTrace();
                                // Any parse or runtime error swaps the content for the
                                // empty-address layout.
                                pageContent.setVisibility(View.GONE);
                                layout_empty_address.setVisibility(View.VISIBLE);
                            }
                            // Reached after success, a false status and caught exceptions alike,
                            // so the loading indicators always stop.
                            dismissDialog();
                            stopShimmer();
                        }

                        @Override
                        public void onFail(String errorCode) {

                            dismissDialog();
                            stopShimmer();
                            pageContent.setVisibility(View.GONE);
                            layout_empty_address.setVisibility(View.VISIBLE);
                            Timber.d("////2**onError %s", errorCode);


                        }
                    });
                } else {
                    dismissDialog();
                    stopShimmer();
                    pageContent.setVisibility(View.GONE);
                    // The no-internet layout is shown here, and its reconnect button retries page
                    // 1.
                    layoutNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void updateDeliveryAddresses(DeliveryAddress address) {
        // The dialog opened here is closed through progressDialog on every path below.
        showDialog();
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isConnected) {
                if (isConnected) {
                    WebServiceFunctions.updateDeliveryAddresses(getActivity(), address, new OnFetchDataListener() {
                        @Override
                        public void onSuccess(String result) {
                            Timber.d("updateDeliveryAddresses %s", result);
                            try {
                                JSONObject rootObj = new JSONObject(result);
                                boolean status = rootObj.getBoolean("status");
                                if (status) {
                                    String message = rootObj.getString("message");
                                    Utility.showSuccsesDialog(getActivity(), message);
                                    // On success "items" is one address object, not an array.
                                    JSONObject obj = rootObj.getJSONObject("items");
                                    DeliveryAddress addresses = new Gson().fromJson(obj.toString(), DeliveryAddress.class);
                                    // Replaces the row at selectedPos with the server's version;
                                    // an index outside the list throws and is shown as an alert by
                                    // the catch.
                                    allUserAddress.set(selectedPos, addresses);
                                    adapter.notifyItemChanged(selectedPos);
                                    adapter.notifyDataSetChanged();


                                } else {
                                    String message = rootObj.getString("message");
                                    Utility.showAlertDialog(getActivity(), message + "");
                                }
                            } catch (Exception e) {
                                Timber.e(e, "error");
                                // The exception message is shown to the user; "+ ''" turns a null
                                // message into the text "null".
                                Utility.showAlertDialog(getActivity(), e.getMessage() + "");
                            }
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFail(String errorCode) {
                            progressDialog.dismiss();
                            // A failed request and a missing connection both show the same
                            // no-internet message.
                            Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet) + "");
                        }
                    });
                } else {
                    progressDialog.dismiss();
                    Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet) + "");
                }
            }
        });
    }


}
