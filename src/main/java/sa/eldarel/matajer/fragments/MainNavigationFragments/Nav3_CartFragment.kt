/*
 * Shows the cart screen: it loads stored cart products from DbOperation into a list, shows them
 * with adjustable quantities, and shows totals, an empty-cart state and, for country id 1, a
 * progress bar toward a free-shipping threshold. Each quantity change goes through the adapter
 * callbacks. These write the count to the database, then redraw the adapter, the totals and the
 * free-shipping bar, and in most branches push the cart to the server with sendCartData. onResume
 * reloads the list from the database, and onViewCreated must have run first to create operation
 * and the click handlers. String events from EventBus arrive only between onStart and onStop and
 * trigger the same redraw.
 */
package sa.eldarel.matajer.fragments.MainNavigationFragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sa.eldarel.matajer.Db.DbOperation
import sa.eldarel.matajer.R
import sa.eldarel.matajer.activites.MainActivity
import sa.eldarel.matajer.activites.OnePageActivity
import sa.eldarel.matajer.activites.SignActivity
import sa.eldarel.matajer.adapters.productsAdapters.CartProductsAdapter
import sa.eldarel.matajer.databinding.FragmentNav3CartBinding
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment
import sa.eldarel.matajer.models.Product
import sa.eldarel.matajer.models.StoreContent
import sa.eldarel.matajer.utility.AppConst
import sa.eldarel.matajer.utility.CurrencyController
import sa.eldarel.matajer.utility.OnItemChange
import sa.eldarel.matajer.utility.Utility
import sa.eldarel.matajer.utility.gone
import sa.eldarel.matajer.utility.log
import sa.eldarel.matajer.utility.visible
import sa.eldarel.matajer.webConnection.InternetConnectionChecker
import sa.eldarel.matajer.webConnection.LEFT_LOCATION
import sa.eldarel.matajer.webConnection.WebServiceFunctions

import timber.log.Timber

class Nav3_CartFragment : MyCallBackBasicFragment() {
    private var _binding: FragmentNav3CartBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * In-memory cart rows, replaced in onResume by a fresh database read and changed in place by
     * the quantity callbacks; adapter indexes refer to this list.
     */
    private var data: ArrayList<Product> = ArrayList()
    private lateinit var operation: DbOperation
    private lateinit var cartAdapter: CartProductsAdapter
    /**
     * Last cart total read from the database by handleFreeShipping.
     */
    private var cartProductsPrice: Double = 0.0
    private lateinit var appSettingContent: StoreContent
    /**
     * Threshold, free flag and city-coverage flag read by handleFreeShipping; at their defaults of
     * 0 the free-shipping layout stays hidden. They are public vars, so code outside this class
     * can assign them.
     */
    var min_order_grand_total=0.0
    var is_free=0
    var is_covered_all_cities=0
    /**
     * Paired with the unregister in onStop, so onMessageEvent only fires while the fragment is
     * started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onResume checks isInitialized and skips all its work until this line has run.
        operation = DbOperation(context)

        appSettingContent = preferencesHelper.appSettingContent

        binding.also {
            // Starts the network request for the free-shipping settings; without a connection it
            // only dismisses the dialog and stops the shimmer.
            freeShippingMethod()


                AppConst.applyFont(true,requireContext(),it.lblTotal)
                AppConst.applyFont(true,requireContext(),it.lblPrice)
                AppConst.applyFont(true,requireContext(),it.lblNoOfproducts)
                AppConst.applyFont(true,requireContext(),it.lblProducts)
                AppConst.applyFont(true,requireContext(),it.btnComplete)
                it.pageTitle.text=getString(R.string.bottom_nav_lbl_3)

                // Checkout gate: the cart total from the database is compared with the store's
                // minimum order total, and a null minimum counts as 0.0, so any non-negative total
                // passes.
                it.btnComplete.setOnClickListener {


                    if (operation.cartProductsPrice >= (appSettingContent.min_order_grand_total ?: 0.0)) {
                        // Logged-in users are switched to the one-page fragment, then
                        // OnePageActivity starts with type 37 and request code 1, and its result
                        // returns through onActivityResult; guests go to SignActivity with type 1
                        // instead.
                        if (preferencesHelper != null && preferencesHelper.isUserLogin) {
                            (activity as MainActivity?)?.ChangeFragment(
                                AppConst.FRAGMENT_TYPE_OnePageActivity,
                                null
                            )
                            val intent
                            = Intent(activity, OnePageActivity::class.java)
                            intent.putExtra("FRAGMENT_TYPE", 37)
                            startActivityForResult(intent, 1)
                        } else {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    SignActivity::class.java
                                ).putExtra("FRAGMENT_TYPE", 1)
                            )
                        }
                    } else if((appSettingContent.min_order_grand_total!! %1) ==0.0){

                        Utility.showAlertDialog(
                            activity,
                            getString(R.string.Min_order_grand_total_alert,appSettingContent?.min_order_grand_total!!.toInt().toString())
                        )
                    }else{
                        Utility.showAlertDialog(
                            activity,
                            getString(R.string.Min_order_grand_total_alert,appSettingContent?.min_order_grand_total!!.toString())
                        )
                    }

                }

                it.btnShop.setOnClickListener {
                    (activity as MainActivity?)?.goToHomeFragment()
                }

            // Records the cart as where the user left, each time the view is created.
            WebServiceFunctions.setWhereUserLeft(requireContext(),LEFT_LOCATION.CART)
            }


    }



    /**
     * Only country id 1 gets the free-shipping bar; for other countries the views are left
     * untouched. The layout is hidden for logged-in users when is_free is 0, and for guests when
     * either is_free or is_covered_all_cities is 0. An empty cart returns early without changing
     * visibility.
     */
    fun handleFreeShipping() {
        log("**cart currentCountry.id = " + preferencesHelper.appSettingContent.currentCountry.id)
        when (preferencesHelper.appSettingContent.currentCountry.id) {
            1 -> {
                binding?.also {


                    if (data.isEmpty()) return
                    if (preferencesHelper != null && preferencesHelper.isUserLogin) {
                        if (is_free==0) {
                            gone(binding?.freeLayout!!)
                            return
                        }
                    } else {
                        if (is_free==0 || is_covered_all_cities==0) {
                            gone(binding?.freeLayout!!)
                            return
                        }
                    }
                    visible(binding?.freeLayout!!)

                    cartProductsPrice = operation.cartProductsPrice
                    // Division happens only in this branch, where the threshold exceeds the total;
                    // for example, a total of 30 and a threshold of 120 give progress 25 and a
                    // remaining amount of 90.
                    if (min_order_grand_total> cartProductsPrice) {
                        it.notCompletedProgressLayout.visibility = View.VISIBLE
                        it.completedProgressLayout.visibility = View.INVISIBLE


                        it.progressReview.progressDrawable =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_progress_bar_primary_cart
                            )
                        // Truncates toward zero, so 29.99 of 120 gives 24, not 25.
                        it.progressReview.progress = ((cartProductsPrice/min_order_grand_total)*100).toInt()

                        val orderPrice = min_order_grand_total - cartProductsPrice
                        it.freePriceTv.text = "${Utility.formatDecimal(orderPrice)} ${CurrencyController.currency}"
                    } else {


                        // Threshold reached: the bar is fixed at 100 with the completed drawable,
                        // and the completed layout is shown.
                        it.progressReview.progress = 100
                        it.progressReview.progressDrawable =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_progress_bar_completed
                            )
                        it.notCompletedProgressLayout.visibility = View.INVISIBLE
                        it.completedProgressLayout.visibility = View.VISIBLE
                    }
                    // Shows whatever value the bar holds after the branch above, so it reads 100%
                    // once the threshold is met.
                    it.percentTv.text = "${it.progressReview.progress}%"
                }
            }
            else -> {

            }
        }
    }

    /**
     * Each hide or show toggle calls onNavDoSome on the host, and only when the host is a
     * MainActivity.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.d("onHiddenChangedb%s", hidden)
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity?)?.onNavDoSome()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns when resumed before onViewCreated, while operation does not exist yet.
        if (!this::operation.isInitialized) return

        // Fresh read of the cart on each resume, so changes made on other screens appear here.
        data = operation.cartProducts

        // Null quantities default to 1.0 before the next loop copies count into quantity.
        data.forEach {
            if (it.quantity == null)
                it.quantity = 1.0
        }

        // the stored count is the source of truth for the shown quantity
        data.forEach {
            it.quantity = it.count
        }
        data.forEach {
            log(it.toString())
        }
        // A new adapter is built on every resume and bound to the newly read list.
        setupProuctsList()
        changeCartContent(data)
        handleFreeShipping()

        // Pushes the reloaded cart to the server each time the screen resumes.
        WebServiceFunctions.sendCartData(requireContext())
    }

    /**
     * Builds the list with a vertical layout and a CartProductsAdapter whose callbacks receive row
     * indexes into data. Each callback changes quantity and count together and saves the count as
     * an Int through UpdateProductCount. It then refreshes the adapter, the totals and the
     * free-shipping bar, in that order.
     */
    private fun setupProuctsList() {
        binding.rvProductsInCart.also {

            it.layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL, false
            )
            cartAdapter = CartProductsAdapter(
                true,
                this,
                R.layout.row_product_cart,
                data,
                object : OnItemChange {
                    override fun onPlus(index: Int) {
                        // Going above stock is blocked only by exact equality with amountLeft;
                        // with amountLeft 5.0, a quantity of 5.0 shows the error toast, while 4.0
                        // becomes 5.0.
                        if (data [index].quantity == data [index].amountLeft) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.error_amout, data [index].amountLeft!!.toInt().toString()),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // count mirrors quantity, so onResume, which copies count back into
                            // quantity, shows the same value.
                            data !![index].quantity=data [index].quantity!! + 1
                            data !![index].count= data[index].quantity
                            operation.UpdateProductCount(data [index], data!![index].quantity!!.toInt())
                            cartAdapter.updateList(data)
                            changeCartContent(data)
                            handleFreeShipping()

                            WebServiceFunctions.sendCartData(requireContext())

                        }
                    }

                    override fun onMinus(index: Int) {
                        // Stops at 1: a quantity of 1 is left unchanged, so this callback never
                        // takes a row to zero.
                        if (data [index].quantity!! > 1) {
                            data!![index].quantity=data [index].quantity!! -1
                            data!![index].count=  data!![index].quantity
                            operation.UpdateProductCount(data!![index], data!![index].quantity!!.toInt())
                            cartAdapter.updateList(data)
                            changeCartContent(data)
                            handleFreeShipping()

                            WebServiceFunctions.sendCartData(requireContext())

                        }

                    }

                    // Applies the typed value the same way whether it is above or below the
                    // current quantity; only the branch for a value not above the current one
                    // calls sendCartData.
                    override fun onChange(index: Int, newValue: Int) {
                        log("newValue = $newValue")
                        log("quantity = ${data [index].quantity}")
                        if (newValue > data [index].quantity!!) {
                            data!![index].quantity= newValue.toDouble()
                            data !![index].count= newValue.toDouble()
                            operation.UpdateProductCount(data!![index], newValue)
                            cartAdapter.updateList(data)
                            changeCartContent(data)
                            handleFreeShipping()

                        } else {
                            data!![index].quantity= newValue.toDouble()
                            data!![index].count=   newValue.toDouble()
                            operation.UpdateProductCount(data!![index], newValue)
                            cartAdapter.updateList(data)
                            changeCartContent(data)
                            handleFreeShipping()

                            WebServiceFunctions.sendCartData(requireContext())


                        }
                    }
                })
            it.adapter = cartAdapter
        }

    }


    /**
     * Visibility depends on the list passed in, while the count and price are read again from the
     * database.
     */
    private fun changeCartContent(data: ArrayList<Product>) {
        binding?.also {
            if (data.isEmpty()) {
                it.layoutCartContent.visibility = View.GONE
                it.layoutEmptyCart.visibility = View.VISIBLE
            } else {
                it.layoutCartContent.visibility = View.VISIBLE
                it.layoutEmptyCart.visibility = View.GONE

                it.lblNoOfproducts.text = "" + operation.cartProductsCount

                val orderPrice = operation.cartProductsPrice
                // Whole totals print without decimals, so 120.0 shows as "120"; others, such as
                // 99.5, are passed as a string to Utility.formatDecimal.
                if (orderPrice %1==0.0){
                    it.lblPrice.text ="${orderPrice.toInt().toString()} ${CurrencyController.currency}"
                }else{
                    it.lblPrice.text = "${Utility.formatDecimal(orderPrice.toString())} ${CurrencyController.currency}"
                }
            }

        }
    }

    /**
     * Runs on the main thread for every String posted while registered. It redraws the totals and
     * free-shipping bar from the current data list without reloading it from the database. Only
     * the "removed" message also syncs the cart to the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(value: String) {
        Log.e("recived", "" + value)
        changeCartContent(data)
        handleFreeShipping()

        if (value == "removed") {
           WebServiceFunctions.sendCartData(requireContext())
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Forwards any non-null result intent to the callback listener with code 35, whatever the
     * request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && callBackListener != null) {
            callBackListener.onCallBack(
                35,
                data
            )
        }
    }



    /**
     * With a connection, the response goes to a FreeShippingMethodListener built around this
     * fragment.
     */
    private fun freeShippingMethod(){
        InternetConnectionChecker.isConnectedToInternet(activity) { isConnected ->
            if (isConnected) {
                WebServiceFunctions.getFreeShippingMethod(
                    preferencesHelper, activity,
                    FreeShippingMethodListener(this)
                )
            } else dismissDialog().also { stopShimmer() }
        }


    }


    /**
     * The binding lives from here until onDestroyView clears it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNav3CartBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clearing _binding releases the view hierarchy; any read of binding after this throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
