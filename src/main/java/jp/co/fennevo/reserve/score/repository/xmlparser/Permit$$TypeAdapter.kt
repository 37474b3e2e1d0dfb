/*
 * Converts between a permit element and a Permit value. Reading fills a fresh ValueHolder through
 * one binder per known child tag; each binder drains the tag's attributes and stores its text as a
 * raw string, and Permit is built once the element's content runs out. Six fields are required and
 * users is optional, so a permit that lacks, say, <end_time> fails with NullPointerException at
 * construction, not during the loop. Writing emits each non-null field as a child in a fixed
 * order, under the outer tag "Permit" unless the caller overrides it. Unknown attributes, tags and
 * text follow exceptionOnUnreadXml.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `Permit$$TypeAdapter` : TypeAdapter<Permit> {
    /**
     * Filled once in init with seven entries, one per Permit property, and only read while
     * parsing.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = java.util.HashMap()

    init {
        childElementBinders["start_time"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                // Every binder repeats this drain: strict mode rejects any attribute on the child
                // except xmlns-prefixed ones, lenient mode skips them, and only then is the text
                // read.
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeAdapterConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                // Text is kept verbatim, with no time parsing here. A repeated tag overwrites the
                // earlier value, so the last one wins.
                value.start_time = reader.nextTextContent()
            }
        }
        childElementBinders["android_max"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeAdapterConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                // Kept as raw text with no numeric check, so both "10" and "abc" are accepted.
                value.android_max = reader.nextTextContent()
            }
        }
        childElementBinders["android_min"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeAdapterConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                // No comparison with android_max is made; a min above the max is stored as read.
                value.android_min = reader.nextTextContent()
            }
        }
        childElementBinders["end_time"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeAdapterConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                // No ordering check against start_time; an end earlier than the start is stored as
                // read.
                value.end_time = reader.nextTextContent()
            }
        }
        childElementBinders["ios_min"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeAdapterConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                // Same pattern for the iOS pair; ios_min and ios_max are both required at
                // construction.
                value.ios_min = reader.nextTextContent()
            }
        }
        childElementBinders["ios_max"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeAdapterConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                value.ios_max = reader.nextTextContent()
            }
        }
        childElementBinders["users"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeAdapterConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                // users is the only field allowed to stay null, so a permit without <users> still
                // parses.
                value.users = reader.nextTextContent()
            }
        }
    }

    override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig): Permit {
        // A fresh holder per call means the adapter keeps no state between parses, so parsing
        // several permits in a row inside one <allows> does not mix their fields.
        val vh = ValueHolder()

        // Attributes on the permit element itself map to nothing, so each one is either rejected
        // or skipped.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            if (typeAdapterConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.path
                        + " to java class. Have you annotated such a field in your java class to map this xml attribute? "
                        + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                )
            } else {
                reader.skipAttributeValue()
            }
        }

        // Children may come in any order because each is dispatched by name. The loop ends when
        // neither an element nor text remains, and the closing tag is left to the caller; for
        // nested permits that is the endElement in the Allows binder path.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val name = reader.nextElementName()
                val childElementBinder = childElementBinders[name]
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, typeAdapterConfig, vh)
                    reader.endElement()
                } else {
                    if (typeAdapterConfig.exceptionOnUnreadXml()) {
                        throw IOException(
                            "Could not map the xml element with the tag name <" + name + "> at path '" + reader.path
                                + "' to java class. Have you annotated such a field in your java class to map this xml attribute? "
                                + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    } else {
                        // Consumes the rest of the unknown child, including its end, so no
                        // endElement is called here.
                        reader.skipRemainingElement()
                    }
                }
            } else if (reader.hasTextContent()) {
                if (typeAdapterConfig.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.path
                            + " to java class. Have you annotated such a field in your java class to map the xml element's text content? "
                            + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    // Loose text between child tags has no field and is dropped in lenient mode.
                    reader.skipTextContent()
                }
            } else {
                break
            }
        }

        // Each !! throws NullPointerException if its tag never appeared. Arguments are evaluated
        // in the order written, so a permit with only start_time and end_time fails on android_min
        // first.
        return Permit(
            android_min = vh.android_min!!,
            android_max = vh.android_max!!,
            ios_min = vh.ios_min!!,
            ios_max = vh.ios_max!!,
            start_time = vh.start_time!!,
            end_time = vh.end_time!!,
            users = vh.users
        )
    }

    override fun toXml(
        writer: XmlWriter,
        typeAdapterConfig: TikXmlConfig,
        value: Permit?,
        overridingXmlElementTagName: String?,
    ) {
        // A null value writes nothing.
        if (value == null) {
            return
        }

        // Defaults to "Permit"; the Allows adapter passes "permit" so that nested output matches
        // the tag its reader expects.
        val elementName = overridingXmlElementTagName ?: "Permit"

        writer.beginElement(elementName)

        // Children are written as start_time, android_max, android_min, end_time, ios_min, ios_max
        // and users. The reader accepts any order, so this order does not affect a round trip.
        if (value.start_time != null) {
            writer.beginElement("start_time")
            if (value.start_time != null) {
                writer.textContent(value.start_time)
            }
            writer.endElement()
        }

        if (value.android_max != null) {
            writer.beginElement("android_max")
            if (value.android_max != null) {
                writer.textContent(value.android_max)
            }
            writer.endElement()
        }

        if (value.android_min != null) {
            writer.beginElement("android_min")
            if (value.android_min != null) {
                writer.textContent(value.android_min)
            }
            writer.endElement()
        }

        if (value.end_time != null) {
            writer.beginElement("end_time")
            if (value.end_time != null) {
                writer.textContent(value.end_time)
            }
            writer.endElement()
        }

        if (value.ios_min != null) {
            writer.beginElement("ios_min")
            if (value.ios_min != null) {
                writer.textContent(value.ios_min)
            }
            writer.endElement()
        }

        if (value.ios_max != null) {
            writer.beginElement("ios_max")
            if (value.ios_max != null) {
                writer.textContent(value.ios_max)
            }
            writer.endElement()
        }

        // users is the only property typed nullable, so it is the one child that may be missing
        // from the output; reading that output back leaves users null again.
        if (value.users != null) {
            writer.beginElement("users")
            if (value.users != null) {
                writer.textContent(value.users)
            }
            writer.endElement()
        }

        writer.endElement()
    }

    /**
     * Accumulator for one parse. Every field starts null, and a required field still null at
     * construction means its tag was missing.
     */
    class ValueHolder {
        var android_min: String? = null
        var android_max: String? = null
        var ios_min: String? = null
        var ios_max: String? = null
        var start_time: String? = null
        var end_time: String? = null
        var users: String? = null
    }
}
