/*
 * Holds one kotlinx-serialized page of NFT items, with total, limit and next-page cursor.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import kotlinx.serialization.Serializable

@Serializable
data class NftDataDetail(
  val total:Int,         //         符合查询条件的项目总数。
  val limit:Int,         //         本次查询的限额
  val cursor:String,     //          分页游标值。如果存在下一页的项目，此值可用作cursor查询字符串参数。
  val items:List<NftDataItemDetail>
)
