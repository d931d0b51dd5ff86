/*
 * Builds shared JSON and YAML mappers with Kotlin support and the named-collection serializer.
 * Both use NON_EMPTY inclusion, so null and empty values are left out of the output.
 */
package io.github.solveren.mcdev.gradle.util

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory
import com.fasterxml.jackson.dataformat.yaml.YAMLGenerator
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

internal object Jackson {
    private val MODULE = SimpleModule().addSerializer(NamedDomainObjectCollectionSerializer)

    val JSON_MAPPER = newObjectMapper()

    /**
     * The YAML output has no leading document marker and quotes strings only where needed.
     */
    val YAML_MAPPER = newObjectMapper(
        YAMLFactory.builder()
            .disable(YAMLGenerator.Feature.WRITE_DOC_START_MARKER)
            .enable(YAMLGenerator.Feature.MINIMIZE_QUOTES)
            .build()
    )

    /**
     * With a null factory, ObjectMapper creates its default JSON factory.
     */
    private fun newObjectMapper(jf: JsonFactory? = null) = ObjectMapper(jf).registerKotlinModule().registerModule(MODULE)
        .setSerializationInclusion(JsonInclude.Include.NON_EMPTY)
}
