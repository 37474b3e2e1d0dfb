/*
 * Converts an Officialyard to and from an element that carries an lr attribute and a text value,
 * in the same shape as the other two converters. TeePoint names this converter on its
 * officialyardList field.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * <p>
 * Officialyardクラス用コンバータクラス
 * </p>
 */
public class OfficialyardConverter implements Converter {

    /**
     * @see com.thoughtworks.xstream.converters.ConverterMatcher#canConvert(java.lang.Class)
     */
    public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
        // Only the exact Officialyard class matches; subclasses do not.
        return type.equals(Officialyard.class);
    }

    /**
     * @see com.thoughtworks.xstream.converters.Converter#marshal(java.lang.Object,
     *      com.thoughtworks.xstream.io.HierarchicalStreamWriter,
     *      com.thoughtworks.xstream.converters.MarshallingContext)
     */
    public void marshal(java.lang.Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
        // The cast holds because XStream calls marshal only after canConvert accepted the type.
        Officialyard officialyard = (Officialyard) source;
        // The attribute must be written before setValue; swapping these two lines breaks the order
        // XStream writers expect.
        writer.addAttribute("lr", officialyard.getLr());
        writer.setValue(officialyard.getValue());
    }

    /**
     * @see com.thoughtworks.xstream.converters.Converter#unmarshal(com.thoughtworks.xstream.io.HierarchicalStreamReader,
     *      com.thoughtworks.xstream.converters.UnmarshallingContext)
     */
    public java.lang.Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        // Builds the object through the two-argument constructor. For example, <officialyard
        // lr="x">350</officialyard> gives lr "x" and value "350", both kept as strings.
        return new Officialyard(reader.getAttribute("lr"), reader.getValue());
    }

}
