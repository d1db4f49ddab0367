/*
 * Shows the user's wallet balance and withdrawal note, and decides where a tap on the withdraw
 * button leads. onCreate creates the WithDrawViewModel and starts observing its left balance.
 * initView inflates the layout and binds the views. It also observes authorization, which picks
 * between the professional withdraw screen and the withdraw preparation screen. The balance
 * observer stores the latest response in leftHb, and both click handlers check that response
 * before leaving the page. A WalltEvent re-runs the balance binding.
 */
package com.zalralio.h_doctor.ui.newui.wallet

import androidx.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.zalralio.h_doctor.MyPreference
import com.zalralio.h_doctor.R
import com.zalralio.h_doctor.bean.WalltEvent
import com.zalralio.h_doctor.models.LYHGetMyPayLeftAmountResponse
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse
import com.zalralio.h_doctor.models.LYHIfAuthorizedResponse
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.ui.mvvm.viewmodels.MyWalletViewModel
import com.zalralio.h_doctor.ui.mvvm.viewmodels.WithDrawPreparationViewModel
import com.zalralio.h_doctor.ui.mvvm.viewmodels.WithDrawViewModel
import com.zalralio.h_doctor.util.ToastUtils2
import java.text.DecimalFormat
import org.jetbrains.anko.sdk25.coroutines.onClick

class MyWalletActivity : SimpleBaseActivity() {

    private var tvWalletLeft: TextView? = null //剩余金额
    private var tvWalletDesc: TextView? = null //说明
    private var tvTip: TextView? = null

    private var tvWithDraw: TextView? = null//提现
    private var tvCommonQuestions: TextView? = null//常见问题


    var model: WithDrawViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = "我的钱包"
        actionView.text = "明细"
        MyWalletViewModel.Factory(application)
        // The model is built directly from its factory and kept in this field, because
        // bindLeftAmount reads its left data.
        model = WithDrawViewModel.Factory(application).create(WithDrawViewModel::class.java)
        //查看明细
        actionView.onClick {
            startActivity(Intent(this@MyWalletActivity, WalletHistoryActivity::class.java))
        }
        // The safe call attaches this handler only if initView has already bound
        // tvCommonQuestions.
        tvCommonQuestions?.onClick {
            startActivity(Intent(this@MyWalletActivity, WalletQuestionsActivity::class.java))
        }

        bindLeftAmount()
    }

    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_my_wallet)
        tvWalletLeft = findViewById(R.id.tv_wallet_left)
        tvWalletDesc = findViewById(R.id.tv_wallet_desc)
        tvTip = findViewById(R.id.tv_tip)
        tvWithDraw = findViewById(R.id.tv_with_draw)
        tvCommonQuestions = findViewById(R.id.tv_common_questions)
        tvWalletDesc?.onClick { startActivity(Intent(this@MyWalletActivity, HBStrategyActivity::class.java)) }
        val preparationModel =
            WithDrawPreparationViewModel.Factory(application).create(WithDrawPreparationViewModel::class.java)
        // The user data is read once, before observing, so every authorize emission is compared
        // against this same snapshot of the level.
        val lYHGetUserInfoResponse = MyPreference.getUserData()
        // Each emission sets a new withdraw click listener that replaces the previous one. Only
        // users who are authorized and at level 2 reach WithDrawctivity; everyone else is sent to
        // the preparation screen.
        preparationModel.authorize.observe(this, Observer<LYHIfAuthorizedResponse> { response ->
            if (response?.ifAuthorized?.toInt() == 1
                && (lYHGetUserInfoResponse as LYHGetUserInfoResponse?)?.basic?.level?.toInt() == 2) {
                //已经授权去专业提现
                tvWithDraw!!.onClick {
                    if (!this@MyWalletActivity::leftHb.isInitialized) return@onClick
                    // The threshold uses raw totalAmount, before dividing by 100. For example, 999
                    // displays as "9.99" and gets the not-enough toast, while 1000 ("10.00")
                    // passes this check.
                    if (leftHb.totalAmount!!.toFloat() < 1000) {
                        ToastUtils2.toastHb(this@MyWalletActivity, "钱不够再接再厉", R.drawable.ic_hb_false)
                    } else if (leftHb.isWithdrawEnable!!.toInt() == 0) {
                        ToastUtils2.show(this@MyWalletActivity, leftHb.withdrawNote)
                    } else {
                        val intent = Intent(this@MyWalletActivity, WithDrawctivity::class.java)
                        // The tip text passed on is the withdrawNote that the balance observer put
                        // into tvTip.
                        intent.putExtra("tip", "" + tvTip?.text)
                        startActivity(intent)
                    }
                }
            } else {
                //未授权或等级不符的去提现准备
                tvWithDraw!!.onClick {
                    if (!this@MyWalletActivity::leftHb.isInitialized) return@onClick
                    if (leftHb.totalAmount!!.toFloat() < 1000) {
                        ToastUtils2.toastHb(this@MyWalletActivity, "钱不够再接再厉", R.drawable.ic_hb_false)
                    } else if (leftHb.isWithdrawEnable!!.toInt() == 0) {
                        ToastUtils2.show(this@MyWalletActivity, leftHb.withdrawNote)
                    } else {
                        val intent = Intent(this@MyWalletActivity, WithdrawPreparationActivity::class.java)
                        intent.putExtra("tip", "" + tvTip?.text)
                        startActivity(intent)
                    }
                }
            }

        })
    }


    /**
     * Assigned only in the left observer. The withdraw click handlers read it, and do nothing
     * until a balance has arrived.
     */
    lateinit var leftHb: LYHGetMyPayLeftAmountResponse

    private fun bindLeftAmount() {
        // Every call registers another observer on the same left data, tied to this activity's
        // lifecycle.
        model?.left?.observe(this, Observer<LYHGetMyPayLeftAmountResponse> { left ->
            if (left == null){
                // A null emission is rejected with an exception instead of clearing the displayed
                // balance.
                throw NullPointerException()
            }
            leftHb = left
            // totalAmount is divided by 100 for display, so 12345 shows as "123.45" and 5 as
            // "0.05".
            val str = DecimalFormat("0.00").format( left.totalAmount!!.toFloat() / 100 )
            tvWalletLeft?.text = "￥ " + str
            tvTip?.text = left.withdrawNote
            // Dimming only changes how the button looks. Taps still reach the click handler, which
            // shows the matching toast.
            if (left.isWithdrawEnable!!.toInt() == 0 || left.totalAmount!!.toFloat() < 1000) {
                tvWithDraw?.alpha = 0.75F
            }
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    /**
     * A WalltEvent refreshes the display by binding the balance observer again.
     */
    fun onEventMainThread(event: WalltEvent) {
        bindLeftAmount()
    }
}
