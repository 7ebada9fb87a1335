/*
 * Fills the reviews tab from the Product in "DATA": the overall rate as text and as stars, the
 * review count, one bar and label for each star level from one to five, and the list of reviews.
 */
package sa.eldarel.matajer.fragments.ProductFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.reviewAdapters.ReviewAdapter;
import sa.eldarel.matajer.databinding.FragmentProductDetailsReviewsBinding;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.RateCounts;
import sa.eldarel.matajer.utility.AppConst;

// the product details' second tab: the rating, how many gave each star, and the reviews
public class ProductDetailsReviews extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentProductDetailsReviewsBinding binding = FragmentProductDetailsReviewsBinding.inflate(inflater, container, false);
        AppConst.applyFont(false, getContext(), binding.getRoot());
        Product product = (Product) getArguments().getSerializable("DATA");
        binding.lblRatingValue.setText("" + product.getGrandRate());
        binding.ratingRate.setRating(product.getGrandRate());
        RateCounts counts = product.getRatesCount();
        // Every bar below is scaled against this same total, so the five bars are comparable with
        // each other.
        binding.lblReviewCount.setText(getString(R.string.lbl_reviews_count, counts.getTotal()));
        setCount(binding.progressReview1, binding.progressReview1Count, counts.getOne(), counts.getTotal());
        setCount(binding.progressReview2, binding.progressReview2Count, counts.getTwo(), counts.getTotal());
        setCount(binding.progressReview3, binding.progressReview3Count, counts.getThree(), counts.getTotal());
        setCount(binding.progressReview4, binding.progressReview4Count, counts.getFour(), counts.getTotal());
        setCount(binding.progressReview5, binding.progressReview5Count, counts.getFive(), counts.getTotal());
        // The rates are copied into a new ArrayList before they go to the adapter.
        binding.rvReviews.setAdapter(new ReviewAdapter(getContext(), R.layout.row_review_comment, new ArrayList<>(product.getRates())));
        return binding.getRoot();
    }

    /**
     * Max is the total rather than 100, so no percentage is needed: with a total of 10 and a count
     * of 3, the bar is 3/10 full and the label reads 3.
     */
    private void setCount(ProgressBar bar, TextView label, int count, int total) {
        bar.setMax(total);
        bar.setProgress(count);
        label.setText("" + count);
    }
}
