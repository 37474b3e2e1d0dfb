/*
 * Converts between an <allows> XML element and an Allows value for TikXml. Reading fills a fresh
 * ValueHolder through per-tag binders chosen by child name, then builds the immutable Allows; each
 * <permit> child goes to whatever adapter the config returns for Permit. Writing emits <salt> and
 * then one <permit> per list entry, in list order. exceptionOnUnreadXml sets strictness: when on,
 * any attribute except xmlns-prefixed ones, any unknown child tag or any stray text throws
 * IOException; when off, these are skipped.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `Allows$$TypeAdapter` : TypeAdapter<Allows> {
    /**
     * Maps each tag name to its binder. It is filled once in init and only read afterwards; data
     * for one parse lives in the ValueHolder passed to each binder.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = java.util.HashMap()

    init {
        childElementBinders["salt"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                // Attributes on <salt> carry nothing for the model, so they are drained before its
                // text is read; xmlns-prefixed ones pass even in strict mode.
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeAdapterConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                // A repeated <salt> overwrites the earlier value, so the last occurrence wins.
                value.salt = reader.nextTextContent()
            }
        }

        childElementBinders["permit"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                // The list is created on the first <permit>. With no permit children it stays null
                // and construction below uses an empty list.
                if (value.permit == null) {
                    value.permit = mutableListOf()
                }
                // Hands the whole <permit> subtree to the Permit adapter, and the caller's
                // endElement then closes it. Entries are appended in document order, so two
                // <permit> children give a two-entry list.
                val fromXml = typeAdapterConfig.getTypeAdapter(Permit::class.java).fromXml(reader, typeAdapterConfig)
                value.permit?.add(fromXml)
            }
        }
    }

    override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig): Allows {
        val vh = ValueHolder()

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

        // Runs until the reader reports neither a child element nor text. The closing tag of
        // <allows> itself is left for whoever called this adapter.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val name = reader.nextElementName()
                // The lookup uses the exact tag name, so child order does not matter and <Salt>
                // counts as unknown.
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
                        // skipRemainingElement consumes the rest of the unknown child, so no
                        // endElement follows on this branch, unlike the mapped one.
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
                    // Text directly inside <allows> has no field, so lenient mode discards it.
                    reader.skipTextContent()
                }
            } else {
                break
            }
        }

        // Requires a salt; a missing one throws NullPointerException. No permit gives an empty list.
        return Allows(
            salt = vh.salt!!,
            permit = vh.permit ?: mutableListOf()
        )
    }

    override fun toXml(
        writer: XmlWriter,
        typeAdapterConfig: TikXmlConfig,
        value: Allows?,
        overridingXmlElementTagName: String?,
    ) {
        // A null Allows writes nothing at all, not even an empty element.
        if (value == null) {
            return
        }

        val elementName = overridingXmlElementTagName ?: "allows"

        writer.beginElement(elementName)

        if (value.salt != null) {
            writer.beginElement("salt")
            if (value.salt != null) {
                writer.textContent(value.salt)
            }
            writer.endElement()
        }

        // Forces the lowercase tag "permit" instead of the Permit adapter's default "Permit", so
        // the written output reads back through the "permit" binder above.
        value.permit?.let {
            for (eachElement in it) {
                typeAdapterConfig.getTypeAdapter(Permit::class.java).toXml(writer, typeAdapterConfig, eachElement, "permit")
            }
        }

        writer.endElement()
    }

    /**
     * Mutable accumulator for one fromXml call; a null field means its tag was not seen.
     */
    class ValueHolder {
        var salt: String? = null
        var permit: MutableList<Permit>? = null
    }
}
