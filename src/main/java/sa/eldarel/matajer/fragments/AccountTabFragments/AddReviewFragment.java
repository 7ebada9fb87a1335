/*
 * Lets the user rate a product, write a comment and attach photos, then posts all of it as one
 * multipart request to that product's rate endpoint. The product arrives as a Serializable under
 * the "DATA" argument and fills the header labels and image. The shared review field collects the
 * picked images in onActivityResult, and the rating and comment when the button is tapped.
 * addReview shows the progress dialog, checks connectivity, re-encodes each picked file to JPEG
 * bytes and hands them to getConnectionWithDataLoad, which builds the request with auth and
 * language headers and queues it. On success the host activity finishes about a second later.
 */
package sa.eldarel.matajer.fragments.AccountTabFragments;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ProductDetails.Review;
import sa.eldarel.matajer.utility.CurrencyController;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.URL;
import sa.eldarel.matajer.webConnection.VolleyMultipartRequest;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class AddReviewFragment extends MyCallBackBasicFragment {
    View fragment;
    private ImageView imgProduct;
    private TextView lblProductCat;
    private TextView lblProductTitle;
    private TextView lblCurrentPrice;
    private TextView lblPraviousPrice;
    private TextView lblPraviousCurrency;
    private TextView lblCurrentCurrency;
    private RelativeLayout layoutDiscountPrice;
    private TextView lblRate;
    private MaterialRatingBar ratingRate;
    private EditText txtReviewDescription;
    private ImageView imgReview;
    private Button btnAddReview;
    /**
     * Shared between the picker result and the add button. onActivityResult stores the picked
     * files and base64 strings here, and the click handler sets the rate, product and comment
     * before sending.
     */
    Review review = new Review();

    public AddReviewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.fragment_add_review, container, false);
        // The caller must supply a Product under the "DATA" key, because all of the view setup
        // below reads from it.
        Product currentProduct = (Product) getArguments().getSerializable("DATA");
        imgProduct = fragment.findViewById(R.id.img_product);
        lblProductCat = fragment.findViewById(R.id.lbl_product_cat);
        lblProductTitle = fragment.findViewById(R.id.lbl_product_title);
        lblCurrentPrice = fragment.findViewById(R.id.lbl_current_price);
        lblPraviousPrice = fragment.findViewById(R.id.lbl_pravious_price);
        lblPraviousCurrency = fragment.findViewById(R.id.lbl_pravious_currency);
        lblCurrentCurrency = fragment.findViewById(R.id.lbl_current_currency);
        layoutDiscountPrice = fragment.findViewById(R.id.layout_discount_price);
        lblRate = fragment.findViewById(R.id.lbl_rate);
        ratingRate = fragment.findViewById(R.id.rating_rate);
        txtReviewDescription = fragment.findViewById(R.id.txt_review_description);
        imgReview = fragment.findViewById(R.id.img_review);
        lblPraviousCurrency.setText(CurrencyController.Companion.getCurrency());
        lblCurrentCurrency.setText(CurrencyController.Companion.getCurrency());

        // The picker is started from this fragment, so its result comes back through this
        // fragment's onActivityResult.
        imgReview.setOnClickListener(view -> ImagePicker.create(AddReviewFragment.this) // Activity or Fragment
                .start());
        btnAddReview = fragment.findViewById(R.id.btn_add_review);
        lblProductCat.setText("" + currentProduct.getCategroiesName());
        lblProductTitle.setText("" + currentProduct.getName());
        lblCurrentPrice.setText("" + currentProduct.getPriceAfterDiscount());
        lblPraviousPrice.setText("" + currentProduct.getPrice());
        // The previous-price row stays visible only for offers, meaning an isOffer value other
        // than 0.
        if (currentProduct.getIsOffer() == 0) {
            layoutDiscountPrice.setVisibility(View.GONE);
        }
        ratingRate.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                lblRate.setText("" + rating);
            }
        });
        // The image is loaded as a Bitmap into a SimpleTarget and set on imgProduct by hand once
        // it has been decoded.
        Glide.with(getActivity())
                .asBitmap()
                .load(currentProduct.getImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        imgProduct.setImageBitmap(bitmap);
                    }
                });

        btnAddReview.setOnClickListener(view -> {
            // The bar's float rating is rounded to the nearest int for rate_value: 3.5 becomes 4
            // and 2.4 becomes 2.
            review.setRateValue(Math.round(ratingRate.getRating()));
            review.setProduct(currentProduct);
            review.setComment(txtReviewDescription.getText().toString());
            addReview(review);
        });
        return fragment;
    }

    private void addReview(Review review) {
        // The dialog is shown before the connectivity check so it covers the wait. Each branch
        // below has to dismiss it.
        showDialog();
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean value) {
                if (value) {
                    HashMap<String, byte[]> mByteData = new HashMap<>();
                    // Each picked file is decoded again from its stored path and re-encoded as
                    // JPEG at quality 30. The results are keyed images[0], images[1] and so on, in
                    // pick order.
                    for (int i = 0; i < review.getImagesFile().size(); i++) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bitmap = BitmapFactory.decodeFile(review.getImagesFile().get(i).getPath());
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream); ////////image quality
                        byte[] image = stream.toByteArray();
                        mByteData.put("images[" + i + "]", image);
                    }
                    getConnectionWithDataLoad(getActivity(), review, mByteData);
                } else {
                    progressDialog.dismiss();
                    Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
                }
            }
        });
    }

    private void getConnectionWithDataLoad(Context context, Review review, final HashMap<String, byte[]> mByteData) {
        // For a product with id 42 this gives BASE_URL followed by product/42/rate.
        final String url = URL.BASE_URL + "product/" + review.getProduct().getId() + "/rate";
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        String resultResponse = new String(response.data);
                        try {
                            JSONObject jsonObject = new JSONObject(resultResponse);
                            // The server reports the outcome in a boolean "status" field, and its
                            // "message" is shown either way. A missing field or a non-JSON body
                            // throws and lands in the catch, which shows the generic server-error
                            // text.
                            if (jsonObject.getBoolean("status")) {
                                String message = jsonObject.getString("message");
                                Utility.showSuccsesDialog(getActivity(), "" + message);
                                // The one-second timer lets the success dialog be seen before the
                                // host activity closes. The null check covers a fragment that has
                                // been detached by then.
                                new CountDownTimer(1000, 500) {
                                    public void onTick(long millisUntilFinished) {
                                        Log.d("onTick %s", "" + millisUntilFinished);
                                    }

                                    public void onFinish() {
                                        Log.d("onFinish", "");
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                }.start();

                            } else {
                                String message = jsonObject.getString("message");
                                Utility.showAlertDialog(getActivity(), "" + message);
                            }
                        } catch (Exception e) {
                            Timber.e(e, "error");
                            Utility.showAlertDialog(getActivity(), getString(R.string.errorFromServer));
                        }
                        // This runs after every branch, the catch included, so the dialog closes
                        // whether parsing succeeded or not.
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network-level failure shows Volley's own error message in the alert.
                        Utility.showAlertDialog(getActivity(), "" + error.getMessage());
                        progressDialog.dismiss();
                    }
                }) {

            /*
             * Text parameters sent along with the images:
             * the review comment and the rate value
             * */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("comment", "" + review.getComment());
                params.put("rate_value", "" + review.getRateValue());
                return params;
            }

            /*
             * Here we are passing image by renaming it with a unique name
             * */
            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                for (String name : mByteData.keySet()) {
                    // Each part's file name is its key plus .jpg, so the first image is sent as
                    // images[0].jpg.
                    params.put(name, new DataPart(name + ".jpg", mByteData.get(name)));
                }
                return params;
            }

            @Override
            protected com.android.volley.Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
                // Passes the response through to the parent's parsing unchanged.
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Accept", "application/json");
                params.put("Accept-Language", languageUtils.isArabic() ? "ar" : "en");
                // The token is read from MyApp.USER when the request is sent. Accept-Language
                // follows the same Arabic/English choice as the screen text.
                params.put("Authorization", "Bearer " + MyApp.USER.getApiToken());
                return params;
            }
        };
        // A 20-second timeout with a maximum retry count of -1 leaves Volley no retry attempts, so
        // an upload that times out is not sent again.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, -1, (float) 1));
        MyApp.getInstance().addToRequestQueue(volleyMultipartRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Get a list of picked images
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            // A null or empty selection leaves the review as it was.
            if (images != null && images.size() > 0) {
                try {
                    ArrayList<File> imagesFile = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        // Each image is resized and compressed by Utility, then base64-encoded and
                        // appended to base64Images. The picked path itself goes into imagesFile,
                        // which addReview later decodes.
                        String imageString = Utility.resizeAndCompressImageBeforeSend(getActivity(), images.get(i).getPath(), images.get(i).getName());
                        imageString = Utility.encodeFileToBase64Binary(imageString);
                        review.getBase64Images().add(imageString);
                        imagesFile.add(new File(images.get(i).getPath()));
                    }
                    // The preview shows only the first picked image.
                    imgReview.setImageURI(Uri.fromFile(new File(images.get(0).getPath())));
                    // The file list is replaced with this pick's files, while base64Images is
                    // appended to on each pick.
                    review.setImagesFile(imagesFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // super is called for every result, so results this block does not handle still reach the
        // parent.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
