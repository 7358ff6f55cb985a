package model

/** A relay topic: the hex id a relay message is published and subscribed under. */
data class Topic(val value: String)
