// Stand-in for Android's platform SAXParserFactory on the JVM (see the class comment and the README)
package jp.co.fennevo.reserve.score.stubs.server;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * Stands in for Android's platform SAXParserFactory on the JVM (tests under Robolectric). On a
 * device SAXParserFactory.newInstance() gives a parser that processes namespaces unless told not to,
 * so the app's SAX handlers read element names from localName; the JDK's default factory leaves
 * localName empty. StubServer.start selects this one through the system property
 * javax.xml.parsers.SAXParserFactory unless that is set already.
 */
public final class AndroidSaxParserFactory extends SAXParserFactory {

    private final SAXParserFactory jdk = SAXParserFactory.newDefaultInstance();

    public AndroidSaxParserFactory() {
        setNamespaceAware(true);
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        jdk.setNamespaceAware(isNamespaceAware());
        jdk.setValidating(isValidating());
        return jdk.newSAXParser();
    }

    @Override
    public void setFeature(String name, boolean value)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        jdk.setFeature(name, value);
    }

    @Override
    public boolean getFeature(String name)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return jdk.getFeature(name);
    }
}
