/*
 * Shows a dialog that confirms a new mobile number. A one-minute countdown starts when the dialog
 * opens; the resend button asks WebServiceFunctions.updateMobile for a fresh code, and the confirm
 * button sends the typed code with the same params. When the code is verified, the answer is
 * passed to onVerified as a string and the dialog closes. startCodeTimer is a top-level function
 * that switches between the countdown labels and the resend button.
 */
package sa.eldarel.matajer.fragments.AccountTabFragments

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import sa.eldarel.matajer.R
import sa.eldarel.matajer.databinding.FragmentDialogVerifyBinding
import sa.eldarel.matajer.fragments.SignFragments.ApiAnswer
import sa.eldarel.matajer.utility.Utility
import sa.eldarel.matajer.utility.gone
import sa.eldarel.matajer.utility.visible
import sa.eldarel.matajer.webConnection.WebServiceFunctions
import java.util.Locale

// Confirms a new mobile number with the code the store sent to it; hands the store's answer (the user) on
class VerifyCodeFragment(private val mobile: String, private val onVerified: (String) -> Unit) : DialogFragment() {

    private var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDialogVerifyBinding.inflate(inflater, container, false)
        binding.phoneSentTxt.text = getString(R.string.lbl_code_sent, mobile)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.resendBtn.setOnClickListener {
            // The lambda given to ApiAnswer restarts the countdown, which hides the resend button
            // again.
            WebServiceFunctions.updateMobile(activity, params(), ApiAnswer(activity, binding.progressBar) {
                timer = startCodeTimer(binding.counter, binding.counterLbl, binding.resendBtn)
            })
        }
        binding.button.setOnClickListener {
            val code = binding.inputView.editCode.text.toString().trim()
            // The code is trimmed first, so input of only spaces counts as empty.
            if (code.isEmpty()) {
                Utility.showAlertDialog(activity, getString(R.string.lbl_enter_code))
            } else {
                // A fresh params map is built on each call, so adding the code does not change
                // what resend sends.
                WebServiceFunctions.verifyCodeUpdateMobile(activity, params().apply { put("code", code) }, ApiAnswer(activity, binding.progressBar) {
                    onVerified(it.toString())
                    dismiss()
                })
            }
        }
        timer = startCodeTimer(binding.counter, binding.counterLbl, binding.resendBtn)
        return binding.root
    }

    // the number as MyProfileFragment.updateNumber sent it
    private fun params(): MutableMap<String, String> = hashMapOf("mobile" to mobile, "country_id" to "1")

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled here so that its ticks stop writing to the views of a destroyed
        // dialog.
        timer?.cancel()
    }
}

// Counts down the minute before another code may be asked for, then shows the resend button
fun startCodeTimer(counter: TextView, counterLbl: View, resend: View): CountDownTimer {
    visible(counter, counterLbl)
    resend.gone()
    return object : CountDownTimer(60_000, 1_000) {
        override fun onTick(left: Long) {
            // Whole seconds left are shown with US digits, e.g. 45,300 ms left shows 00:45; the
            // format only fits counts under 100 seconds.
            counter.text = String.format(Locale.US, "00:%02d", left / 1000)
        }

        override fun onFinish() {
            gone(counter, counterLbl)
            resend.visible()
        }
    }.start()
}
