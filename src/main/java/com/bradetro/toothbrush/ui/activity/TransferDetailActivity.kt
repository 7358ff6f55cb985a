/*
 * Shows the details of one token or NFT transfer, taken from a record passed in the launching
 * intent or fetched by id from the server. initView reads the saved user address first, because
 * showRecord compares it with the record's sender to choose the direction, the sign and which
 * party to show. The intent path and the network callback both end in showRecord. showRecord fills
 * the views and builds the explorer address for the transaction. The click handlers read the shown
 * record and that address, so they do nothing until a record has been shown.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import app.binding.TransferDetailBinding
import com.bradetro.toothbrush.R
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.bean.BaseObjectBean
import com.bradetro.toothbrush.bean.TransferRecordBean
import com.bradetro.toothbrush.net.ApiClient
import util.AddressUtils
import util.BigDecimalUtils
import util.ClipboardUtils
import util.DateUtils
import util.EventMessage
import util.ImageLoader
import util.PrefsManager
import com.bradetro.toothbrush.util.sol4k.ChainDefaults

@SuppressLint("CheckResult")
class TransferDetailActivity : BaseActivity<TransferDetailBinding>() {

    /**
     * The current user's address from preferences; it is set at the start of initView because
     * showRecord reads it on the intent path.
     */
    lateinit var address: String
    /**
     * Explorer page address for the shown transaction; it is set at the end of showRecord and
     * opened by onBlockChainClicked.
     */
    lateinit var realHashUrl: String
    /**
     * The record currently on screen; a fetched detail replaces it, and onAddressClicked reads it
     * to get the full counterparty address.
     */
    lateinit var recordBean: TransferRecordBean.TransferRecord
    lateinit var transferId: String

    override fun createBinding(inflater: LayoutInflater?): TransferDetailBinding {
        return TransferDetailBinding.inflate(inflater ?: layoutInflater)
    }

    override fun initView() {
        address = PrefsManager.getInstance().getString("user_address");

        intent.run {
            // A record passed with the intent is shown at once; if an id is also passed, the
            // fetched detail later redraws the screen over it.
            if (hasExtra("TransferDetailBean")) {
                val transferRecord =
                    getSerializableExtra("TransferDetailBean") as TransferRecordBean.TransferRecord
                recordBean = transferRecord
                Log.e("brusho", "id==${recordBean.id}")
                showRecord(transferRecord)
            }
            if (intent.hasExtra("TransferDetailId")) {
                transferId = getStringExtra("TransferDetailId").toString()
                if (transferId.isNotEmpty()) {
                    loadTransferDetail(transferId)
                }
            }
        }
        binding.ivBack.setOnClickListener { onBackClicked(it) }
        binding.tvFromAddress.setOnClickListener { onAddressClicked(it) }
        binding.tvBlockChain.setOnClickListener { onBlockChainClicked(it) }
    }

    /**
     * Fills every view from one record: the layout comes from the mint, the direction from the
     * sender, then the per-token icon, amount and symbol, then the date, status, fee and explorer
     * address shared by all records.
     */
    fun showRecord(transferRecord: TransferRecordBean.TransferRecord) {
        var token_mibt = transferRecord.token_mint

        // A record whose mint is none of the known token mints shows the NFT layout instead of the
        // amount layout; the branch below still picks text by comparing against the token mints.
        if (token_mibt != ChainDefaults.sol().mintAddress() &&
            token_mibt != ChainDefaults.oral().mintAddress() &&
            token_mibt != ChainDefaults.usdt().mintAddress()
        ) {
            binding.llNormalTrans.setVisibility(View.GONE)
            binding.llNftTrans.setVisibility(View.VISIBLE)
        } else {
            binding.llNormalTrans.setVisibility(View.VISIBLE)
            binding.llNftTrans.setVisibility(View.GONE)

        }


        // The user sent this transfer when their saved address equals the sender; then the
        // receiver is shown and amounts get a minus sign. Otherwise the sender is shown and
        // amounts get a plus sign.
        if (address == transferRecord.from) {
            binding.tvType.setText("To")
            binding.tvFromAddress.setText(AddressUtils.shortenAddress(transferRecord.to))

//            1. 显示金额（Amount）：
//            - 如果是 SOL 转账，显示实际金额
//            - 如果是其他代币转账，显示对应代币的转账金额
//            2. 特殊情况：
//            - 如果是 NFT 转账，不显示金额

            if (token_mibt == ChainDefaults.sol().mintAddress()) {
                binding.ivToken.setImageResource(R.mipmap.t_sol_ico)
                // SOL amounts use scale 6 and ORAL and USDT use scale 2, so an outgoing SOL
                // transfer reads "- " followed by the amount at scale 6.
                binding.tvAmount.setText("- ${BigDecimalUtils.setScaleString(transferRecord.amount, 6)}")
                binding.tvTokenType.setText("SOL")
            } else if (token_mibt == ChainDefaults.oral().mintAddress()) {
                binding.ivToken.setImageResource(R.mipmap.t_brush_ico)
                binding.tvAmount.setText("- ${BigDecimalUtils.setScaleString(transferRecord.amount, 2)}")
                binding.tvTokenType.setText("ORAL")
            } else if (token_mibt == ChainDefaults.usdt().mintAddress()) {
                binding.ivToken.setImageResource(R.mipmap.t_usdt_ico)
                binding.tvAmount.setText("- ${BigDecimalUtils.setScaleString(transferRecord.amount, 2)}")
                binding.tvTokenType.setText("USDT")
            } else {//NFT
                // For NFTs the direction word, NFT name and image fill the NFT layout, with
                // R.mipmap.nft_default_ico passed to the loader as the fallback image.
                binding.tvDirect.setText("Send")
                binding.tvNftId.setText(transferRecord.nft_name)
                ImageLoader.loadUrl(
                    getBaseActivity(),
                    transferRecord.nft_image,
                    R.mipmap.nft_default_ico,
                    binding.ivNft,
                    false
                )
            }

        } else {
            // Mirror of the branch above for incoming transfers, with "+" and no space before the
            // amount.
            binding.tvType.setText("From")
            binding.tvFromAddress.setText(AddressUtils.shortenAddress(transferRecord.from))

//            1. 显示金额（Amount）：
//            - 如果是 SOL 转账，显示实际金额
//            - 如果是其他代币转账，显示对应代币的转账金额
//            2. 特殊情况：
//            - 如果是 NFT 转账，不显示金额

            if (token_mibt == ChainDefaults.sol().mintAddress()) {
                binding.ivToken.setImageResource(R.mipmap.t_sol_ico)
                binding.tvAmount.setText("+${BigDecimalUtils.setScaleString(transferRecord.amount, 6)}")
                binding.tvTokenType.setText("SOL")
            } else if (token_mibt == ChainDefaults.oral().mintAddress()) {
                binding.ivToken.setImageResource(R.mipmap.t_brush_ico)
                binding.tvAmount.setText("+${BigDecimalUtils.setScaleString(transferRecord.amount, 2)}")
                binding.tvTokenType.setText("ORAL")
            } else if (token_mibt == ChainDefaults.usdt().mintAddress()) {
                binding.ivToken.setImageResource(R.mipmap.t_usdt_ico)
                binding.tvAmount.setText("+${BigDecimalUtils.setScaleString(transferRecord.amount, 2)}")
                binding.tvTokenType.setText("USDT")
            } else {//NFT
                binding.tvDirect.setText("Receive")
                binding.tvNftId.setText(transferRecord.nft_name)
                ImageLoader.loadUrl(
                    getBaseActivity(),
                    transferRecord.nft_image,
                    R.mipmap.nft_default_ico,
                    binding.ivNft,
                    false
                )
            }

        }
        // Set for every record type; the time is formatted to minutes and labelled UTC, and the
        // fee is always labelled SOL whatever token moved.
        binding.tvDate.setText(DateUtils.formatIsoToMinutes(transferRecord.time) + " UTC")
        binding.tvStatus.setText(transferRecord.status)
        binding.tvFee.setText(transferRecord.fee + " SOL")
        // Built from the transaction signature appended to a fixed explorer base, so it changes
        // with each record shown.
        realHashUrl = "https://explorer.solana.com/tx/" + transferRecord.signature;
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onEventBusCome(event: EventMessage) {
        super.onEventBusCome(event)
    }

    /**
     * Asynchronous; success goes to onDetailLoaded and failure to onDetailError, both called back
     * by ApiClient.
     */
    fun loadTransferDetail(transferId: String) {
        ApiClient.getTransferDetail(
            { response -> onDetailLoaded(response) },
            { error -> onDetailError(error) },
            transferId
        )
    }

    private fun onDetailLoaded(record: BaseObjectBean<*>) {
        // Only a response with code "0" and non-null data replaces the record; any other response
        // is dropped without a message.
        if ("0" == record.code) {
            if (record.data != null) {
                recordBean = record.data as TransferRecordBean.TransferRecord
                showRecord(recordBean)
            }
        }
    }

    private fun onDetailError(error: Throwable) {
        showError(error)
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun onAddressClicked(view: View) {
        // Nothing to copy until a record has been shown
        if (!::recordBean.isInitialized) return
        val activity = getBaseActivity()
        // Copies the full, unshortened address of the other party, using the same direction rule
        // as showRecord.
        if (address == recordBean.from) {
            ClipboardUtils.copyToClipboard(activity, recordBean.to, false)
        } else {
            ClipboardUtils.copyToClipboard(activity, recordBean.from, false)
        }
    }

    fun onBlockChainClicked(view: View) {
        // Before a record is shown the field is uninitialized, so the tap is ignored; otherwise
        // the page opens in whatever app handles ACTION_VIEW.
        if (::realHashUrl.isInitialized && realHashUrl.length > 0) {
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(realHashUrl))
            startActivity(intent)
        }
    }
}
