/*
 * Holds an NFT's royalty model and sale and lock flags, serializable by kotlinx and java.io.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import kotlinx.serialization.Serializable

@Serializable
data class NftDataRoyalty(
  val royalty_model:String,
  val primary_sale_happened: Boolean, //        公开招股收购
  val locked: Boolean  //        锁定
) : java.io.Serializable
