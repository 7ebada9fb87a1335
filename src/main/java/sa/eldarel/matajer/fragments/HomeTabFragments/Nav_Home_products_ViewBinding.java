/*
 * Butter Knife binding for Nav_Home_products. After the superclass binds its part, the constructor
 * finds six views in source and stores them in the target's fields. unbind nulls those fields,
 * then releases the superclass part, and may run only once.
 */
package sa.eldarel.matajer.fragments.HomeTabFragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment_ViewBinding;

public class Nav_Home_products_ViewBinding extends MyCallBackBasicFragment_ViewBinding {
    private Nav_Home_products target;

    public Nav_Home_products_ViewBinding(Nav_Home_products target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is absent or the
        // view has another type.
        target.logoPic = Utils.findRequiredViewAsType(source, R.id.logoPic, "field 'logoPic'", ImageView.class);
        target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", ConstraintLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
        target.searchViewFrame = Utils.findRequiredViewAsType(source, R.id.searchViewFrame, "field 'searchViewFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Nav_Home_products target = this.target;
        // target is nulled on the first unbind, so a second one throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoPic = null;
        target.searchIcon = null;
        target.searchView = null;
        target.editSearch = null;
        target.nestedScrollView = null;
        target.searchViewFrame = null;

        // The superclass is unbound last, after this class's own fields.
        super.unbind();
    }
}
