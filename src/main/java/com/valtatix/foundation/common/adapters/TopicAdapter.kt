/*
 * Reads a JSON string into a Topic and writes back its value, only where the qualifier annotation
 * marks the property.
 */
package com.valtatix.foundation.common.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson
import model.Topic

/** Reads and writes a [Topic] as its plain string value. */
object TopicAdapter {
    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class Qualifier

    @FromJson
    @Qualifier
    fun fromJson(value: String): Topic = Topic(value)

    @ToJson
    fun toJson(@Qualifier topic: Topic): String = topic.value
}
