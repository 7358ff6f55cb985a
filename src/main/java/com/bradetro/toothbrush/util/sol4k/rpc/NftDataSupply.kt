/*
 * Holds an NFT's maximum and current print supply, serializable by kotlinx and java.io.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import kotlinx.serialization.Serializable

@Serializable
data class NftDataSupply(
  val print_max_supply: Int, //        编辑最大供应量
  val print_current_supply: Int   //        当前版本的供应量
) : java.io.Serializable
