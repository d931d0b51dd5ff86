/*
 * Writes Gradle named collections as maps keyed by element name. It passes asMap to the provider's
 * default serializers, so the elements are written as ordinary values.
 */
package io.github.solveren.mcdev.gradle.util

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer

import org.gradle.api.NamedDomainObjectCollection

/**
 * Jackson serializer that writes a [NamedDomainObjectCollection] like a map.
 */
internal object NamedDomainObjectCollectionSerializer : StdSerializer<NamedDomainObjectCollection<*>>(
    NamedDomainObjectCollection::class.java
) {
    override fun serialize(value: NamedDomainObjectCollection<*>, gen: JsonGenerator, provider: SerializerProvider) {
        provider.defaultSerializeValue(value.asMap, gen)
    }

    /**
     * This lets NON_EMPTY inclusion drop empty collections; a null value is reported as not empty.
     */
    override fun isEmpty(provider: SerializerProvider?, value: NamedDomainObjectCollection<*>?): Boolean {
        return value?.isEmpty() ?: false
    }
}
