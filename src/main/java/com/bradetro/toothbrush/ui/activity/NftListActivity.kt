/*
 * Shows the user's NFTs from one fixed collection in a two-column grid and opens
 * TransferNftActivity for the tapped item. initView builds NftAdapter over nftList and then calls
 * getInfoData. getInfoData fetches the wallet's NFTs on its own IO scope and keeps only those
 * grouped under the collection address. For kept items with no files, it starts an OkHttp request
 * whose JsonUriCallback later rewrites the item's json_uri and calls
 * listAdapter.notifyDataSetChanged. The filtered items are then swapped into nftList on the UI
 * thread.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.NftAdapter
import app.binding.NftListBinding
import com.bradetro.toothbrush.util.sol4k.PublicKey
import com.bradetro.toothbrush.util.sol4k.RpcClient
import com.bradetro.toothbrush.R
import com.bradetro.toothbrush.base.BaseActivity
import util.EventMessage
import util.GridSpacingDecoration
import util.PrefsManager
import util.StringUtils
import com.bradetro.toothbrush.util.sol4k.rpc.NftDataGrouping
import com.bradetro.toothbrush.util.sol4k.rpc.NftDataItemDetail
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

@SuppressLint("CheckResult")
class NftListActivity : BaseActivity<NftListBinding>() {

    /**
     * Public because JsonUriCallback refreshes it directly. It must be assigned in initView before
     * getInfoData starts any request.
     */
    lateinit var listAdapter: NftAdapter
    private val rpcClient = RpcClient(System.getProperty("solana.rpc.node", "https://rpc-node.example/rpc"))
    /**
     * This scope is separate from lifecycleScope. SupervisorJob keeps one failed child from
     * cancelling the scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Only the contents are replaced, with clear and addAll. The reference handed to NftAdapter is
     * never reassigned.
     */
    var nftList = mutableListOf<NftDataItemDetail>()
    override fun useEventBus(): Boolean = true
    override fun initView() {
        val userAddress = (PrefsManager.sharedPreferences.getString("user_address"))

        binding.ivBack.setOnClickListener {
            this.finish()
        }
        listAdapter =
            NftAdapter(baseActivity, R.layout.activity_nft_list_item, nftList)
        // The grid has two columns and never scrolls by itself in either direction.
        val gridLayoutManager: GridLayoutManager = object : GridLayoutManager(baseActivity, 2) {
            override fun canScrollVertically(): Boolean {
                return false // 禁止垂直滚动
            }

            override fun canScrollHorizontally(): Boolean {
                return false //  水平滑动禁止
            }
        }
        binding.rvNft.addItemDecoration(
            GridSpacingDecoration(
                2,
                40,
                false
            )
        )
        binding.rvNft.setLayoutManager(gridLayoutManager)
        binding.rvNft.setAdapter(listAdapter)
        listAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
                // The click position indexes nftList directly, so nftList must stay in the same
                // order as the adapter's items.
                val nft = nftList.get(position)
                startActivity(Intent(this@NftListActivity, TransferNftActivity::class.java).putExtra("nft_current", nft))
            }

            override fun onItemLongClick(view: View, viewHolder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }

        })
        // A user_address must already be saved, because the !! throws here, outside any try.
        getInfoData(userAddress!!)
    }

    private fun getInfoData(address: String) {
        coroutineScope.launch {
            try {
                val collectionAddress = "7ukEJYHReLdqpbWeQGziwb3LJQvRp8cb4fn5J5bzwKo5"
                // contains compares by equals, so an NFT is kept only when one of its groupings
                // matches the key "collection" and this address.
                val grouping =
                    NftDataGrouping("collection", collectionAddress)
                val nfts = rpcClient.getNfts(PublicKey(address))
                val targetNfts = mutableListOf<NftDataItemDetail>()
                nfts.iterator().forEach {
                    if (it.grouping.contains(grouping)) {
                        targetNfts.add(it)
                    }
                }

                targetNfts.forEach {
                    // Only items without files get a metadata fetch. The callback replaces
                    // json_uri with the JSON's "image" value.
                    if (it.content.files.isEmpty()) {
                        val json_uri = it.content.json_uri
                        if (!StringUtils.isBlankString(json_uri)) {
                            val build = Request.Builder().url(json_uri).get().build()
                            // The requests run asynchronously and can finish before or after the
                            // list is filled below. The callback changes the same item object that
                            // is added to nftList, so its refresh shows the new value either way.
                            OkHttpClient().newCall(build).enqueue(JsonUriCallback(it, this@NftListActivity))
                        }

                    }
                }


                // The views are touched on the UI thread. When nothing matches, the grid is hidden
                // and nftList keeps its earlier contents.
                runOnUiThread {
                    if (!targetNfts.isEmpty()) {
                        nftList.clear()
                        nftList.addAll(targetNfts)
                        binding.tvNoNft.visibility = View.GONE
                        binding.rvNft.visibility = View.VISIBLE
                    } else {
                        binding.tvNoNft.visibility = View.VISIBLE
                        binding.rvNft.visibility = View.GONE
                    }
                    listAdapter.notifyDataSetChanged()
                }

            } catch (e: Exception) {

                // Any failure while fetching or filtering shows the empty-state text and hides the
                // grid.
                Log.e("moj", "error==$e")
                runOnUiThread {
                    binding.tvNoNft.visibility = View.VISIBLE
                    binding.rvNft.visibility = View.GONE
                }

            }
        }
    }

    override fun createBinding(inflater: LayoutInflater?): NftListBinding {
        // Falls back to the activity's own inflater when none is passed.
        return NftListBinding.inflate(inflater ?: getLayoutInflater())
    }

    override fun onEventBusCome(eventMessage: EventMessage?) {
        super.onEventBusCome(eventMessage)
    }

    override fun onResume() {
        super.onResume()

    }
}
