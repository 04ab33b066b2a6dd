/*
 * Drives a product purchase page: at construction it loads the SKU list, splits it into
 * subscription (license) and coin lists, and copies whichever list is selected into skus for
 * display. It also mirrors the current user and VIP flag from shared flows into fields. A purchase
 * goes through the in-cart payment path, then refreshes coin balance and VIP state, and reports
 * outcomes as one-shot ProductEvent values on event. Changes to selectIndex feed analytics through
 * reportEvent.
 */
package com.zalralio.main.compose.ui.page.product

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.ConfirmFailure
import app.payment.ConfirmPurchaseResult
import app.payment.ConfirmSuccess
import app.exception.NetworkException
import app.exception.UserInfoMissingException
import app.layout.AppLogger
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.bean.UserManager
import com.zalralio.main.config.Constant
import com.zalralio.main.config.ReportEventUtils
import com.zalralio.main.ext.stateInViewModel
import com.zalralio.main.repo.GuestRepo
import com.zalralio.main.repo.PermissionRepo
import com.zalralio.main.repo.UserCoinRepo
import com.zalralio.main.utils.getString
import com.ellerix.membership.api.bean.SKUBean
import com.ellerix.membership.api.bean.UserBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductViewModel : ViewModel() {

    /**
     * Written by collectUser from account.userPrefs; null is treated as no signed-in user, so the
     * purchase paths branch on it.
     */
    var userBean: UserBean? = null;
    var paySku: SKUBean? = null;
    private val userCoinRepo = UserCoinRepo();
    private val permissionRepo = PermissionRepo();
    private val guestRepo = GuestRepo();
    private val account = Membership.membershipClient.account;
    private val iCart = Membership.membershipClient.store;

    /**
     * skuState moves to Loading when getProduct starts, then to Success or Fail depending on the
     * API result.
     */
    private val _state = MutableStateFlow(ProductUIState())
    val state = _state.asStateFlow();

    private fun collectUser(){
        viewModelScope.launch {
            account.userPrefs.collectLatest { u ->
                userBean = u;
            }
        }
    }

    private fun collectVipState(){
        viewModelScope.launch {
            vipStateFlow.collect { u ->
                isVip = u
            }
        }
    }

    val benefits = mutableStateListOf<BenefitCompareBean>().apply {
        addAll(getBenefitCompareList())
    }

    private fun getBenefitCompareList(): List<BenefitCompareBean> = listOf(
        BenefitCompareBean(R.string.unlimited_text_messages, "10", R.string.unlimited),
        BenefitCompareBean(R.string.get_100_free, "\u2014", R.drawable.ic_buy_vip_right, false),
        BenefitCompareBean(R.string.unlimited_voice_messages, "3", R.string.unlimited),
        BenefitCompareBean(R.string.create_custom_character, "3", R.string.unlimited),
        BenefitCompareBean(R.string.generate_images, "\u2014", R.drawable.ic_buy_vip_right, false),
        BenefitCompareBean(R.string.preview_character_video, "\u2014", R.string.unlimited, enable = false),
        BenefitCompareBean(R.string.roaming_character_chat_logs, getString(R.string._30_day), R.string.unlimited, enable = false)
    )

    var isGoogleChannel by mutableStateOf(false)
        private set
    var selectIndex by mutableIntStateOf(0)

    /**
     * snapshotFlow emits the current selectIndex when collected, then each new value the index
     * changes to.
     */
    val flow = snapshotFlow { selectIndex }
    val licenseSKu = mutableStateListOf<SKUBean>();
    val coinSKu = mutableStateListOf<SKUBean>();

    val skus = mutableStateListOf<SKUBean>();
    private fun getProduct() {
        viewModelScope.launch {
            _state.update {
                it.copy(skuState = SkuUIState.Loading)
            }
            // Suspends until the API returns; both success and failure are read from the returned
            // object instead of being thrown.
            val api = account.api.getSkuList(account.clientId, account.client.appId, 4)
            if (api.isSuccess) {
                val data = api.data
                licenseSKu.clear();
                coinSKu.clear();
                // Each SKU whose licenseID is not "3" goes to licenseSKu; only licenseID "3" goes
                // to coinSKu, so a null licenseID lands in licenseSKu. A null data list leaves
                // both lists empty.
                data?.forEach {
                    if(it.licenseID != "3"){
                        licenseSKu.add(it);
                        return@forEach
                    }
                    coinSKu.add(it)
                }
                // Runs before the state update, so skus already holds the selected list when
                // observers see Success.
                setSku();
                _state.update { state ->
                    state.copy(skuState = SkuUIState.Success(data ?: emptyList()));
                }

            } else {
                _state.update {
                    it.copy(skuState = SkuUIState.Fail)
                }
            }
        }
    }

    /**
     * 进入谷歌内购
     */
    private suspend fun purchaseGoogle(skuBean: SKUBean) {
        if (userBean == null) {
            _event.emit(ProductEvent.NeedLogin)
            return;
        }
        try {
            //拉起内购弹窗
            val buy = iCart.purchase(skuBean, Constant.fromSite)
            //轮询确认结果，直到得到成功或失败，每次间隔 1 秒
            var confirming = true
            // Polls once per second until a confirm result ends the loop; ConfirmSuccess and any
            // unmatched result keep it polling, and the delay runs after the final pass too.
            while (confirming) {
                val result = iCart.confirmPayment(buy)
                if (result == ConfirmSuccess) {
                  //确认谷歌内购结果成功
                } else if (result is ConfirmPurchaseResult) {
                    //后端确认谷歌内购结果成功
                    _event.emit(ProductEvent.GooglePurchaseSuccess(result.confirmResult))
                    confirming = false
                } else if (result == ConfirmFailure) {
                    //确认谷歌内购结果失败
                    _event.emit(ProductEvent.GoogleConfirmOrderFail)
                    confirming = false
                }
                delay(1000)
            }
            // Reached only after the loop ends with ConfirmPurchaseResult or ConfirmFailure; both
            // refreshes run in either case.
            refreshUserCoin();
            refreshVipState();
        } catch (e: NetworkException) {//取消内购
            _event.emit(ProductEvent.CancelGooglePurchase)
        } catch (e: UserInfoMissingException) {
            _event.emit(ProductEvent.NeedLogin)
        } catch (e: Exception) {//未知异常
            _event.emit(ProductEvent.GooglePurchaseFail(e))
        }

    }

    private suspend fun purchaseICart(skuBean: SKUBean) {
        try {
            // Signs in as a guest first, so payment can go ahead without an account; userBean is
            // only filled later by the collectUser coroutine.
            if (userBean == null) {
                guestRepo.loginByGuest();
            }
            //拉起爱耐弹窗
            val payResult = iCart.payViaIcart(checkNotNull(skuBean.buyList.getOrNull(0)).buyUrl)
            refreshUserCoin();
            refreshVipState();
            //跳转登录页面
            if (payResult.isNotEmpty() && userBean == null) {
                _event.emit(ProductEvent.LoginTip(payResult))
            }
            //爱耐购买回调
            if (payResult.isNotEmpty() && userBean != null) {
                val ids = "购买成功：$payResult, ${userBean?.email}, ${UserManager.guestEmail}"
                AppLogger.log(ids)
                // The guest success dialog is shown only when the current user's email equals the
                // stored guest email.
                if(userBean?.email == UserManager.guestEmail){
                    showGuestPaySuccessDialog = true
                    payEmail = payResult
                    // The guest account's password is shown when the payment email is the guest email.
                    // Otherwise a localized string is shown.
                    payEmailPassword = if(payEmail == UserManager.guestEmail){
                        UserManager.guestPassword
                    }else{
                        getString(R.string.guest_pay_success_password)
                    }
                    paySku = skuBean
                }
                _event.emit(ProductEvent.ICartPurchaseFinish)
            }

        } catch (e: UserInfoMissingException) {
            _event.emit(ProductEvent.NeedLogin)
        }
    }

    /**
     * Tries up to three times, stopping at the first success; if all three fail, nothing is
     * reported.
     */
    private suspend fun refreshUserCoin() {
        for (i in 0 until 3) {
            val bean = userCoinRepo.refreshUserCoin()
            if (bean.isSuccess) break
        }
    }

    private suspend fun refreshVipState() {
        for (i in 0 until 3) {
            val bean = permissionRepo.refreshVipState()
            if (bean.isSuccess) break
        }
    }

    /**
     * Only the in-cart path is launched here; purchaseGoogle is not called from this class.
     */
    fun purchase(skuBean: SKUBean) {
        viewModelScope.launch {
            purchaseICart(skuBean)
        }
    }

    fun reportEvent(){
        viewModelScope.launch {
            // The emptiness check is done once, when the coroutine starts; if skus is empty then,
            // nothing is collected later.
            if(skus.isNotEmpty()){
                flow.collect {
                    // Indexes skus with the emitted selectIndex; for example, index 1 pointing at
                    // a SKU with licenseID "2" reports 1_Year, and a null licenseID falls into
                    // "0", which reports nothing.
                    val type = skus[it].licenseID ?: "0"
                    when(type){
                        "0" ->{

                        }
                        "1" -> {
                            ReportEventUtils.onEvent("Benefits_plan", mapOf("type" to "1_Month"))
                        }
                        "2" -> {
                            ReportEventUtils.onEvent("Benefits_plan", mapOf("type" to "1_Year"))
                        }
                        "3" -> {
                            ReportEventUtils.onEvent("Benefits_plan", mapOf("type" to "Lifetime"))
                        }
                        "4" -> {
                            ReportEventUtils.onEvent("Benefits_plan", mapOf("type" to "1-Quarter"))
                        }
                        "5" -> {
                            ReportEventUtils.onEvent("Benefits_plan", mapOf("type" to "1-DAY"))
                        }
                        else -> {

                        }
                    }
                    // Checked in this order, so only the first matching substring is reported; a
                    // name containing "100" never reaches the later checks.
                    if(skus[it].name.contains("100")){
                        ReportEventUtils.onEvent("Benefits_plan", mapOf("type" to "100"))
                    }else if(skus[it].name.contains("315")){
                        ReportEventUtils.onEvent("Benefits_plan", mapOf("type" to "315"))
                    }else if(skus[it].name.contains("550")){
                        ReportEventUtils.onEvent("Benefits_plan", mapOf("type" to "550"))
                    }else if(skus[it].name.contains("1250")){
                        ReportEventUtils.onEvent("Benefits_plan", mapOf("type" to "1250"))
                    }
                }
            }
        }
    }

    /**
     * Rebuilds skus from licenseSKu or coinSKu according to isSelectSubPlan, so it must be called
     * again after either list or the flag changes.
     */
    fun setSku(){
        skus.clear();
        if(isSelectSubPlan){
            skus.addAll(licenseSKu);
        }else{
            skus.addAll(coinSKu);
        }

    }

    private val _event = MutableSharedFlow<ProductEvent>()

    val event = _event.asSharedFlow()

    var isSelectSubPlan by mutableStateOf(true);

    /**
     * Resets selectIndex before swapping lists so the index refers to the first item of the new
     * list; calling it when coins are already selected does nothing.
     */
    fun switchCoinSku(){
        if (!isSelectSubPlan) return;
        selectIndex = 0;
        isSelectSubPlan = false
        setSku();
    }
    fun switchLicenseSku(){
        if (isSelectSubPlan) return;
        selectIndex = 0;
        isSelectSubPlan = true
        setSku();
    }

    val vipStateFlow = UserManager.vipState
    var isVip by mutableStateOf(false)

    /**
     * Set only in the guest-payment branch of purchaseICart, together with payEmail,
     * payEmailPassword and paySku.
     */
    var showGuestPaySuccessDialog by mutableStateOf(false)

    var payEmail = ""

    var payEmailPassword = ""

    val vipFailureTimeTextFlow = stateInViewModel(UserManager.vipFailureTimeTextFlow)

    /**
     * Runs after every property initializer above, so _event, isSelectSubPlan and vipStateFlow
     * exist before these coroutines start.
     */
    init {
        getProduct();
        collectUser();
        reportEvent();
        collectVipState();
    }
}
