/*
 * Converts an Elevationdifference to and from an element that carries an lr attribute and a text
 * value, in the same shape CidConverter uses. TeePoint names this converter on its
 * elevationdifferenceList field.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * <p>
 * Elevationdifferenceクラス用コンバータクラス
 * </p>
 */
public class ElevationdifferenceConverter implements Converter {

    /**
     * @see com.thoughtworks.xstream.converters.ConverterMatcher#canConvert(java.lang.Class)
     */
    public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
        // Only the exact Elevationdifference class matches; subclasses do not.
        return type.equals(Elevationdifference.class);
    }

    /**
     * @see com.thoughtworks.xstream.converters.Converter#marshal(java.lang.Object,
     *      com.thoughtworks.xstream.io.HierarchicalStreamWriter,
     *      com.thoughtworks.xstream.converters.MarshallingContext)
     */
    public void marshal(java.lang.Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
        // The cast holds because XStream calls marshal only after canConvert accepted the type.
        Elevationdifference elevationdifference = (Elevationdifference) source;
        // The attribute must be written before setValue; swapping these two lines breaks the order
        // XStream writers expect.
        writer.addAttribute("lr", elevationdifference.getLr());
        writer.setValue(elevationdifference.getValue());
    }

    /**
     * @see com.thoughtworks.xstream.converters.Converter#unmarshal(com.thoughtworks.xstream.io.HierarchicalStreamReader,
     *      com.thoughtworks.xstream.converters.UnmarshallingContext)
     */
    public java.lang.Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        // Builds the object through the two-argument constructor. For example,
        // <elevationdifference lr="x">12</elevationdifference> gives lr "x" and value "12", both
        // kept as strings with no numeric parsing.
        return new Elevationdifference(reader.getAttribute("lr"), reader.getValue());
    }

}
