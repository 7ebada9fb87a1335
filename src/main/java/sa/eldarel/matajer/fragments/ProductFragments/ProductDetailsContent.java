/*
 * Fills the product details' first tab from the Product in the "DATA" argument. The description is
 * rendered as HTML in a web view that a button folds and unfolds, and the specifications go to a
 * list. When the app settings turn it on, the instalment note shows a quarter of the discounted
 * price. Each part is hidden when its data is absent or the setting is off.
 */
package sa.eldarel.matajer.fragments.ProductFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.BaseFragment;
import sa.eldarel.matajer.adapters.productDetailsAdapter.SpecificationAdapter;
import sa.eldarel.matajer.databinding.FragmentProductDetailsContentBinding;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.CurrencyController;
import sa.eldarel.matajer.utility.Utility;

// the product details' first tab: description, specifications and the Tabby instalments note
public class ProductDetailsContent extends BaseFragment {
    /**
     * Kept per fragment instance; it starts folded, and each tap on the more button flips it.
     */
    private boolean expanded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentProductDetailsContentBinding binding = FragmentProductDetailsContentBinding.inflate(inflater, container, false);
        AppConst.applyFont(false, getContext(), binding.getRoot());
        Product product = (Product) getArguments().getSerializable("DATA");

        if (product.getDescription() == null || product.getDescription().trim().isEmpty()) {
            binding.lblProductDescriptionHint.setVisibility(View.GONE);
            binding.lblProductDescription.setVisibility(View.GONE);
            binding.moreButton.setVisibility(View.GONE);
        } else {
            binding.lblProductDescription.loadDataWithBaseURL(null, product.getDescription(), "text/html", "utf-8", null);
            binding.moreButton.setOnClickListener(v -> {
                expanded = !expanded;
                ViewGroup.LayoutParams params = binding.lblProductDescription.getLayoutParams();
                // When folded, the height is the fixed product_description_height dimension; when
                // unfolded, WRAP_CONTENT lets the view grow to its whole content.
                params.height = expanded ? ViewGroup.LayoutParams.WRAP_CONTENT : getResources().getDimensionPixelSize(R.dimen.product_description_height);
                binding.lblProductDescription.setLayoutParams(params);
                binding.moreButton.setText(expanded ? R.string.lbl_less : R.string.lbl_more);
            });
        }

        if (product.getSpecifications() != null && product.getSpecifications().size() > 0) {
            binding.rvSpecification.setAdapter(new SpecificationAdapter(this, R.layout.row_specification, product.getSpecifications()));
        } else {
            binding.rvSpecification.setVisibility(View.GONE);
        }

        // Only a value of exactly 1 turns the note on; any other value hides the card.
        if (preferencesHelper.getAppSettingContent().getEnable_tabby_promo_message() == 1) {
            // Four instalments: a discounted price of "200" gives 50. A price string that isn't a
            // number makes parseDouble throw here.
            double instalment = Double.parseDouble(product.getPriceAfterDiscount()) / 4;
            binding.tabbyTextView.setText(getString(R.string.tabby_promo, Utility.formatDecimal(instalment), CurrencyController.Companion.getCurrency()));
        } else {
            binding.tabbyCard.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
