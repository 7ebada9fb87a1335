/*
 * Sign-up screen that collects name, email, phone and password, checks them in validate, and sends
 * a User through WebServiceFunctions.Register once a connectivity check passes. The country starts
 * as the app-settings country, and the picker sheet can change it only when the settings report
 * isInternational() other than 0. Each change re-applies the phone length, prefix and flag. On
 * success the login data goes to Hawk for fingerprint sign-in, the profile is saved and the host
 * activity finishes. Network callbacks read _binding with null checks because the view may be gone
 * by then.
 */
package sa.eldarel.matajer.fragments.SignFragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.orhanobut.hawk.Hawk

import org.json.JSONObject

import sa.eldarel.matajer.R
import sa.eldarel.matajer.activites.OnePageActivity
import sa.eldarel.matajer.databinding.FragmentSignUpBinding
import sa.eldarel.matajer.fragments.CountriesSheet
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment
import sa.eldarel.matajer.models.Country
import sa.eldarel.matajer.models.User.AuthLoginData
import sa.eldarel.matajer.models.User.User
import sa.eldarel.matajer.models.User.UserFcmToken
import sa.eldarel.matajer.utility.AppConst
import sa.eldarel.matajer.utility.Utility
import sa.eldarel.matajer.utility.gone
import sa.eldarel.matajer.utility.isFullName
import sa.eldarel.matajer.utility.setMaxLength
import sa.eldarel.matajer.utility.visible
import sa.eldarel.matajer.webConnection.InternetConnectionChecker
import sa.eldarel.matajer.webConnection.WebServiceFunctions
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener

import timber.log.Timber

class SignUpFragment : MyCallBackBasicFragment() {

    private var _binding: FragmentSignUpBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Starts empty and is handed to CountriesSheet; the sheet's first callback replaces it, so
     * later openings reuse the list it returned.
     */
    var countries: List<Country> = emptyList()
    /**
     * Sets the phone field's max length to real_mobile, which is non-null asserted, and loads the
     * flag as a bitmap into flagImg. Reading selectedCountry here throws if it has not been
     * assigned yet, so initCountryData must run first.
     */
    fun setCountry(binding: FragmentSignUpBinding) {
        binding.editPhone.setMaxLength(selectedCountry.real_mobile!!)
        binding.prefixTxt.text = selectedCountry.prefix.toString()
        val requestBuilder = Glide.with(requireActivity()).asBitmap()
        requestBuilder.load(selectedCountry.img).into(binding.flagImg)
    }

    /**
     * Assigned in initCountryData before any listener runs, and replaced by the picker.
     * Validation, the User's countryID and the fingerprint data all read it.
     */
    lateinit var selectedCountry: Country

    private fun initCountryData(binding: FragmentSignUpBinding) {
        // currentCountry is non-null asserted, so a settings object without a current country
        // throws here.
        selectedCountry = preferencesHelper.getAppSettingContent().currentCountry!!

        if (preferencesHelper.getAppSettingContent().isInternational() == 0) {
            binding.countryButton.isEnabled = false
            binding.arrowIcon.gone()
        } else {
            binding.countryButton.isEnabled = true
            binding.arrowIcon.visible()
        }

        setCountry(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners below capture this local copy of the binding.
        val binding = binding
        initCountryData(binding)

        AppConst.applyFont(true, activity, binding.btnSignUp)

        // Reports code 0 with no data to the host callback, if one is set.
        binding.closeButton.setOnClickListener {
            if (callBackListener != null) {
                callBackListener.onCallBack(0, null)
            }
        }
        binding.btnCondations.setOnClickListener {
            val intent = Intent(activity, OnePageActivity::class.java)
            intent.putExtra("FRAGMENT_TYPE", 30)
            startActivity(intent)
        }
        binding.btnSignUp.setOnClickListener {
            if (validate(binding)) {

                try {

                    // Fields are copied untrimmed. validate trims only its own copy of the email,
                    // so the email sent keeps any surrounding spaces.
                    val user = User()
                    user.firstName = binding.editName.text.toString()
                    user.email = binding.editEmailAddress.text.toString()
                    user.mobile = binding.editPhone.text.toString()
                    user.password = binding.editPassword.text.toString()
                    user.userFcmToken = UserFcmToken(preferencesHelper.notificationToken)

                    user .countryID  = selectedCountry.id

                    user.operationType = "email_mobile"

                    register(user)


                } catch (e: Exception) {
                    // Any exception while building or sending the user shows the generic
                    // server-error alert.
                    e.printStackTrace()
                    Utility.showAlertDialog(activity, getString(R.string.errorFromServer))
                }
            }
        }

        binding.countryButton.setOnClickListener {
            // The arrow turns to 180 degrees while the sheet is open, and both sheet callbacks
            // turn it back to 0.
            binding.arrowIcon.animate().rotation(180f).start()

            CountriesSheet(
                countries,
                false,
                selectedCountry,
                {countries = it
                    binding.arrowIcon.animate().rotation(0f).start()
                },
                {
                    binding.arrowIcon.animate().rotation(0f).start()
                    // The phone already typed is kept, so validate later checks its length against
                    // the new country's real_mobile.
                    selectedCountry = it
                    setCountry(binding)
                }
            ).show(childFragmentManager, "")
        }

    }

    /**
     * Checks run in a fixed order and only the first failure's message is shown. Example: name
     * filled, email empty gives the signuperr3 alert at the end, because all phone and password
     * checks sit inside the email branch.
     */
    private fun validate(binding: FragmentSignUpBinding): Boolean {
        if (binding.editName.text.toString().length == 0) {
            Utility.showAlertDialog(activity, getString(R.string.signuperr1))
            return false
        } else if (!binding.editName.text.toString().isFullName()) {
            Utility.showAlertDialog(activity, getString(R.string.name_error))

            return false
        } else if (binding.editEmailAddress.text.toString().length > 0) {
            // Characters at or below space are trimmed before the address pattern is matched.
            val email = binding.editEmailAddress.text.toString().trim { it <= ' ' }

            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Utility.showAlertDialog(activity, getString(R.string.signuperr4))

                return false
            } else if (binding.editPhone.text.toString().length == 0) {
                Utility.showAlertDialog(activity, getString(R.string.signuperr5))

                return false
            } else if (binding.editPhone.text.toString().length != selectedCountry.real_mobile) {
                Utility.showAlertDialog(
                    activity,
                    getString(R.string.signuperr9, selectedCountry.real_mobile.toString())
                )

                return false
            } else if (!::selectedCountry.isInitialized) {
                Utility.showAlertDialog(activity, getString(R.string.pick_country))

                return false
            } else if (binding.editPassword.text.toString().length == 0) {
                Utility.showAlertDialog(activity, getString(R.string.reseterr2))
                return false
            } else {
                return true
            }
        }
        // Reached only when the email field is empty.
        Utility.showAlertDialog(activity, getString(R.string.signuperr3))

        return false
    }

    /**
     * The request starts inside the connectivity callback, and both progress indicators are shown
     * before it is sent.
     */
    private fun register(user: User) {
        InternetConnectionChecker.isConnectedToInternet(activity) { isConnected: Boolean ->
            if (isConnected) {
                materialProgressBar?.visibility = View.VISIBLE
                binding.progressBar.visibility = View.VISIBLE

                WebServiceFunctions.Register(
                    activity, user,
                    object : OnFetchDataListener {
                        override fun onSuccess(result: String) {
                            Log.e("MainCategory_onSuccess", result)

                            try {
                                val jsonObject = JSONObject(result)
                                if (jsonObject.getBoolean("status")) {

                                    /* handle  fingerprint authentication */
                                    Hawk.put(
                                        "FINGERPRINT_AUTH_DATA", AuthLoginData(
                                            user.email,
                                            user.password,
                                            selectedCountry.id!!
                                        ))

                                    val items = jsonObject.getJSONObject("items")
                                    // Saves the returned items object as the stored user profile
                                    // before the host activity is finished.
                                    preferencesHelper.setUserProfile(items.toString())
                                    preferencesHelper.getUserProfile()
                                    activity?.finish()

                                } else {
                                    var msg: String
                                    // Each error is followed by " \n", and trimEnd drops the last
                                    // one. For example, ["a","b"] becomes "a \nb".
                                    if (jsonObject.has("errors")) {
                                        val errors = jsonObject.getJSONArray("errors")
                                        val len = errors.length()
                                        var error = ""
                                        for (i in 0 until len) {
                                            error += errors.getString(i) + " \n"

                                        }
                                        msg = error.trimEnd()
                                    } else {
                                        msg = jsonObject.getString("message")
                                    }
                                    Utility.showAlertDialog(activity, msg)

                                }
                            } catch (e: Exception) {
                                // A parse failure is only logged and no alert is shown, but the
                                // progress indicators below are still hidden.
                                Timber.e(e, "error")
                                e.printStackTrace()
                            }
                            materialProgressBar?.visibility = View.GONE
                            // The safe call matters because the response can arrive after
                            // onDestroyView has set _binding to null.
                            _binding?.progressBar?.visibility = View.GONE
                        }

                        override fun onFail(error: String) {
                            _binding?.progressBar?.visibility = View.GONE
                            // The listener's error text is shown as the alert message.
                            Utility.showAlertDialog(activity, error)
                            materialProgressBar?.visibility = View.GONE
                            Timber.d("////2**onError %s", error)
                        }
                    }
                )
            } else {
                // With no connection no request is sent; progress is hidden and the no-internet
                // alert is shown.
                materialProgressBar?.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                Utility.showAlertDialog(activity, getString(R.string.lbl_no_internet))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view is inflated without attaching it to the container, and the fragment returns its
        // root.
        _binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws, so only the null-safe _binding uses are valid in
        // late callbacks.
        _binding = null
    }
}
