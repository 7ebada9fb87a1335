/*
 * Loads the user's notifications page by page from the web service, groups each batch by creation
 * date into sections of a SectionedRecyclerViewAdapter, and routes taps to other screens. The
 * fields page, lastPage, isFirstPage and isLoading are shared between the fetch, scroll and
 * refresh code. Pull-to-refresh resets to page 1 with isFirstPage true, so the reply clears all
 * sections. Scrolling to the bottom advances page with isFirstPage false, so the reply's sections
 * are appended. isLoading stops the scroll listener from firing another request while one is in
 * flight. Tapping an "fcm" notification also marks it read on the server and redraws that row.
 */
package sa.eldarel.matajer.fragments.AccountTabFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.MainActivity;
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.adapters.NotificationSection;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.UserNotification;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class NotificationsFragment extends MyCallBackBasicFragment implements NotificationSection.ClickListener
{
    View fragment;
    private RecyclerView rvNotification;
    /**
     * Holds one section per date group; it is cleared on a first-page reply and only added to on
     * later pages.
     */
    private SectionedRecyclerViewAdapter sectionedAdapter;

    /**
     * page is the last page requested and lastPage comes from the server's pagination_data. Both
     * start at 1, so no scroll paging happens until a reply raises lastPage.
     */
    int page = 1, lastPage = 1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True makes the next reply replace all sections, false makes it append. Scrolling sets it
     * false and refresh sets it back to true.
     */
    private boolean isFirstPage = true;
    /**
     * Set by both the list fetch and readNotification; onScrolled requests no page while it is
     * true.
     */
    boolean isLoading = false;

    //vars
    ArrayList<UserNotification> allUserNotifications = new ArrayList<>();

    private LinearLayout layoutNoNotifications;

    FrameLayout pageContent;
    ConstraintLayout layoutNoInternet;

    @Override
    public void onStart()
    {
        super.onStart();
        Timber.d("onStart");

        // Shows the toolbar and hides the navigation only while the MainActivity host reports
        // mIsRunning.
        if (((MainActivity) getActivity()).mIsRunning) {
            ((MainActivity) getActivity()).showToolbar();
            ((MainActivity) getActivity()).hideNavigation();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        fragment = inflater.inflate(R.layout.fragment_nav5_account_notifications, container, false);

        layoutNoNotifications = fragment.findViewById(R.id.layout_no_notifications);
        rvNotification = fragment.findViewById(R.id.rv_notification);

        shimmerFrameLayout = fragment.findViewById(R.id.shimmer_view_container);

        setupInternetConnection();

        // This same instance is handed to the RecyclerView in initRv and read by the scroll
        // listener in handlePaging, so it must exist before both.
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        // The adapter must exist before the first reply arrives, because the reply calls
        // removeAllSections and addSection on it.
        initRv();
        getAllNotifications(page);
        setupPullToRefresh();
        handlePaging();

        return fragment;
    }

    private void initRv()
    {
        sectionedAdapter = new SectionedRecyclerViewAdapter();
        rvNotification.setLayoutManager(linearLayoutManager);
        rvNotification.setAdapter(sectionedAdapter);
    }

    private void setupInternetConnection() {
        pageContent = fragment.findViewById(R.id.page_content);
        layoutNoInternet = fragment.findViewById(R.id.layout_no_internet);
        Button btnReconnect = fragment.findViewById(R.id.btn_reconnect);
        btnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutNoInternet.setVisibility(View.GONE);
                pageContent.setVisibility(View.GONE);
                // Retries the current page value, not page 1, and keeps whatever isFirstPage
                // holds.
                getAllNotifications(page);
            }
        });
    }

    /**
     * Groups by the creation date formatted as dd.MM.yyyy. The LinkedHashMap keeps first-seen
     * order, so sections follow the server's item order. For example, two items from one day
     * followed by one from the next day give two sections in that order.
     */
    void setData(List<UserNotification> userNotificationList) {

        // Runs even for an empty later batch; the loops then add nothing, but the list is still
        // made visible.
        layoutNoNotifications.setVisibility(View.GONE);
        rvNotification.setVisibility(View.VISIBLE);

        Map<String, List<UserNotification>> userNotificationsGroupedByDate = new LinkedHashMap<>();

        for (UserNotification userNotification : userNotificationList) {
            String date = userNotification.getCreatedAt();
            date = Utility.formatStringDate(date, "dd.MM.yyyy");

            // Grouping covers only the batch passed in, and addSection does not merge with
            // sections already in the adapter, so a date spanning two pages appears as two
            // sections.
            if (userNotificationsGroupedByDate.containsKey(date)) {
                List<UserNotification> tempList = userNotificationsGroupedByDate.get(date);
                if (tempList != null) {
                    tempList.add(userNotification);
                }
            } else {
                List<UserNotification> tempList = new ArrayList<>();
                tempList.add(userNotification);
                userNotificationsGroupedByDate.put(date, tempList);
            }
        }

        for (Map.Entry<String, List<UserNotification>> entry : userNotificationsGroupedByDate.entrySet()) {
            if (entry.getValue().size() > 0) {
                sectionedAdapter.addSection(new NotificationSection(entry.getKey(), entry.getValue(), this));
            }
        }

        sectionedAdapter.notifyDataSetChanged();
    }

    /**
     * Expects a reply shaped like {"status":true,"items":[...],"pagination_data":{"lastPage":N}}.
     * isLoading is set before the request so the scroll listener waits for the reply.
     */
    private void getAllNotifications(int page) {
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isConnected) {
                if (isConnected) {
                    isLoading = true;
                    WebServiceFunctions.getAllNotifications(preferencesHelper, getActivity(), page, new OnFetchDataListener()
                    {
                        @Override
                        public void onSuccess(String response)
                        {
                            Timber.d("Notification_onSuccess %s", response);
                            try {
                                JSONObject object = new JSONObject(response);

                                if (object.getBoolean("status")) {
                                    JSONArray itemsArray = object.getJSONArray("items");

                                    JSONObject jsonObject = object.getJSONObject("pagination_data");
                                    // Updated on every successful reply so the scroll listener
                                    // knows when to stop asking for pages.
                                    lastPage = jsonObject.getInt("lastPage");

                                    Gson gson = new Gson();
                                    ArrayList<UserNotification> notifications = gson.fromJson(itemsArray.toString(), new TypeToken<List<UserNotification>>() {
                                    }.getType());

                                    // On a later page, the batch is added to the full list and
                                    // only the new notifications become new sections.
                                    if (!isFirstPage) {
                                        allUserNotifications.addAll(notifications);
                                        setData(notifications);
                                    } else {
                                        // a first page replaces whatever was shown before
                                        sectionedAdapter.removeAllSections();
                                        if (notifications.size() > 0) {
                                            allUserNotifications = notifications;
                                            setData(allUserNotifications);
                                            pageContent.setVisibility(View.VISIBLE);
                                            layoutNoNotifications.setVisibility(View.GONE);
                                        } else {
                                            layoutNoNotifications.setVisibility(View.VISIBLE);
                                            pageContent.setVisibility(View.GONE);
                                        }
                                    }
                                    pageContent.setVisibility(View.VISIBLE);
                                    // Clearing the flag lets the scroll listener request the next
                                    // page.
                                    isLoading = false;
                                } else {
                                    String message = object.getString("message");
                                    Utility.showAlertDialog(getActivity(), "" + message);
                                }
                            } catch (Exception e) {
                                Timber.e(e, "error");
                                e.printStackTrace();
                                // Malformed JSON or a missing key swaps the content for the empty
                                // layout.
                                pageContent.setVisibility(View.GONE);
                                layoutNoNotifications.setVisibility(View.VISIBLE);
                            }
                            dismissDialog();
                            stopShimmer();
                        }

                        @Override
                        public void onFail(String serverMessage)
                        {
                            isLoading = false;
                            if (!isFirstPage) {
                                // Rolls the field back because the scroll listener had already
                                // advanced it. For example, if page 3 fails, page returns to 2 and
                                // the next scroll to the bottom asks for page 3 again. The
                                // unqualified page here is the method parameter.
                                NotificationsFragment.this.page = page - 1;
                            }
                            dismissDialog();
                            stopShimmer();
                            // Shows the empty layout, not the offline one, for a server failure.
                            pageContent.setVisibility(View.GONE);
                            layoutNoNotifications.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    dismissDialog();
                    stopShimmer();
                    pageContent.setVisibility(View.GONE);
                    // The reconnect button reverses this and retries the same page.
                    layoutNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * pos is the row's position inside its section, not in the whole list, so only that row is
     * redrawn through the section's own adapter. The local is_seen flag changes only when the
     * server answers with status true.
     */
    private void readNotification(final UserNotification userNotification, final NotificationSection section, final int pos) {
        showDialog();
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isConnected) {
                if (isConnected) {
                    // This also pauses scroll paging until the reply arrives.
                    isLoading = true;

                    // Integer.parseInt requires getId() to be a decimal integer string.
                    WebServiceFunctions.readNotifications(preferencesHelper, getActivity(), Integer.parseInt(userNotification.getId()), new OnFetchDataListener()
                    {
                        @Override
                        public void onSuccess(String response)
                        {
                            Timber.d("Notification_onSuccess %s", response);
                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.getBoolean("status")) {
                                    userNotification.setIs_seen(1);
                                    sectionedAdapter.getAdapterForSection(section).notifyItemChanged(pos);
                                }
                            } catch (Exception e) {
                                Timber.e(e, "error");
                                e.printStackTrace();
                            }
                            isLoading = false;
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFail(String serverMessage)
                        {
                            progressDialog.dismiss();
                        }
                    });
                } else {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * setup the pull to refresh and the action of it
     */
    private void setupPullToRefresh() {
        final SwipeRefreshLayout pullToRefresh = fragment.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //stop the animation of reload
                pullToRefresh.setRefreshing(false);
                // Resetting both makes the reply clear all sections and rebuild from the first
                // page.
                isFirstPage = true;
                page = 1;
                //send get request to get all notifications
                getAllNotifications(page);
            }
        });
    }

    /**
     * Requests the next page when the last item becomes visible, no request is in flight, and page
     * is below lastPage. For example, with 20 items the last visible position must be 19; with
     * page 2 and lastPage 2, nothing is requested.
     */
    private void handlePaging() {
        rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Timber.d("onScrolled");
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItems = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading && totalItemCount > 0) {
                    if ((totalItemCount - 1) == lastVisibleItems) {
                        if (page < lastPage) {
                            // Set before the request so its reply appends rather than replaces.
                            isFirstPage = false;
                            page += 1;
                            getAllNotifications(page);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    /**
     * An "fcm" tap marks the notification read and then carries on to the model routing, so one
     * tap can both mark it read and navigate. A null model stops after the read request. A product
     * goes to callback 41. An order or bankTransfer opens OnePageActivity with FRAGMENT_TYPE 38 or
     * 36. A category, tradeMark or mainCategory goes to callback 7 in an Intent. Any other model
     * does nothing.
     */
    @Override
    public void onItemRootViewClicked(NotificationSection section, int pos, UserNotification userNotification) {
        if (allUserNotifications == null || allUserNotifications.size() == 0) {
            return;
        }
        if (userNotification == null) return;
        Timber.d("notif onItemSelected2");
        if (userNotification.getType().equals("fcm")) {
            readNotification(userNotification, section, pos);
        }
        if (userNotification.getModel() == null) {
            return;
        }
        if (userNotification.getModel().equals("product")) {
            Timber.d("notif product");
            if (getCallBackListener() != null) {
                Timber.d("notif product true");
                getCallBackListener().onCallBack(41, userNotification.getModelId());
            }
        } else if (userNotification.getModel().equals("order")) {
            Intent intent = new Intent(getActivity(), OnePageActivity.class);
            intent.putExtra("FRAGMENT_TYPE", 38);
            // The concatenation with "" stores the model id as a String extra.
            intent.putExtra("DATA", "" + userNotification.getModelId());
            intent.putExtra("order_number", userNotification.getExtra_data());
            startActivity(intent);
        } else if (userNotification.getModel().equals("category") || userNotification.getModel().equals("tradeMark") || userNotification.getModel().equals("mainCategory")) {
            if (getCallBackListener() != null) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("TITLE", userNotification.getTitle());
                returnIntent.putExtra("TYPE", userNotification.getModel());
                returnIntent.putExtra("DATA", userNotification.getModelId());
                getCallBackListener().onCallBack(7, returnIntent);
            }
        } else if (userNotification.getModel().equals("bankTransfer")) {
            Intent intent = new Intent(getActivity(), OnePageActivity.class);
            intent.putExtra("FRAGMENT_TYPE", 36);
            intent.putExtra("DATA", "" + userNotification.getModelId());
            intent.putExtra("order_number", userNotification.getExtra_data());
            // Only this branch sets the two confirmation extras and the FLAG_ACTIVITY_NEW_TASK
            // flag; the order branch sends neither.
            intent.putExtra("IS_OPEN_CONFIRMATION", true);
            intent.putExtra("IS_FROM_TRANSFER_TO_COMPLETE_ORDER", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
