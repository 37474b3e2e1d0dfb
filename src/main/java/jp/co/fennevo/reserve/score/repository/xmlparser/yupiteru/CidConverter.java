/*
 * Converts a Cid to and from an element whose priority attribute and text content map onto its two
 * fields. Marshal writes the attribute first and the text second, and unmarshal rebuilds the
 * object with one constructor call.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * <p>
 * Cidクラス用コンバータクラス
 * </p>
 */
public class CidConverter implements Converter {

    /**
     * @see com.thoughtworks.xstream.converters.ConverterMatcher#canConvert(java.lang.Class)
     */
    public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
        // Uses equals rather than isAssignableFrom, so a subclass of Cid does not match this
        // converter.
        return type.equals(Cid.class);
    }

    /**
     * @see com.thoughtworks.xstream.converters.Converter#marshal(java.lang.Object,
     *      com.thoughtworks.xstream.io.HierarchicalStreamWriter,
     *      com.thoughtworks.xstream.converters.MarshallingContext)
     */
    public void marshal(java.lang.Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
        // XStream calls marshal only for types that canConvert accepted, so this cast holds.
        Cid cid = (Cid) source;
        // priorityを属性、値を要素の値として出力する
        writer.addAttribute("priority", cid.getPriority());
        // XStream writers expect attributes before the text value, so this call must stay after
        // addAttribute.
        writer.setValue(cid.getValue());
    }

    /**
     * @see com.thoughtworks.xstream.converters.Converter#unmarshal(com.thoughtworks.xstream.io.HierarchicalStreamReader,
     *      com.thoughtworks.xstream.converters.UnmarshallingContext)
     */
    public java.lang.Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        // Reads the attribute, then the text. For example, <cid priority="2">abc</cid> gives a Cid
        // built with "2" and "abc", in priority, value order.
        return new Cid(reader.getAttribute("priority"), reader.getValue());
    }
}
