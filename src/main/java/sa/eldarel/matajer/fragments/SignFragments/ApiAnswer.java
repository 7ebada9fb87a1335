/*
 * Build this right as the request goes out: the constructor makes the progress view visible, and
 * each outcome hides it first. When status is false, the errors array is used before message. Any
 * JSONException, including one thrown by the caller's OnAnswer, ends in the generic server-error
 * dialog.
 */
package sa.eldarel.matajer.fragments.SignFragments;

import android.content.Context;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

// Shows progress while a store call runs; hands on an answer with status true, else shows its errors (or message)
public class ApiAnswer implements OnFetchDataListener {

    public interface OnAnswer {
        /**
         * Only JSONException may escape here; onSuccess catches it and shows the server-error
         * text.
         */
        void onAnswer(JSONObject answer) throws JSONException;
    }

    private final Context context;
    private final View progress;
    private final OnAnswer onAnswer;

    public ApiAnswer(Context context, View progress, OnAnswer onAnswer) {
        this.context = context;
        this.progress = progress;
        this.onAnswer = onAnswer;
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String result) {
        progress.setVisibility(View.GONE);
        try {
            JSONObject answer = new JSONObject(result);
            if (answer.getBoolean("status")) {
                onAnswer.onAnswer(answer);
            } else if (answer.has("errors")) {
                JSONArray errors = answer.getJSONArray("errors");
                StringBuilder message = new StringBuilder();
                // Errors ["a", "b"] build "a\nb\n", which trim turns into "a\nb".
                for (int i = 0; i < errors.length(); i++) {
                    message.append(errors.getString(i)).append("\n");
                }
                Utility.showAlertDialog(context, message.toString().trim());
            } else {
                Utility.showAlertDialog(context, answer.getString("message"));
            }
        } catch (JSONException e) {
            Timber.e(e);
            Utility.showAlertDialog(context, context.getString(R.string.errorFromServer));
        }
    }

    @Override
    public void onFail(String error) {
        // The failure text is shown exactly as the request layer passes it.
        progress.setVisibility(View.GONE);
        Utility.showAlertDialog(context, error);
    }
}
