/*
 * Handles the OkHttp reply for one NFT's metadata JSON: it takes the JSON's "image" field, stores
 * it into that item's content json_uri, and refreshes the owning activity's list. Failed requests
 * are ignored, so the item keeps its previous json_uri.
 */
package com.bradetro.toothbrush.ui.activity

import android.util.Log
import util.JsonUtils
import com.bradetro.toothbrush.util.sol4k.rpc.NftDataItemDetail
import okhttp3.Callback

class JsonUriCallback(
    val detail: NftDataItemDetail,
    val activity: NftListActivity
) : Callback {
    override fun onFailure(
        call: okhttp3.Call,
        e: java.io.IOException
    ) {
    }

    override fun onResponse(
        call: okhttp3.Call,
        response: okhttp3.Response
    ) {
        val string = response.body?.string()
        if (string != null && string.length > 0) {
            val jsonString = JsonUtils.getJsonString(string, "image")
            Log.e("walletapp", "url==" + jsonString)
            detail.content.json_uri = jsonString
            // OkHttp runs onResponse on a background thread, so the adapter refresh has to be
            // posted to the UI thread.
            activity.runOnUiThread {
                activity.listAdapter.notifyDataSetChanged()
            }

        }
    }
}
