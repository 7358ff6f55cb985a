package model

/** The id a relay hands back for a subscription. */
data class SubscriptionId(val id: String)
