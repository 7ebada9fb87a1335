/*
 * Turns Firebase Cloud Messaging data messages into system notifications, and sends refreshed
 * registration tokens to the server. onMessageReceived copies the data payload into a
 * UserNotification. When the stored preference allows notifications, it hands that object to the
 * nested AsyncTask. The task downloads the optional image off the main thread, then in
 * onPostExecute chooses MainActivity extras from the model name, builds the notification, sets the
 * launcher badge and posts it. onNewToken stores the token in MyPreferences, sends it to the
 * server only for a logged-in user, and subscribes to a fixed topic. Both paths read the injected
 * MyPreferences, which onCreate fills, so onCreate must run before either callback.
 */
package sa.eldarel.matajer.FCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.MainActivity;
import sa.eldarel.matajer.injection.component.DaggerServiceComponent;
import sa.eldarel.matajer.injection.component.ServiceComponent;
import sa.eldarel.matajer.injection.module.ServiceModule;
import sa.eldarel.matajer.models.User.User;
import sa.eldarel.matajer.models.User.UserFcmToken;
import sa.eldarel.matajer.models.UserNotification;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Built on the first getServiceComponent call and kept, so later calls reuse the same
     * component.
     */
    private ServiceComponent serviceComponent;

    /**
     * Filled by the inject call in onCreate, then read to gate notifications, store the token and
     * check login state.
     */
    @Inject
    MyPreferences myPreferences;


    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens here so myPreferences is set before any message or token callback
        // reads it.
        getServiceComponent().inject(this);
    }

    /**
     * On the first call, builds the component from a ServiceModule bound to this service and the
     * application-wide component taken from MyApp; every later call returns that same instance.
     */
    public ServiceComponent getServiceComponent() {
        if (serviceComponent == null) {
            serviceComponent = DaggerServiceComponent.builder()
                    .serviceModule(new ServiceModule(this))
                    .applicationComponent(MyApp.get(this).getComponent())
                    .build();
        }
        return serviceComponent;
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        Timber.d("remoteMessage %s", remoteMessage.getData().toString());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // A message that carries only a notification payload and an empty data map never
            // reaches this block, so nothing is shown by this code.
            String modelIdStr = remoteMessage.getData().get("model_id") ;

            // Without model_id the notification gets a random id in 0..9999. Prefixing "0" makes
            // an empty value parse as 0 and leaves digits unchanged: "57" becomes "057" and parses
            // to 57. A non-numeric value throws NumberFormatException.
            int randomNo = new Random().nextInt(10000);
            int model_id = modelIdStr != null ? Integer.parseInt("0" + modelIdStr) : randomNo;

            UserNotification notification = new UserNotification();
            
            // Each key is read as a raw string, and an absent key is stored on the notification as
            // null.
            String id = remoteMessage.getData().get("id");
            String content = remoteMessage.getData().get("body");
            String title = remoteMessage.getData().get("title");
            String model = remoteMessage.getData().get("model_name");
            // The order_number value is kept as extra_data and later passed to the order and
            // bankTransfer screens.
            String extra_data = remoteMessage.getData().get("order_number");
            String image = remoteMessage.getData().get("img");
            String badge = remoteMessage.getData().get("badge");

            // The badge stays a string here and is parsed with Integer.parseInt when the
            // notification is built, so it must be numeric when present.
            notification.setBadge(badge);
            notification.setId(id);
            notification.setModelId(model_id);
            notification.setContent(content);
            notification.setTitle(title);
            notification.setModel(model);
            notification.setExtra_data(extra_data);
            notification.setImg(image);

            Timber.d("badgeCount %s", badge);

            // With notifications disabled in preferences, the payload is still parsed, but no
            // notification is shown and no badge is set.
            if (myPreferences.getNotificationEnabled())
                // Generate and show the notification.
                new generatePictureStyleNotification(MyFirebaseMessagingService.this, notification).execute();
        }
    }

    /**
     * Called when a new token for the default Firebase project is generated.
     *
     * @param token The token used for sending messages to this application instance.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        Logger.e("" + token);

        // After refresh, save the new token in app preferences.
        myPreferences.setNotificationToken(token);

        // Send and save the new token in the server if the user has logged in.
        sendRegistrationToServer(token);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Persist FCM registration on the server.
     *
     * @param newFcmToken The new FCM token received from firebase if app update or generate automatic.
     */
    private void sendRegistrationToServer(final String newFcmToken) {
        // If preferences are null or no user is logged in, no server call is made; the topic
        // subscription below runs either way.
        if (myPreferences != null && myPreferences.isUserLogin()) {
            // The User sent to the server is newly built, with only its UserFcmToken set.
            User user = new User();
            UserFcmToken userFcmToken = new UserFcmToken();
            userFcmToken.setFcmToken(newFcmToken);
            user.setUserFcmToken(userFcmToken);
            updateProfile(user);
        }
        // Subscribe to the app's notification topic
        FirebaseMessaging.getInstance().subscribeToTopic("androidArTopic-e9a4wwy59etoi7h");
    }

    /**
     * Checks connectivity first and calls WebServiceFunctions.updateProfile only when connected;
     * when offline the token is not sent, and nothing here retries it.
     */
    private void updateProfile(final User user) {
        InternetConnectionChecker.isConnectedToInternet(getApplicationContext(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isConnected) {
                if (isConnected) {
                    WebServiceFunctions.updateProfile(getApplicationContext(), user, new OnFetchDataListener() {
                                @Override
                                public void onSuccess(String jsonString) {
                                    Timber.d("send_token_onSuccess %s", jsonString);
                                    // The reply is parsed as JSON and its status flag is read; a
                                    // malformed body or a missing status key throws, and the
                                    // exception is only logged.
                                    try {
                                        JSONObject response = new JSONObject(jsonString);
                                        response.getBoolean("status");
                                    } catch (Exception ex) {
                                        Timber.e(ex, "error");
                                    }
                                }

                                @Override
                                public void onFail(String jsonString) {
                                    // A failed request is only logged, and the token is not
                                    // resent.
                                    Timber.d("////2**onError %s", jsonString);
                                }
                            }
                    );
                }
            }
        });
    }

    /**
     * Downloads the notification image on a background thread and builds and posts the
     * notification on the main thread. As a non-static inner class, it also uses the service's
     * getApplicationContext and getString.
     */
    public class generatePictureStyleNotification extends AsyncTask<String, Void, Bitmap> {

        /**
         * The service instance passed in; used for the notification manager, the builder and the
         * launcher badge.
         */
        private Context mContext;
        private UserNotification userNotifications;

        public generatePictureStyleNotification(Context context, UserNotification userNotification) {
            super();
            this.mContext = context;
            this.userNotifications = userNotification;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            InputStream in;
            Bitmap myBitmap = null;
            // With no img URL the task returns null and the notification has no large icon; a
            // malformed URL or an IO error also returns null instead of failing.
            if (userNotifications.getImg() != null) {
                try {
                    URL url = new URL(userNotifications.getImg());
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    in = connection.getInputStream();
                    // decodeStream yields null when the bytes do not decode as an image, which
                    // also leaves the large icon empty.
                    myBitmap = BitmapFactory.decodeStream(in);

                } catch (MalformedURLException exception) {
                    exception.printStackTrace();
                    return null;

                } catch (IOException exception) {
                    exception.printStackTrace();
                    return null;
                }
            }
            return myBitmap;

        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            Intent i;

            // Chooses extras from model_name. Each known model targets MainActivity with its own
            // FRAGMENT_TYPE code; an unknown or missing model opens MainActivity with no
            // FRAGMENT_TYPE.
            if (userNotifications.getModel() != null) {
                if (userNotifications.getModel().equals("product")) {
                    i = new Intent(getApplicationContext(), MainActivity.class);
                    // Extras are put on a scratch Intent and copied over with putExtras; for
                    // product, DATA is the int model id.
                    Intent extra = new Intent();

                    extra.putExtra("DATA", userNotifications.getModelId());
                    i.putExtras(extra);
                    i.putExtra("FRAGMENT_TYPE", 41);
                } else if (userNotifications.getModel().equals("order")) {
                    Intent extra = new Intent();
                    // For order, DATA is a String built from the int id, unlike product and the
                    // list models, so the receiving code must read it with the matching type.
                    extra.putExtra("DATA", "" + userNotifications.getModelId());
                    extra.putExtra("order_number", userNotifications.getExtra_data());
                    i = new Intent(getApplicationContext(), MainActivity.class);
                    i.putExtra("FRAGMENT_TYPE", 38);
                    i.putExtras(extra);
                }
                else if (userNotifications.getModel().equals("category")
                        || userNotifications.getModel().equals("tradeMark")
                        || userNotifications.getModel().equals("mostOrdered")
                        || userNotifications.getModel().equals("offers")
                        || userNotifications.getModel().equals("newest")
                        || userNotifications.getModel().equals("subCategory")) {
                    Intent extra = new Intent();
                    extra.putExtra("DATA", userNotifications.getModelId());
                    // The six list-style models share one FRAGMENT_TYPE and are told apart by the
                    // TYPE extra, which holds the model name.
                    extra.putExtra("TYPE", userNotifications.getModel());
                    i = new Intent(getApplicationContext(), MainActivity.class);
                    i.putExtra("FRAGMENT_TYPE", 7);
                    i.putExtras(extra);
                } else if (userNotifications.getModel().equals("bankTransfer")){
                    Intent extra = new Intent();
                    extra.putExtra("DATA", "" + userNotifications.getModelId());
                    extra.putExtra("order_number", userNotifications.getExtra_data());
                    // Same DATA and order_number as the order case, plus two boolean flags set to
                    // true.
                    extra.putExtra("IS_OPEN_CONFIRMATION", true);
                    extra.putExtra("IS_FROM_TRANSFER_TO_COMPLETE_ORDER", true);
                    i = new Intent(getApplicationContext(), MainActivity.class);
                    i.putExtra("FRAGMENT_TYPE", 36);
                    i.putExtras(extra);
            }
                else {
                    i = new Intent(getApplicationContext(), MainActivity.class);
                }
            } else {
                i = new Intent(getApplicationContext(), MainActivity.class);
            }

            // Added after the branch so every notification carries the payload id and the
            // from-notification marker.
            i.putExtra("ID", userNotifications.getId());
            i.putExtra("IS_FROM_NOTIFICATION", true);
            final String channelID = getString(R.string.default_notification_channel_id);

            // SINGLE_TOP reuses a MainActivity already at the top instead of stacking a new one;
            // NEW_TASK is needed to start an activity from a non-activity context.
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelID);

            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(getApplicationContext());

            taskStackBuilder.addParentStack(MainActivity.class);

            taskStackBuilder.addNextIntent(i);

            PendingIntent pi;
            // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is added there. Request code 0 with FLAG_UPDATE_CURRENT means each new notification
            // overwrites the extras of the previous pending intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pi = PendingIntent.getActivity(getApplicationContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pi = PendingIntent.getActivity(getApplicationContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

            // setNumber parses the badge the same way as the launcher badge below; an absent badge
            // gives 0.
            Notification notification = new NotificationCompat.Builder(mContext, channelID)
                    .setContentIntent(pi)
                    .setContentTitle(userNotifications.getTitle())
                    .setContentText(userNotifications.getContent())
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setLargeIcon(result)
                    .setAutoCancel(true)
                    .setNumber(userNotifications.getBadge() != null ? Integer.parseInt(userNotifications.getBadge()) : 0)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .build();

            // From Android 8 (O) a channel must exist before notify; calling
            // createNotificationChannel again with the same id creates no duplicate, so this runs
            // on every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(channelID, "\u0625\u0634\u0639\u0627\u0631\u0627\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642", NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(mChannel);
                builder.setChannelId(channelID);
            }

            // An absent or zero badge leaves the launcher count unchanged; if ShortcutBadger
            // cannot apply the count it throws ShortcutBadgeException, which is only logged.
            if (userNotifications.getBadge() != null) {
                if (Integer.parseInt(userNotifications.getBadge()) != 0) {
                    try {
                        ShortcutBadger.applyCountOrThrow(mContext, Integer.parseInt(userNotifications.getBadge()));
                    } catch (ShortcutBadgeException e) {
                        e.printStackTrace();
                    }
                }
            }

            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // The fixed notification id means each new message replaces the notification already
            // shown instead of adding another.
            mNotificationManager.notify(2020, notification);
        }
    }

}
