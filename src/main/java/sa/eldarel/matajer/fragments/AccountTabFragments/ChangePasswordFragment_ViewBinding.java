/*
 * Connects ChangePasswordFragment's annotated fields and click handler to its inflated view. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it, then
 * attaches a DebouncingOnClickListener to the OK button that calls target.onClick. unbind undoes
 * this once by nulling the fields and the listener, and it throws if called again. The parent
 * binding class handles the base fragment's own bindings through the super calls.
 */
package sa.eldarel.matajer.fragments.AccountTabFragments;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment_ViewBinding;
import sa.eldarel.matajer.utility.NoChangingBackgroundTextInputLayout;

public class ChangePasswordFragment_ViewBinding extends MyCallBackBasicFragment_ViewBinding {
    private ChangePasswordFragment target;

    /**
     * Keeps the OK button so unbind can detach its listener after the target's fields have been
     * cleared.
     */
    private View view7f0a00c7;

    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted field name appears in the message.
        target.txtLastPassword = Utils.findRequiredViewAsType(source, R.id.txt_last_password, "field 'txtLastPassword'", TextInputEditText.class);
        target.txtLastPasswordLayout = Utils.findRequiredViewAsType(source, R.id.txt_last_password_layout, "field 'txtLastPasswordLayout'", NoChangingBackgroundTextInputLayout.class);
        target.txtNewPassword = Utils.findRequiredViewAsType(source, R.id.txt_new_password, "field 'txtNewPassword'", TextInputEditText.class);
        target.txtNewPasswordLayout = Utils.findRequiredViewAsType(source, R.id.txt_new_password_layout, "field 'txtNewPasswordLayout'", NoChangingBackgroundTextInputLayout.class);
        target.txtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.txt_confirm_new_password, "field 'txtConfirmNewPassword'", TextInputEditText.class);
        target.txtConfirmNewPasswordLayout = Utils.findRequiredViewAsType(source, R.id.txt_confirm_new_password_layout, "field 'txtConfirmNewPasswordLayout'", NoChangingBackgroundTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view7f0a00c7 = view;
        // DebouncingOnClickListener drops extra clicks that come in quick succession, so a double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtLastPassword = null;
        target.txtLastPasswordLayout = null;
        target.txtNewPassword = null;
        target.txtNewPasswordLayout = null;
        target.txtConfirmNewPassword = null;
        target.txtConfirmNewPasswordLayout = null;
        target.btnOk = null;

        view7f0a00c7.setOnClickListener(null);
        view7f0a00c7 = null;

        // The parent's bindings are cleared last, after this class's own fields and listener.
        super.unbind();
    }
}
