package com.bradetro.toothbrush.util.sol4k

enum class RpcUrl { NFTDEVNET }
