/*
 * Fetches the server's pages and shows one of them, chosen by the TYPE argument, as HTML in a web
 * view; pull to refresh repeats the same request. The shimmer and refresh indicators stop on both
 * success and failure.
 */
package sa.eldarel.matajer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.databinding.FragmentPrivacyPolicyBinding;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

// One of the store's policy pages: 45 the refund and exchange policy, 30 the privacy policy (terms)
public class TermsFragment extends MyCallBackBasicFragment {

    private FragmentPrivacyPolicyBinding binding;

    /**
     * TYPE is stored in the arguments, so getPage can read it on every run, including after the
     * fragment is recreated.
     */
    public static TermsFragment instantiate(int type) {
        TermsFragment fragment = new TermsFragment();
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false);
        // The inherited fields are filled before the first request starts, since that request's
        // callbacks stop the shimmer and the refresh indicator.
        shimmerFrameLayout = binding.shimmerViewContainer;
        pullToRefresh = binding.pullToRefresh;
        pullToRefresh.setOnRefreshListener(this::getPage);
        getPage();
        return binding.getRoot();
    }

    private void getPage() {
        // Only 45 selects refund_exchange; any other TYPE value, including 0 when none was set,
        // falls back to privacy_policy.
        String kind = getArguments().getInt("TYPE") == 45 ? "refund_exchange" : "privacy_policy";
        WebServiceFunctions.getPages(getActivity(), new OnFetchDataListener() {
            @Override
            public void onSuccess(String json) {
                stopShimmer();
                stopRefreshing();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject items = jsonObject.getJSONObject("items");
                    // The page is shown only when status is true and the chosen key is present and
                    // not null; otherwise the web view keeps its previous content. A missing items
                    // object or description throws and is only logged.
                    if (jsonObject.getBoolean("status") && !items.isNull(kind)) {
                        String description = items.getJSONObject(kind).getString("description");
                        // With a null base URL the HTML is loaded as data, with UTF-8 declared
                        // both in the MIME type and as the encoding.
                        binding.webViewLinkContent.loadDataWithBaseURL(null, description, "text/html; charset=UTF-8", "utf-8", null);
                    }
                } catch (Exception e) {
                    Timber.e(e, "error");
                }
            }

            @Override
            public void onFail(String Msg) {
                stopShimmer();
                stopRefreshing();
                Utility.showAlertDialog(getActivity(), getString(R.string.errorFromServer));
            }
        });
    }
}
