package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.TransferNftBinding
import com.bradetro.toothbrush.R
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.bean.TransferRecordBean
import com.bradetro.toothbrush.net.ApiClient
import com.bradetro.toothbrush.util.sol4k.ChainDefaults
import com.bradetro.toothbrush.util.sol4k.PublicKey
import com.bradetro.toothbrush.util.sol4k.RpcClient
import com.bradetro.toothbrush.util.sol4k.TransactionMessage
import com.bradetro.toothbrush.ui.signTransaction
import com.bradetro.toothbrush.util.sol4k.rpc.CnftProofInfo
import com.bradetro.toothbrush.util.sol4k.rpc.CompressionInfo
import com.bradetro.toothbrush.util.sol4k.rpc.NftDataItemDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.BrushUtils
import util.GovernanceUtil
import util.ImageLoader
import util.PrefsManager
import util.ToastUtils
import java.math.BigDecimal

/**
 * Sends one compressed NFT (opened from NftListActivity with "nft_current") from the e-mail wallet,
 * signed with BrushUtils.Auth_S, or a connected wallet, signed through its session, and records the
 * transfer with the backend.
 */
@SuppressLint("CheckResult")
class TransferNftActivity : BaseActivity<TransferNftBinding>() {
    private val rpcClient = RpcClient(System.getProperty("solana.rpc.node", "https://rpc-node.example/rpc"))
    private val address = PrefsManager.getInstance().getString("user_address")
    private lateinit var nft: NftDataItemDetail

    override fun initView() {
        nft = intent.getSerializableExtra("nft_current") as NftDataItemDetail
        binding.tvName.text = nft.content.metadata.name
        ImageLoader.loadUrl(this, image(), R.mipmap.nft_default_ico, binding.ivNft, false)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvNext.setOnClickListener { send() }
        // the fee shows before sending
        lifecycleScope.launch(Dispatchers.IO) {
            val fee = try {
                val owner = PublicKey(address)
                BigDecimal(GovernanceUtil.getTransferSolFee(rpcClient, owner, owner, 0)).movePointLeft(9).toPlainString()
            } catch (e: Exception) {
                ""
            }
            runOnUiThread { binding.tvFee.text = fee }
        }
    }

    private fun image() = nft.content.files.firstOrNull()?.uri ?: nft.content.json_uri

    private fun send() {
        val to = try {
            PublicKey(binding.edAddress.text.toString().trim())
        } catch (e: Exception) {
            null
        }
        binding.tvAddressError.visibility = if (to == null) View.VISIBLE else View.GONE
        if (to == null) return
        // A connected wallet signs through its session; the e-mail wallet's key must be at hand: sign in to it first if not.
        val connected = !PrefsManager.getInstance().getBoolean("user_is_mpc")
        if (!connected && BrushUtils.cachedAddress != address) {
            startActivity(
                Intent(baseActivity, CreateWalletActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            return
        }
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val from = PublicKey(address)
                val compression = nft.compression
                // Bubblegum's tree authority: the PDA of the tree under the Bubblegum program
                val treeAuthority = PublicKey.findProgramAddressOfSeeds(listOf(PublicKey(compression.tree).toBytes()), ChainDefaults.bubblegumProgram())
                val info = CompressionInfo(
                    treeAuthority.address.toBase58(), compression.tree, compression.data_hash,
                    compression.creator_hash, compression.leaf_id, nft.ownership.owner
                )
                val proof = rpcClient.getAssetProof(nft.id)
                val fee = BigDecimal(GovernanceUtil.getTransferSolFee(rpcClient, from, to, 0)).movePointLeft(9)
                val proofInfo = CnftProofInfo(proof.proof, proof.tree_id, proof.root)
                val blockhash = rpcClient.getLatestBlockhash()
                val signature = if (connected) {
                    val message = TransactionMessage.create(from, blockhash, GovernanceUtil.buildTransferNftInstructions(mutableListOf(), to, info, proofInfo))
                    rpcClient.sendTransaction(signTransaction(address, blockhash, message).serialize())
                } else GovernanceUtil.transferNft(rpcClient, from, to, info, proofInfo, blockhash)
                val record = TransferRecordBean.TransferRecord()
                record.from = address
                record.to = to.toBase58()
                record.signature = signature
                record.amount = "1"
                record.fee = fee.toPlainString()
                record.nft_id = nft.id
                // the collection: what the history and detail screens tell NFT transfers by
                record.token_mint = nft.grouping.first { it.group_key == "collection" }.group_value
                record.nft_name = nft.content.metadata.name
                record.nft_image = image()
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

    override fun createBinding(inflater: LayoutInflater?): TransferNftBinding {
        return TransferNftBinding.inflate(inflater ?: layoutInflater)
    }
}
