/*
 * Runs the withdraw screen. It shows the bound account's name and the balance, checks a typed
 * amount in yuan and sends it as a withdraw request. LeftObserver stores the balance on the
 * activity in hundredths of a yuan, and both the click check and the withdraw-all button read that
 * stored value. Until the first reply arrives the balance is zero, so every amount of 10 or more
 * is refused. A successful reply in WithdrawObserver subscribes to the balance again,
 * AmountInputFilter limits what the field accepts, and AmountTextWatcher enables the button only
 * while the field has text.
 */
package com.zalralio.h_doctor.ui.newui.wallet

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zalralio.h_doctor.R
import com.zalralio.h_doctor.models.LYHGetMyPayLeftAmountResponse
import com.zalralio.h_doctor.models.LYHIfAuthorizedResponse
import com.zalralio.h_doctor.models.LYHSettingBindInfo
import com.zalralio.h_doctor.models.LYHWithdrawPayMoneyResponse
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.ui.mvvm.viewmodels.WithDrawPreparationViewModel
import com.zalralio.h_doctor.ui.mvvm.viewmodels.WithDrawViewModel
import com.zalralio.h_doctor.util.StringUtils
import com.zalralio.h_doctor.util.ToastUtils2
import org.jetbrains.anko.sdk25.coroutines.onClick

class WithDrawctivity : SimpleBaseActivity() {
    private var userImage: ImageView? = null
    var tvName: TextView? = null
    private var tvDesc: TextView? = null
    var tvBalance: TextView? = null
    private var tvWithdrawAll: TextView? = null
    var tvWithdraw: TextView? = null
    var etNum: EditText? = null
    var model : WithDrawViewModel? = null
    // balance is held in hundredths of a yuan
    var balance: Float = 0F
    var tvWalletesc: TextView ?= null
    /**
     * Each call attaches a new WithdrawObserver to the LiveData returned for this amount, bound to
     * this activity's lifecycle.
     */
    private fun  withdraw(amount: Float){
        model?.withdraw(amount)?.observe(this, WithdrawObserver(this))
    }
    /**
     * Attaches a LeftObserver to model.left. It is called from onCreate and again after each
     * successful withdraw.
     */
    fun observeLeft(){
        model?.left?.observe(this, LeftObserver(this))
    }
    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_with_drawctivity)
        userImage = findViewById(R.id.im_user) as ImageView
        tvName = findViewById(R.id.tv_name) as TextView
        tvDesc = findViewById(R.id.tv_desc) as TextView
        tvBalance = findViewById(R.id.tv_balance) as TextView
        tvWithdrawAll = findViewById(R.id.tv_withdraw_all) as TextView
        tvWithdraw = findViewById(R.id.tv_withdraw) as TextView
        tvWalletesc = findViewById(R.id.tv_wallet_desc)
        etNum = findViewById(R.id.et_num) as EditText
        val intent = intent
        // The name comes from the passed bind info when there is one; otherwise AuthorizeObserver
        // fills it in later from the authorization reply.
        if(intent.hasExtra("bindInfo")){
            val bindInfo = intent.getSerializableExtra("bindInfo") as LYHSettingBindInfo
            val url = bindInfo.thirdPartHeadPic
            tvName?.text = bindInfo.thirdPartName
        }else{
            val bindInfoModel = WithDrawPreparationViewModel.Factory(application).create(WithDrawPreparationViewModel::class.java)
            bindInfoModel.authorize.observe(this, AuthorizeObserver(this))
        }
        if (intent.hasExtra("tip")) {
            tvDesc?.text = intent.getStringExtra("tip")
        }
        // The checks run in order. Empty or non-numeric text is ignored silently, while amounts
        // below 10 yuan or above the balance are refused with a toast. A lone "." passes the input
        // filter, but toFloatOrNull gives null for it, so it is ignored.
        tvWithdraw?.onClick {
            val num = etNum?.text.toString()
            if(StringUtils.isEmpty(num)){
                return@onClick
            }
            val amount = num.toFloatOrNull() ?: return@onClick
            if(amount < 10){
                ToastUtils2.show(applicationContext,"提现金额不能小于10元")
                return@onClick
            }
            // The amount is in yuan and the balance is in hundredths, so the balance is divided by
            // 100 first. With a balance of 1234 the limit is 12.34, so 12.35 is refused and 12.34
            // is accepted.
            if(amount > balance/100){
                ToastUtils2.show(applicationContext,"提现金额不能大于余额")
                return@onClick
            }
            // Clearing the field before the request also disables the button through
            // AmountTextWatcher.
            etNum?.setText("")
            withdraw(amount)
        }
        tvWithdrawAll?.onClick {
            // Writes the balance in yuan into the field, so 1500 becomes "15.0". This text goes
            // through AmountInputFilter just like typed input.
            etNum?.setText("${balance/100F}")
        }
        etNum?.addTextChangedListener(AmountTextWatcher(this))
        // Assigning the array replaces any filters the field already had.
        etNum?.filters = arrayOf<InputFilter>(AmountInputFilter.filter)
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = "提现"
        // The view model is created after super.onCreate, and the balance is then observed from
        // it.
        model = WithDrawViewModel.Factory(application).create(WithDrawViewModel::class.java)
        observeLeft()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}

/**
 * Balance reply for the withdraw screen: keeps the balance (hundredths of a yuan) that the amount
 * checks compare with, shows it in yuan, and shows the withdraw note when one comes.
 */
class LeftObserver(private val activity: WithDrawctivity) : Observer<LYHGetMyPayLeftAmountResponse> {
    override fun onChanged(left: LYHGetMyPayLeftAmountResponse?) {
        // Only replies with ack 0 are used, and a missing totalAmount counts as zero.
        if (left == null || left.responseStatus?.ack?.toInt() != 0) return
        activity.balance = left.totalAmount?.toFloat() ?: 0F
        activity.tvBalance?.text = "${activity.balance / 100F}"
        if (!left.withdrawNote.isNullOrEmpty()) activity.tvWalletesc?.text = left.withdrawNote
    }
}

/**
 * Withdraw reply: on success the balance is asked for again; otherwise the server's message is
 * shown.
 */
class WithdrawObserver(private val activity: WithDrawctivity) : Observer<LYHWithdrawPayMoneyResponse> {
    override fun onChanged(result: LYHWithdrawPayMoneyResponse?) {
        // A null result or a null status is ignored, and a failure without a message shows
        // nothing.
        val status = result?.responseStatus ?: return
        if (status.ack?.toInt() == 0) {
            ToastUtils2.show(activity.applicationContext, "提现成功")
            activity.observeLeft()
        } else if (!status.errormessage.isNullOrEmpty()) {
            ToastUtils2.show(activity.applicationContext, status.errormessage)
        }
    }
}

/** Authorization reply when no bind info was passed in: shows the bound account's name. */
class AuthorizeObserver(private val activity: WithDrawctivity) : Observer<LYHIfAuthorizedResponse> {
    override fun onChanged(response: LYHIfAuthorizedResponse?) {
        // Only the first bind entry is used; a missing or empty list leaves the name as it was.
        val bindInfo = response?.settingBindInfo?.firstOrNull() ?: return
        activity.tvName?.text = bindInfo.thirdPartName
    }
}

/** The withdraw button is enabled only while an amount is typed. */
class AmountTextWatcher(private val activity: WithDrawctivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Any non-empty text enables the button, even a lone point.
        activity.tvWithdraw?.isEnabled = !s.isNullOrEmpty()
    }
}

/** Amounts in yuan: digits with at most one point and two decimals; other edits are refused. */
object AmountInputFilter {
    /**
     * The pattern must match the whole text. The empty string matches, so the field can be
     * cleared.
     */
    private val amount = Regex("\\d*(\\.\\d{0,2})?")

    /**
     * Builds the text the edit would produce and accepts the edit only if that text matches;
     * returning "" drops the inserted characters. With "12.3" in the field, typing "4" gives
     * "12.34" and is kept, but typing "5" next would give "12.345" and is refused.
     */
    val filter = InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) +
                dest.subSequence(dend, dest.length)
        if (amount.matches(result)) null else ""
    }
}
