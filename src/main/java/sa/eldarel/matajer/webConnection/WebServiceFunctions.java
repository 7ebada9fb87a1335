/*
 * Client-side wrappers for the store's HTTP API: each public static method turns app data into a
 * URL, form parameters and headers, and relays the result to the caller's OnFetchDataListener.
 * Most methods start from getHeader, which gives language and currency headers. They add a Bearer
 * token from the shared MyApp.USER when a user is present, then hand the request to the
 * UserOperations singleton with a numeric verb code. Many success handlers first pass the response
 * through removeUserData, which posts a sticky UserLogout event on the server's 401 answer. A null
 * context makes most methods return without calling the listener.
 */
package sa.eldarel.matajer.webConnection;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import sa.eldarel.matajer.Db.DbOperation;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.models.BankAccount;
import sa.eldarel.matajer.models.DeliveryAddress;
import sa.eldarel.matajer.models.Message;
import sa.eldarel.matajer.models.Order.Order;
import sa.eldarel.matajer.models.Order.OrderProductToSendToServer;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ProductDetails.OptionContent;
import sa.eldarel.matajer.models.ProductDetails.Review;
import sa.eldarel.matajer.models.User.User;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.utility.StringHelper;
import sa.eldarel.matajer.utility.language.Language;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnLoadFinished;

import timber.log.Timber;

// Request methods passed to sendRequestWithHeader: 0 = GET, 1 = POST, 2 = PUT, 3 = DELETE
public class WebServiceFunctions {

    @Inject
    MyPreferences preferences;


    // Posts a logout event when the server answers with status_code 401
    private static void removeUserData(String response, Context context) {
        // Any failure here is swallowed, so nothing is posted. That covers a body that is not JSON
        // and a JSON object with no "status" key, because getBoolean throws. Examples:
        // {"status":false,"status_code":401} posts the event; {"status":false,"status_code":422}
        // and {"status":true} do not.
        try {
            JSONObject json = new JSONObject(response);
            if (!json.getBoolean("status")) {
                if (json.has("status_code")) {
                    if (json.getInt("status_code") == 401) {
                        // postSticky keeps the event on the bus, so a subscriber that registers
                        // after this response still receives the logout.
                        EventBus.getDefault().postSticky(new UserLogout());
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Each call returns a fresh HashMap, so callers can put an Authorization entry without
     * changing headers used by other requests. Accept-Language is "ar" or "en", decided by
     * AppConst.IsArabicLanguage for the given context.
     */
    protected static Map<String, String> getHeader(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        params.put("Accept-Language", AppConst.IsArabicLanguage(context) ? "ar" : "en");
        // The currency header is sent only once a value has been stored in Hawk under this key;
        // before that, requests carry no currency preference.
        if (Hawk.contains("Currency-En")) {
            params.put("Currency-En", Hawk.get("Currency-En"));
        }
        return params;
    }


    /**
     * Sends a POST to register. The whole call is skipped when context or userInfo is null, and
     * the listener then never fires.
     */
    public static void Register(final Context context,
                                final User userInfo,
                                final OnFetchDataListener onFetchData_listener) {
        if (context != null && userInfo != null) {
            Map<String, String> params = new HashMap<>();
            // Email, mobile and password are added only when non-null. Operation type and name are
            // put even when null, since HashMap accepts null values.
            if (userInfo.getEmail() != null) {
                params.put("email", userInfo.getEmail());
            }
            if (userInfo.getMobile() != null) {
                params.put("mobile", userInfo.getMobile());
            }
            if (userInfo.getPassword() != null) {
                params.put("password", userInfo.getPassword());
            }
            params.put("operation_type", userInfo.getOperationType());
            params.put("name", userInfo.getFirstName());
            // userInfo.getUserFcmToken() must not be null. A null token string inside it is sent
            // as the text "null" because of the string concatenation.
            params.put("fcm_token", "" + userInfo.getUserFcmToken().getFcmToken());
            params.put("device_type", "android");
            params.put("country_id", "" + userInfo.getCountryID());
            Map<String, String> headers = getHeader(context);
            String url = URL.BASE_URL + "register";
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * POST to login. userInfo is not null-checked here, so it must be non-null and carry a
     * non-null email and token holder, or this throws before any request is made.
     */
    public static void Login(final Context context,
                             final User userInfo, final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            Log.e("||||| ", "username" + userInfo.getEmail());

            // The email field is sent under the name "username", so the same field carries either
            // an email or a phone number.
            params.put("username", userInfo.getEmail());
            params.put("password", userInfo.getPassword());
            params.put("fcm_token", "" + userInfo.getUserFcmToken().getFcmToken());
            params.put("device_type", "android");
            if (!userInfo.getEmail().contains("@")) {
                params.put("country_id", "" + userInfo.getCountryID());
            }

            String url = URL.BASE_URL + "login";
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * POST with the username and, when countryID is non-null, the country id; no Authorization
     * header is sent.
     */
    public static void checkUserAccount(final Context context, String username, Integer countryID,
                                        final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();

            params.put("username", username);
            if (countryID != null) {
                params.put("country_id", "" + countryID);
            }

            String url = URL.BASE_URL + "check-user-account";

            Map<String, String> headers = getHeader(context);
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * Sends the caller's map as the POST body without copying it, so the caller's map still holds
     * device_type after this returns.
     */
    public static void checkMobileCode(final Context context, final Map<String, String> params,
                                       final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "check-mobile-code";
            // This mutates the caller's map, so a map reused across calls keeps this key.
            params.put("device_type", "android");
            Map<String, String> headers = getHeader(context);
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }


    /**
     * Posts the caller-built map unchanged, with only the base headers and no token.
     */
    public static void completeUserProfile(final Context context, final Map<String, String> params,
                                           final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "complete-user-profile";
            Map<String, String> headers = getHeader(context);
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * PUT with the user's token. MyApp.USER is dereferenced without a null check, so this must
     * only be called while a user is set.
     */
    public static void updateMobile(final Context context, final Map<String, String> params,
                                    final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "updateMobile";
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            UserOperations.getInstance(context).sendRequestWithHeader(2, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * Unlike the other methods, this one sends its PUT directly through AndroidNetworking instead
     * of UserOperations, at HIGH priority. The JSON response is turned back into a string for the
     * listener. removeUserData is not applied, so a 401 answer here posts no logout event. As in
     * updateMobile, MyApp.USER must be non-null.
     */
    public static void verifyCodeUpdateMobile(final Context context, final Map<String, String> params,
                                              final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "verifyCodeUpdateMobile";
            final Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            AndroidNetworking.put(url)
                    .addBodyParameter(params)
                    .setPriority(Priority.HIGH)
                    .addHeaders(headers)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Logger.e("verifyCodeUpdateMobile");
                            Logger.json(response.toString());
                            onFetchData_listener.onSuccess(response.toString());
                        }

                        @Override
                        public void onError(ANError error) {
                            error.printStackTrace();
                            // Every ANError, including a server error body, is replaced by the
                            // localized errorFromServer text, so callers cannot tell failures
                            // apart.
                            onFetchData_listener.onFail(context.getString(R.string.errorFromServer));
                        }
                    });


        }
    }

    /**
     * PUT to the currency endpoint. The currencyID argument is sent under the key country_id, and
     * no token is attached.
     */
    public static void setCurrency(final Context context, int currencyID,
                                   final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "currency";
            Map<String, String> params = new HashMap<>();
            params.put("country_id", "" + currencyID);
            Map<String, String> headers = getHeader(context);
            UserOperations.getInstance(context).sendRequestWithHeader(2, url, params, headers, new OnLoadFinished() {

                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET to logout with an empty parameter map; skipped when no user is set.
     */
    public static void Logout(final Context context, final OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            String url = URL.BASE_URL + "logout";
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    // removeUserData runs before the caller's handler, so a 401 answer posts the
                    // logout event before the caller sees the result.
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * DELETE to account/destroy with the current token. The context and listener are captured by
     * the callback without being declared final, which works because neither is reassigned.
     */
    public static void DeleteAccount(Context context, OnFetchDataListener onFetchDataListener) {
        if (context != null && MyApp.USER != null) {
            String url = URL.BASE_URL + "account/destroy";
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            UserOperations.getInstance(context).sendRequestWithHeader(3, url, new HashMap<String, String>(), headers, new OnLoadFinished() {

                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchDataListener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchDataListener.onFail(message);
                }
            });
        }
    }

    /**
     * POST with only the email; no token, because the user is not signed in when resetting a
     * password.
     */
    public static void ForgetPassword(Context context, String email, OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "password/forgot";
            Map<String, String> params = new HashMap<>();
            Map<String, String> header = getHeader(context);
            params.put("email", email);
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, header, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * PUT with the reset code and both password fields exactly as given; this method does not
     * compare password and confirmPassword.
     */
    public static void ResetPassword(Context context, String email, String resetPasswordCode, String password, String confirmPassword, OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "password/reset";
            Map<String, String> params = new HashMap<>();
            Map<String, String> header = getHeader(context);
            params.put("email", email);
            params.put("code", resetPasswordCode);
            params.put("password", password);
            params.put("password_confirmation", confirmPassword);
            UserOperations.getInstance(context).sendRequestWithHeader(2, url, params, header, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET with the page in the query string, for example page 2 gives "home?page=2". The token is
     * optional, so guests can load the home feed too.
     */
    public static void getHome(final Context context, int page, final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "home?page=" + page;
            Map<String, String> headers = getHeader(context);
            if (MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    // Checking the response here means an expired token on the home screen still
                    // posts the logout event.
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET for one product by id; the token is added only when a user is set, so guests get the
     * same data without it.
     */
    public static void getProductDetails(final Context context, int productId, final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "product/" + productId;
            Map<String, String> headers = getHeader(context);
            if (MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * POST whose URL ends in "?" with no query; the date and time travel in the body. time must be
     * non-null because isEmpty is called on it, and a null date is sent as the text "null".
     */
    public static void getReservationDayPeriod(Context context, int productId, String date, String time, final OnFetchDataListener onFetchDataListener) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            params.put("date", "" + date);
            // An empty time omits the key, so the request then asks by date alone.
            if (!time.isEmpty()) params.put("time", time);
            String url = URL.BASE_URL + "product/" + productId + "/getReservationDayPeriod?";
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchDataListener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchDataListener.onFail(message);
                }
            });
        }
    }

    /**
     * url is a path segment under "products/". For example, url "latest", orderBy "" and page 2
     * give "products/latest?page=2"; orderBy "price" gives "products/latest?orderBy=price&page=2".
     * orderBy must be non-null and is not URL-encoded.
     */
    public static void getHomeProducts(final Context context, String url, String orderBy, int page, final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String postfix = orderBy.isEmpty() ? "?page=" + page : "?orderBy=" + orderBy + "&page=" + page;
            String homePoducts_URL = URL.BASE_URL + "products/" + url + postfix;
            Map<String, String> headers = getHeader(context);
            if (MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }
            UserOperations.getInstance(context).sendRequestWithHeader(0, homePoducts_URL, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * Uses the same path as addToFavorites; only the verb differs (DELETE here), so both must keep
     * matching URLs. Requires a signed-in user.
     */
    public static void removeFromFavorites(final Context context, int productId, final OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            String url = URL.BASE_URL + "product/" + productId + "/favorite";
            Log.e("////0**before", "removeFromFavorites_" + url);
            UserOperations.getInstance(context).sendRequestWithHeader(3, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    // A favorite change with an expired token posts the logout event through this
                    // check.
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });

        }
    }

    /**
     * POST to the same favorite path that removeFromFavorites deletes from; the empty params map
     * is sent as the body.
     */
    public static void addToFavorites(final Context context, int productId, final OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            String url = URL.BASE_URL + "product/" + productId + "/favorite";
            Log.e("////0**before", "AddToFavorites" + url);
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET with a slash before the query, for example page 1 gives "tradeMarks/?page=1"; no token
     * is sent.
     */
    public static void getTradeMarks(final Context context, int page, final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "tradeMarks/?page=" + page;
            Map<String, String> headers = getHeader(context);
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET built from a path segment, an id and optional sorting. For example, url "tradeMark", id
     * 7, orderBy "" and page 1 give "products/tradeMark/7?page=1"; orderBy "newest" gives
     * "products/tradeMark/7?orderBy=newest&page=1".
     */
    public static void getProducts(final Context context, int tradeMarksId, String url, int page, String orderBy, final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> headers = getHeader(context);
            if (MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }
            Map<String, String> data = new HashMap<>();
            // When orderBy is empty the empty string itself is reused, so no orderBy parameter
            // appears; otherwise the fragment ends with "&" so that page can follow.
            String orderByVar = orderBy.isEmpty() ? orderBy : "orderBy=" + orderBy + "&";
            Timber.d("////0**before %s", "TRADE_MARK_PRODUCT_URL");
            UserOperations.getInstance(context).sendRequestWithHeader(0, URL.BASE_URL + "products/" + url + "/" + tradeMarksId + "?"
                    + orderByVar + "page=" + page, data, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {

                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of the top-level categories; the token is optional, so guests can also browse.
     */
    public static void getMainCategories(final Context context, final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "mainCategories/";
            Map<String, String> headers = getHeader(context);
            if (MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of store content with base headers only.
     */
    public static void getStoreContents(Context context, final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "storeContents";
            Map<String, String> headers = getHeader(context);
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }


    /**
     * Builds and posts an order for the signed-in user. order must be non-null with a non-null
     * product list, and recipientData must be non-null because equals is called on it. Optional
     * fields are added only when present. All products go as one JSON string in the form field
     * "products".
     */
    public static void AddOrder(final Context context, final Order order, final String recipientData,
                                final OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {

            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            params.put("payment_method", order.getPaymentMethod());
            // A coupon of null or "0" means none is applied, so coupon_id is left out.
            if (order.getCouponValue() != null && !order.getCouponValue().equals("0")) {
                params.put("coupon_id", order.getCouponValue());
            }
            if (order.getAddress() != null) {
                params.put("user_address_id", "" + order.getAddress().getId());
            }
            if (order.getShippingDetails() != null) {
                params.put("shipping_method_id", "" + order.getShippingDetails().getId());
            }
            params.put("device_type", "android");
            if (order.getTapId() != null) {
                params.put("tap_id", "" + order.getTapId());
            }

            // A non-empty recipientData marks the order as a gift and sends that text as-is.
            if (!recipientData.equals("")) {
                params.put("is_gift", "1");
                params.put("gift_recipient_data", recipientData);
            }

            Gson gson = new Gson();
            List<OrderProductToSendToServer> productsList = new ArrayList<>();
            OrderProductToSendToServer productToSendToServer;
            // Each cart product becomes one OrderProductToSendToServer entry, in list order.
            for (int i = 0; i < order.getProducts().size(); i++) {
                Product currentProduct = order.getProducts().get(i);
                Timber.d("currentProduct %s", currentProduct);
                // A variant id above zero is sent as text; zero or less sends null. For example,
                // id 10, count 2 and variant 5 give (10, 2, "5"), while variant 0 gives (10, 2,
                // null).
                if (currentProduct.getVarientId() > 0) {
                    productToSendToServer = new OrderProductToSendToServer(
                            currentProduct.getId().intValue(),
                            currentProduct.getCount(),
                            String.valueOf(currentProduct.getVarientId())
                    );
                } else {
                    productToSendToServer = new OrderProductToSendToServer(
                            currentProduct.getId().intValue(),
                            currentProduct.getCount(),
                            null
                    );
                }

                // Reservation date and time are copied together, and only when a date is set;
                // products without a reservation send neither.
                if (!TextUtils.isEmpty(currentProduct.getReservationDate())) {
                    productToSendToServer.setReservationDate(currentProduct.getReservationDate());
                    productToSendToServer.setReservationTime(currentProduct.getReservationTime());
                }

                Log.e("++++++ ", "getAttached_text_value: " + currentProduct.getAttached_text_value());
                // The attached text is kept only for gift orders; non-gift orders, and gift
                // products with no text, send an empty string.
                if (!recipientData.equals("")) {
                    if (currentProduct.getAttached_text_value() != null) {
                        productToSendToServer.setAttached_text(currentProduct.getAttached_text_value());
                    } else {
                        productToSendToServer.setAttached_text("");
                    }
                } else {
                    productToSendToServer.setAttached_text("");
                }

                productsList.add(productToSendToServer);
            }

            Logger.json(gson.toJson(productsList));
            // Gson turns the list into a JSON array string that is sent as a single form value
            // rather than as separate fields.
            params.put("products", "" + gson.toJson(productsList));
            // Notes are put even when null.
            params.put("notes", order.getNote());
            String url = URL.BASE_URL + "order";
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * POST that confirms payment for an existing order id. A null payment method is sent as the
     * text "null", and tap_id and payment_id are added only when set.
     */
    public static void AddConfirmPayment(final Context context, final Order order, final OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            params.put("device_type", "android");
            params.put("order_id", "" + order.getId());
            params.put("payment_method", "" + order.getPaymentMethod());
            if (order.getTapId() != null) {
                params.put("tap_id", "" + order.getTapId());
            }
            if (order.getPayment_id() != null) {
                params.put("payment_id", "" + order.getPayment_id());
            }

            Gson gson = new Gson();
            Log.e("**** ", "params: " + gson.toJson(params));

            String url = URL.BASE_URL + "confirmOrderPayment";
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    Log.e("**** ", "response: AddConfirmPayment \n " + result);
                    // A 401 answer during payment confirmation posts the logout event before the
                    // caller gets the result.
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * POST of a contact message. message.getUser() must be non-null, and the user data comes from
     * the message rather than MyApp.USER, so no token is sent.
     */
    public static void contactUs(Context context, Message message, OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> header = getHeader(context);
            params.put("full_name", message.getUser().getFullName());
            params.put("phone", message.getUser().getMobile());
            params.put("email", message.getUser().getEmail());
            params.put("content", message.getContent());
            params.put("country_id", "" + message.getUser().getCountryID());
            String url = URL.BASE_URL + "contactUs";
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, header, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }


    /**
     * PUT to profile. All parameters, and the token, are added only when MyApp.USER is set;
     * otherwise the request is still sent, with an empty body and no Authorization header.
     */
    public static void updateProfile(Context context, User userData, OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            if (MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
                // Each profile field is sent only when non-null and non-empty, so blank fields
                // leave the server value unchanged from this request's side.
                if (userData.getFirstName() != null && !userData.getFirstName().isEmpty()) {
                    params.put("name", userData.getFirstName());
                }
                if (userData.getGender() != null && !userData.getGender().isEmpty()) {
                    params.put("gender", userData.getGender());
                }
                if (userData.getCountryID() != null) {
                    params.put("country_id", "" + userData.getCountryID());
                }
                if (userData.getMobile() != null && !userData.getMobile().isEmpty()) {
                    params.put("mobile", userData.getMobile());
                }
                if (userData.getEmail() != null && !userData.getEmail().isEmpty()) {
                    params.put("email", userData.getEmail());
                }
                if (userData.getBirthday() != null && !userData.getBirthday().isEmpty()) {
                    params.put("birthday", userData.getBirthday());
                }
                // The password change goes only with an old password. The new password and its
                // confirmation both come from getPassword, so they always match.
                if (userData.getLast_password() != null && !userData.getLast_password().isEmpty()) {
                    params.put("old_password", userData.getLast_password());
                    params.put("password", userData.getPassword());
                    params.put("password_confirmation", userData.getPassword());
                }
                // The token and device_type travel together, only when a token holder exists.
                if (userData.getUserFcmToken() != null) {
                    params.put("fcm_token", userData.getUserFcmToken().getFcmToken());
                    params.put("device_type", "android");
                }
                if (userData.getAllowNotifi() != null && !userData.getAllowNotifi().isEmpty()) {
                    params.put("allow_notifi", "" + userData.getAllowNotifi());
                }


                // Language comes from the stored preference under Language.KEY(). A missing or
                // empty stored value sends "ar".
                if (TextUtils.isEmpty(AppConst.getPreferences(context).getString(Language.KEY(), ""))) {
                    params.put("lang", "ar");
                } else {
                    params.put("lang", AppConst.getPreferences(context).getString(Language.KEY(), "ar"));
                }
            }

            String url = URL.BASE_URL + "profile";
            UserOperations.getInstance(context).sendRequestWithHeader(2, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }


    /**
     * POST of a new delivery address. Every field is concatenated with "", so null values go as
     * the text "null". getRegion is sent as city_id.
     */
    public static void addDeliveryAddresses(Context context, DeliveryAddress deliveryAddresses, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            params.put("title", "" + deliveryAddresses.getTitle());
            params.put("city_id", "" + deliveryAddresses.getRegion());
            params.put("details", "" + deliveryAddresses.getDetails());
            params.put("lat", "" + deliveryAddresses.getLat());
            params.put("lng", "" + deliveryAddresses.getLng());
            params.put("phone", "" + deliveryAddresses.getPhone());
            params.put("is_default", "" + deliveryAddresses.getIsDefault());
            params.put("type", "" + deliveryAddresses.getType());
            params.put("country_id", "" + deliveryAddresses.getCountryID());

            // The neighborhood is optional; it is sent only when its text is non-empty.
            if (!TextUtils.isEmpty(deliveryAddresses.getNeighborhoodString())) {
                params.put("neighborhood_id", "" + deliveryAddresses.getNeighborhoodString());
            }

            String url = URL.BASE_URL + "deliveryAddresses";
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * Sends the same field set as addDeliveryAddresses, as a PUT to "deliveryAddresses/" plus the
     * address id. A field added to one method must be added to the other to keep both in step.
     */
    public static void updateDeliveryAddresses(Context context, DeliveryAddress deliveryAddresses, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());

            params.put("title", "" + deliveryAddresses.getTitle());
            params.put("city_id", "" + deliveryAddresses.getRegion());
            params.put("details", "" + deliveryAddresses.getDetails());
            params.put("lat", "" + deliveryAddresses.getLat());
            params.put("lng", "" + deliveryAddresses.getLng());
            params.put("phone", "" + deliveryAddresses.getPhone());
            params.put("is_default", "" + deliveryAddresses.getIsDefault());
            params.put("type", "" + deliveryAddresses.getType());
            params.put("country_id", "" + deliveryAddresses.getCountryID());

            if (!TextUtils.isEmpty(deliveryAddresses.getNeighborhoodString())) {
                params.put("neighborhood_id", "" + deliveryAddresses.getNeighborhoodString());
            }

            String url = URL.BASE_URL + "deliveryAddresses/";
            UserOperations.getInstance(context).sendRequestWithHeader(2, url + deliveryAddresses.getId(), params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }


    /**
     * DELETE of one address by id; only getId is read from the address.
     */
    public static void deleteDeliveryAddresses(Context context, DeliveryAddress deliveryAddresses, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());

            String url = URL.BASE_URL + "deliveryAddresses/";
            UserOperations.getInstance(context).sendRequestWithHeader(3, url + deliveryAddresses.getId(), params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }


    /**
     * GET of the user's addresses by page. The inner user check repeats the outer one, so the
     * token is always added on this path.
     */
    public static void getDeliveryAddresses(Context context, int page, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            if (MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }


            String url = URL.BASE_URL + "deliveryAddresses?page=" + page;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }


    /**
     * GET of one order; orderId is appended to the path as given.
     */
    public static void getOrderDetails(Context context, String orderId, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());


            String url = URL.BASE_URL + "order/" + orderId;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }


    /**
     * POST of a bank transfer receipt for an order. The order id goes in the path, the other
     * fields in the body.
     */
    public static void addBankTransfer(Context context, BankAccount bankAccount, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());

            params.put("bank_account_id", bankAccount.getBank_account_id());
            params.put("number", bankAccount.getNumber());
            params.put("amount", bankAccount.getAmount());
            params.put("account_owner_name", bankAccount.getAccount_owner_name());
            params.put("date", bankAccount.getDate());
            // The data URI prefix is added here, so getImg must return bare base64 without its own
            // prefix.
            params.put("photo", "data:image/png;base64," + bankAccount.getImg());

            String url = URL.BASE_URL + "order/" + bankAccount.getOrderId() + "/base64BankTransfer";
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }


    /**
     * GET of the data needed before placing an order, for signed-in users only.
     */
    public static void getAddOrderRequiredData(Context context, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());

            String url = URL.BASE_URL + "addOrderRequiredData";
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of shipping methods for a city. For example, cityId "3" with neighborhood "12" gives
     * "shippingMethodsByCity/3?neighborhood_id=12", and a null neighborhood gives
     * "shippingMethodsByCity/3".
     */
    public static void shippingMethodsByCity(Context context, String cityId, String neighborhoodId, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();

            String URL_SUFFIX = URL.BASE_URL + "shippingMethodsByCity/" + cityId;
            if (neighborhoodId != null) {
                URL_SUFFIX = URL.BASE_URL + "shippingMethodsByCity/" + cityId + "?neighborhood_id=" + neighborhoodId;
            }

            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());

            String url = URL_SUFFIX;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of the user's favorites by page; the page parameter comes before context here, unlike
     * most methods.
     */
    public static void getFavorites(int page, Context context, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());

            String URL_SUFFIX = URL.BASE_URL + "favorites?page=" + page;
            String url = URL_SUFFIX;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of the user's orders filtered by status and page.
     */
    public static void getOrder(Context context, int page, int orderType, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());

            String URL_SUFFIX;

            // orderType maps 1 to new, 2 to processing and 3 to completed. Any other value,
            // including 0 or negatives, falls through to rejected. For example, orderType 2 and
            // page 1 give "orders/processing?page=1".
            if (orderType == 1) {
                URL_SUFFIX = URL.BASE_URL + "orders/new" + "?page=" + page;
            } else if (orderType == 2) {
                URL_SUFFIX = URL.BASE_URL + "orders/processing" + "?page=" + page;
            } else if (orderType == 3) {
                URL_SUFFIX = URL.BASE_URL + "orders/completed" + "?page=" + page;
            } else {
                URL_SUFFIX = URL.BASE_URL + "orders/rejected" + "?page=" + page;
            }

            String url = URL_SUFFIX;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of ratings for the signed-in user.
     */
    public static void getRatings(Context context, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());

            String URL_SUFFIX = URL.BASE_URL + "ratings";
            String url = URL_SUFFIX;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * The url parameter carries the sort key, not a URL.
     */
    public static void getSearchResults(Context context, String queryData, String url, int page, OnFetchDataListener onFetchData_listener) {
        if (context != null) {

            // The query text is encoded with Uri.encode but the sort key is not. For example,
            // query "red shoe", empty sort and page 1 give "search?q=red%20shoe&page=1"; a sort of
            // "price" inserts "&orderBy=price" before the page.
            String postfix = url.isEmpty() ? "&page=" + page : "&orderBy=" + url + "&page=" + page;
            String homePoducts_URL = URL.BASE_URL + "search?q=" + Uri.encode(queryData) + postfix;

            Map<String, String> headers = getHeader(context);
            if (MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }

            UserOperations.getInstance(context).sendRequestWithHeader(0, homePoducts_URL, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * Uses the same query and sort layout as getSearchResults, against the favorites endpoint; the
     * token is attached when a user is set.
     */
    public static void getFavsSearchResults(Context context, String queryData, String url, int page, OnFetchDataListener onFetchData_listener) {
        if (context != null) {

            String postfix = url.isEmpty() ? "&page=" + page : "&orderBy=" + url + "&page=" + page;
            String homePoducts_URL = URL.BASE_URL + "favorites?q=" + Uri.encode(queryData) + postfix;

            Map<String, String> headers = getHeader(context);
            if (MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }

            UserOperations.getInstance(context).sendRequestWithHeader(0, homePoducts_URL, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }


    /**
     * GET of the store's bank accounts with base headers only.
     */
    public static void getBanksAccounts(Context context, final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "banksAccounts";
            Map<String, String> headers = getHeader(context);
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of the transfers recorded for an order id. MyApp.USER is dereferenced without a check,
     * so a user must be set.
     */
    public static void getMyBanksAccounts(Context context, String id, final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            String url = URL.BASE_URL + "order/" + id + "/bankTransfer";
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of all cities, without a token.
     */
    public static void getCities(final Context context, final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            String url = URL.BASE_URL + "cities";
            Map<String, String> headers = getHeader(context);
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of the cities of one country, with the id in the path.
     */
    public static void getCountryCities(int countryId, final Context context, final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> headers = getHeader(context);
            String url = URL.BASE_URL + "countryCities/" + countryId;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * Unlike most methods, the URL here starts from URL.Neighborhoods_URL instead of BASE_URL,
     * with the city id as a query parameter.
     */
    public static void getNeighborhoods(int cityId, final Context context, final OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> headers = getHeader(context);
            String url = URL.Neighborhoods_URL + "?city_id=" + cityId;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * POST of a store rating for the signed-in user. A null comment is sent as the text "null".
     */
    public static void addReview(final Context context, Review review, final OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            params.put("rate", "" + review.getRateValue());
            params.put("comment", "" + review.getComment());
            String url = URL.BASE_URL + "storeRate";
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * POST of a promo code with the order total, passed as text, for the signed-in user.
     */
    public static void checkCoupon(Context context, String coupon, String orderValue, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();

            Map<String, String> headers = getHeader(context);
            headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());

            String url = URL.BASE_URL + "coupon";

            params.put("promo_code", coupon);
            params.put("grand_products_prices", orderValue);

            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * POST whose single field is the category id list as a JSON array; for example, ids 1 and 4
     * give "[1,4]".
     */
    public static void getCategoriesTradeMarks(List<Integer> mainCategories, Context context, OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> headers = getHeader(context);

            Map<String, String> params = new HashMap<>();
            Timber.d("main_categories %s", mainCategories);
            params.put("main_categories", new Gson().toJson(mainCategories));

            UserOperations.getInstance(context).sendRequestWithHeader(1, URL.getCategoriesTradeMarks_URL, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * A categoryId of zero or less requests filter items for all categories; a positive id narrows
     * them with mainCategoryId.
     */
    public static void getFilterItems(int categoryId, Context context, OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> headers = getHeader(context);
            String url = URL.BASE_URL + "filterItems";

            if (categoryId > 0) {
                url = URL.BASE_URL + "filterItems?mainCategoryId=" + categoryId;
            }

            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * The caller's filter map is posted as the body, and the page goes in the query string.
     */
    public static void getProductsFromFilter(Context context, int page, Map<String, String> params, OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> headers = getHeader(context);
            if (MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }
            String url = URL.BASE_URL + "productsFilter?page=" + page;

            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * Uses sendPostRequest, which takes no header map, so no language, currency or token headers
     * are passed.
     */
    public static void Test(Context context, OnFetchDataListener onFetchData_listener) {
        if (context != null) {

            Map<String, String> params = new HashMap<>();

            String url = URL.BASE_URL + "test";
            UserOperations.getInstance(context).sendPostRequest(url, params, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });

        }
    }

    /**
     * POST that asks the server to re-add earlier products. productsIds must be non-empty, because
     * the trailing comma below is cut unconditionally; variantsIds may be empty.
     */
    public static void reorder(final Context context, ArrayList<Integer> productsIds, ArrayList<Integer> variantsIds,
                               final OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            if (MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }
            String products = "";
            String variants = "";
            // Ids are joined by commas and then wrapped in brackets. For example, products 3 and 8
            // give "[3,8]", the same text a JSON array would have.
            for (int i = 0; i < productsIds.size(); i++) {
                products += String.valueOf(productsIds.get(i)) + ",";
            }

            products = products.substring(0, products.length() - 1);

            for (int i = 0; i < variantsIds.size(); i++) {
                variants += String.valueOf(variantsIds.get(i)) + ",";
            }
            // Without variants, variants_ids is left out instead of being sent as an empty list.
            if (!variants.isEmpty()) {
                variants = variants.substring(0, variants.length() - 1);
                params.put("variants_ids", "[" + variants + "]");
            }

            params.put("products_ids", "[" + products + "]");
            String url = URL.BASE_URL + "reorder";
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of notifications by page. The token is added only when preferences report a login and
     * MyApp.USER is set, so guests also receive a list.
     */
    public static void getAllNotifications(MyPreferences preferences, Context context, int page, OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            if (preferences.isUserLogin() && MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }

            String url = URL.BASE_URL + "allNotifications?page=" + page;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * PUT to "notification/" plus the id, to mark it as read. The token depends on the preferences
     * login flag, even though a user is already required.
     */
    public static void readNotifications(MyPreferences preferences, Context context, int id, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            if (preferences.isUserLogin()) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }

            String url = URL.BASE_URL + "notification/" +
                    id;
            UserOperations.getInstance(context).sendRequestWithHeader(2, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of the unread notifications; requires a user and sends the token only when preferences
     * report a login.
     */
    public static void getUnreadNotifications(MyPreferences preferences, Context context, OnFetchDataListener onFetchData_listener) {
        if (context != null && MyApp.USER != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            if (preferences.isUserLogin()) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }

            String url = URL.BASE_URL + "unreadNotifications";
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    removeUserData(result, context);
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * POST that resolves selected options for a product. Only their ids are sent, as a JSON array
     * string; for example, options 4 and 9 give "[4,9]" and an empty list gives "[]".
     */
    public static void getOptionsContents(Context context, int productId, List<OptionContent> optionList, OnFetchDataListener onFetchDataListener) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            List<Integer> list = new ArrayList<>();
            for (OptionContent optionContent : optionList) {
                list.add(optionContent.getId());
            }
            Gson gson = new Gson();
            params.put("options_contents_ids", "" + gson.toJson(list));

            String url = URL.BASE_URL + "product/" + productId + "/getOptionsContents";
            UserOperations.getInstance(context).sendRequestWithHeader(1, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchDataListener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchDataListener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of store shipping and payment settings from a fixed URL constant, without a token.
     */
    public static void getStoreShippingAndPayments(Context context, OnFetchDataListener onFetchDataListener) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            String url = URL.storeShippingAndPayments_URL;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchDataListener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchDataListener.onFail(message);
                }
            });
        }
    }

    /**
     * When preferences report a login, MyApp.USER is dereferenced without a check, so the login
     * flag and the user object must agree.
     */
    public static void getFreeShippingMethod(MyPreferences preferences, Context context, OnFetchDataListener onFetchDataListener) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            if (preferences.isUserLogin()) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }

            String url = URL.freeShippingMethod_URL;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchDataListener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchDataListener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of store reviews by page from the URL.storeRatings constant; no token.
     */
    public static void getAllReviews(int page, Context context, OnFetchDataListener onFetchDataListener) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = getHeader(context);

            String url = URL.storeRatings + "?page=" + page;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, params, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchDataListener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchDataListener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of the country list with base headers.
     */
    public static void getCountries(Context context, OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> headers = getHeader(context);
            String url = URL.countries_URL;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * POST of a prepared JSON body to the payment checkout URL. The map named params is used as
     * the header map; it holds only the payment token as Bearer, without the base headers from
     * getHeader.
     */
    public static void checkoutTabbyPayment(Context context, String tabbyPaymentToken, String jsonBody, OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            params.put("Authorization", "Bearer " + tabbyPaymentToken);
            Logger.e("Json Body");

            Logger.json(jsonBody);

            UserOperations.getInstance(context).sendPostBodyWithHeader(URL.tabby_checkout_URL, params, jsonBody, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * GET of content pages with base headers.
     */
    public static void getPages(Context context, OnFetchDataListener onFetchData_listener) {
        if (context != null) {
            Map<String, String> headers = getHeader(context);
            String url = URL.pages_URL;
            UserOperations.getInstance(context).sendRequestWithHeader(0, url, new HashMap<String, String>(), headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    onFetchData_listener.onSuccess(result);
                }

                @Override
                public void onFail(String message) {
                    onFetchData_listener.onFail(message);
                }
            });
        }
    }

    /**
     * Tells the server where the user stopped during checkout. This is fire-and-forget: there is
     * no listener, and the outcome is only logged.
     */
    public static void setWhereUserLeft(Context context, LEFT_LOCATION leftLocation) {
        if (context != null) {
            Map<String, String> param = new HashMap<>();
            Map<String, String> headers = getHeader(context);
            if (MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }

            // Each listed location sends its fixed Arabic section label. There is no default
            // branch, so a constant not listed here sends the request without a section.
            switch (leftLocation) {
                case CART: {
                    param.put("section", "سلة المشتريات");
                    break;
                }
                case ADDRESS: {
                    param.put("section", "إختيار العنوان");
                    break;
                }
                case DELIVERY: {
                    param.put("section", "طريقة التوصيل");
                    break;
                }
                case PAYMENT: {
                    param.put("section", "طريقة الدفع");
                    break;
                }
            }

            UserOperations.getInstance(context).sendRequestWithHeader(1, URL.LEFT_AT_URL, param, headers, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    Logger.json(result);
                }

                @Override
                public void onFail(String message) {
                    Logger.e(message);
                }
            });
        }
    }

    /**
     * Posts the current cart to the cart-tracking URL, with the token when a user is set. The JSON
     * is built by hand with string concatenation rather than Gson.
     */
    public static void sendCartData(Context context) {
        if (context != null) {
            Map<String, String> headers = getHeader(context);
            if (MyApp.USER != null) {
                headers.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
            }
            // Body sent when the cart is empty.
            String json = "{\"card\": null}";

            ArrayList<Product> cartProducts = new DbOperation(context).getCartProducts();
            if (!cartProducts.isEmpty()) {
                String data = "";
                for (Product p : cartProducts) {
                    String productData;
                    // A product without a variant sends variant_id 0. The product id is written as
                    // a quoted string while quantity and variant id are numbers. getCount must be
                    // non-null because intValue is called on it.
                    if (p.getVariant() != null) {
                        productData = "" +
                                "{\n" +
                                "        \"product_id\": \"" + p.getId() + "\",\n" +
                                "        \"quantity\": " + p.getCount().intValue() + ",\n" +
                                "        \"variant_id\": " + p.getVariant().getId() + "\n" +
                                "    },\n";
                    } else {
                        productData = "" +
                                "{\n" +
                                "        \"product_id\": \"" + p.getId() + "\",\n" +
                                "        \"quantity\": " + p.getCount().intValue() + ",\n" +
                                "        \"variant_id\": 0 \n" +
                                "    },\n";
                    }
                    // Every object text ends with "}," followed by a line break, so the last one
                    // leaves a comma that the cleanup below must remove.
                    data = data.concat(productData);

                }
                // After the brackets are added, all whitespace is stripped by the regex, and a
                // comma directly before "]" is dropped. That removes the trailing comma left after
                // the last product object.
                String cart = StringHelper.Companion.addStartEnd(data, "[", "]").replaceAll("\\s", "")
                        .replace(",]", "]");

                // These two calls wrap the array under the "card" key and inside braces; trim only
                // clears outer whitespace.
                cart = StringHelper.Companion.addStartEnd(cart, "\"card\":", " ");
                cart = StringHelper.Companion.addStartEnd(cart, "{", "}").trim();
                json = cart;

            }
            Logger.json(json);
            Log.d("TAG", "json \n: " + json);
            // The request goes through sendPostBodyWithHeader with the same headers map; success
            // and failure are only logged.
            UserOperations.getInstance(context).sendPostBodyWithHeader(URL.LEFT_AT_CARD_URL, headers, json, new OnLoadFinished() {
                @Override
                public void onSuccess(String result) {
                    Logger.e("SUCCESS");
                    Logger.json(result);
                }

                @Override
                public void onFail(String message) {
                    Logger.e("FAIL");
                    Logger.e(message);

                }
            });
        }
    }

}
