package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.TransferBinding
import com.bradetro.toothbrush.R
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.bean.TransferRecordBean
import com.bradetro.toothbrush.net.ApiClient
import com.bradetro.toothbrush.util.sol4k.ChainDefaults
import com.bradetro.toothbrush.util.sol4k.PublicKey
import com.bradetro.toothbrush.util.sol4k.RpcClient
import com.bradetro.toothbrush.util.sol4k.TransactionMessage
import com.bradetro.toothbrush.ui.signTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import popup.PaymentMethodPopup
import util.BrushUtils
import util.GovernanceUtil
import util.PrefsManager
import util.ToastUtils
import java.math.BigDecimal

/**
 * Sends SOL, ORAL or USDT from the e-mail wallet (signed with BrushUtils.Auth_S) or a connected
 * wallet (signed through its session) and records the transfer with the backend. Amounts are typed in whole units: 9 decimals for SOL, 6 for the tokens.
 */
@SuppressLint("CheckResult")
class TransferActivity : BaseActivity<TransferBinding>() {
    private val rpcClient = RpcClient(System.getProperty("solana.rpc.node", "https://rpc-node.example/rpc"))
    private val address = PrefsManager.getInstance().getString("user_address")
    private var asset = "ORAL"
    private var balance = BigDecimal.ZERO

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.llSelect.setOnClickListener {
            val popup = PaymentMethodPopup(this)
            popup.setListener { selectAsset(it) }
            popup.setPopupGravity(Gravity.BOTTOM)
            popup.showPopupWindow()
        }
        binding.tvMax.setOnClickListener { binding.edAmount.setText(balance.toPlainString()) }
        binding.tvNext.setOnClickListener { send() }
        selectAsset(asset)
    }

    private fun mint(type: String) = if (type == "USDT") ChainDefaults.USDT_MINT else ChainDefaults.ORAL_MINT

    private fun selectAsset(type: String) {
        asset = type
        binding.tvSelect.text = type
        binding.tvUnit.text = type
        binding.ivAsset.setImageResource(
            when (type) {
                "SOL" -> R.mipmap.t_sol_ico
                "USDT" -> R.mipmap.t_usdt_ico
                else -> R.mipmap.t_brush_ico
            }
        )
        lifecycleScope.launch(Dispatchers.IO) {
            val owner = PublicKey(address)
            val value = try {
                if (type == "SOL") BigDecimal(rpcClient.getBalance(owner)).movePointLeft(9)
                else BigDecimal(rpcClient.getTokenBalance(owner, mint(type)).amount)
            } catch (e: Exception) {
                BigDecimal.ZERO
            }
            val fee = try {
                BigDecimal(GovernanceUtil.getTransferSolFee(rpcClient, owner, owner, 0)).movePointLeft(9).toPlainString()
            } catch (e: Exception) {
                ""
            }
            runOnUiThread {
                if (asset == type) {
                    balance = value
                    binding.tvBalance.text = value.toPlainString()
                    binding.tvFee.text = fee
                }
            }
        }
    }

    private fun send() {
        val to = try {
            PublicKey(binding.edAddress.text.toString().trim())
        } catch (e: Exception) {
            null
        }
        val amount = binding.edAmount.text.toString().trim().toBigDecimalOrNull()
        binding.tvAddressError.visibility = if (to == null) View.VISIBLE else View.GONE
        val amountOk = amount != null && amount.signum() > 0 && amount <= balance
        binding.tvError.visibility = if (amountOk) View.GONE else View.VISIBLE
        if (to == null || !amountOk) return
        // A connected wallet signs through its session; the e-mail wallet's key must be at hand: sign in to it first if not.
        val connected = !PrefsManager.getInstance().getBoolean("user_is_mpc")
        if (!connected && BrushUtils.cachedAddress != address) {
            startActivity(
                Intent(baseActivity, CreateWalletActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            return
        }
        val type = asset
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val from = PublicKey(address)
                val raw = amount!!.movePointRight(if (type == "SOL") 9 else 6).toLong()
                val fee = BigDecimal(GovernanceUtil.getTransferSolFee(rpcClient, from, to, raw)).movePointLeft(9)
                val blockhash = rpcClient.getLatestBlockhash()
                val signature = if (connected) {
                    val instructions = if (type == "SOL") GovernanceUtil.buildTransferSolInstructions(mutableListOf(), from, to, raw)
                    else GovernanceUtil.buildTransferTokenInstructions(rpcClient, mutableListOf(), from, to, mint(type), raw)
                    val message = TransactionMessage.create(from, blockhash, instructions)
                    rpcClient.sendTransaction(signTransaction(address, blockhash, message).serialize())
                } else if (type == "SOL") GovernanceUtil.transferSol(rpcClient, from, to, raw, blockhash)
                else GovernanceUtil.transferToken(rpcClient, from, to, raw, mint(type), blockhash)
                val record = TransferRecordBean.TransferRecord()
                record.from = address
                record.to = to.toBase58()
                record.signature = signature
                record.amount = amount.toPlainString()
                record.fee = fee.toPlainString()
                record.token_mint = if (type == "SOL") ChainDefaults.sol().mintAddress() else mint(type).toBase58()
                runOnUiThread {
                    binding.tvFee.text = record.fee
                    ApiClient.submitTransfer({
                        dismissLoading()
                        ToastUtils.showSuccessToast(baseActivity, "success")
                        finish()
                    }, { fail(it as Throwable) }, record)
                }
            } catch (e: Exception) {
                runOnUiThread { fail(e) }
            }
        }
    }

    private fun fail(error: Throwable) {
        dismissLoading()
        showError(error)
    }

    override fun createBinding(inflater: LayoutInflater?): TransferBinding {
        return TransferBinding.inflate(inflater ?: layoutInflater)
    }
}
