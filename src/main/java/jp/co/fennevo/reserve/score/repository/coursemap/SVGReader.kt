/*
 * Parses an SVG file and removes the g groups of layers that are switched Off. It points each path
 * in a textured group at a url(#id) fill and inserts the defs from the asset texture/defs.xml. It
 * then returns the document as UTF-8 bytes. setVisible writes visibleMap and getInputStream reads
 * it on each call, so visibility must be set first.
 */
package jp.co.fennevo.reserve.score.repository.coursemap

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.nio.charset.Charset
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import jp.co.fennevo.reserve.score.utils.Utilities
import org.w3c.dom.Element
import org.xml.sax.SAXException

class SVGReader {
    /**
     * init fills this with On for every Layer, so a layer is hidden only after setVisible(layer,
     * Off).
     */
    private val visibleMap: MutableMap<Layer, Visible> = HashMap()

    init {
        for (layer in Layer.values()) {
            visibleMap[layer] = Visible.On
        }
    }

    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class, TransformerException::class)
    fun getInputStream(dir: File, fileName: String): InputStream {
        val svgFile = File(dir, fileName)
        val fis = FileInputStream(svgFile)
        // use closes the file stream once parsing ends, also when parse throws.
        val svgDocument = fis.use {
            DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it)
        }
        val elementList = svgDocument.documentElement
                .getElementsByTagName("g")
        // The NodeList is live, so removing a group would shift later indices and an index loop
        // would skip a node. Copying the list first avoids that.
        val groupList = (0 until elementList.length).map { elementList.item(it) as Element }
        for (element in groupList) {
            val id = element.getAttribute("id")
            val layer = Layer.getById(id)
            if (layer != null && Visible.Off == visibleMap[layer]) {
                element.parentNode.removeChild(element)
            }
            // This runs even for a group that was just removed. An id such as "green" is in both
            // enums, so that group is both hideable and restyled, while "sea" is only restyled.
            val texture = Texture.getById(id)
            if (texture != null) {
                val pathList = element.getElementsByTagName("path")
                for (j in 0 until pathList.length) {
                    val path = pathList.item(j) as Element
                    // This overwrites any existing style, dropping the path's own fill and stroke.
                    path.setAttribute("style", "fill:url(#" + texture.id + ");stroke:none;")
                }
            }
        }
        val svgList = svgDocument.getElementsByTagName("svg")
        val defsDocument = Utilities.getContext().assets.open("texture/defs.xml").use {
            DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it)
        }
        val defsList = defsDocument.getElementsByTagName("defs")
        // A node from defsDocument must be deep-imported before it can go into svgDocument. Only
        // the first defs element is used.
        val importNode = svgDocument.importNode(defsList.item(0), true)
        // Because elementList is live, item(0) is the first g still present. It must be a direct
        // child of the first svg, or insertBefore throws. If no g remains, it is null and the defs
        // are appended last.
        svgList.item(0).insertBefore(importNode, elementList.item(0))
        val domSource = DOMSource(svgDocument)

        // XMLドキュメントを文字列に変換する
        val writer = StringWriter()
        val result = StreamResult(writer)
        val transformerFactory = TransformerFactory.newInstance()
        // With no stylesheet, this transformer copies the tree unchanged into writer as XML text.
        val transformer = transformerFactory.newTransformer()
        transformer.transform(domSource, result)
        val xmlString = writer.toString()
        return ByteArrayInputStream(xmlString.toByteArray(Charset.forName("UTF-8")))
    }

    /**
     * This affects only later getInputStream calls.
     */
    fun setVisible(layer: Layer, visible: Visible) {
        visibleMap[layer] = visible
    }

    enum class Visible {
        On, Off
    }

    enum class Layer(val id: String) {
        Layer1("layer1"),
        Rough("rough"),
        Fairway("fairway"),
        Green("green"),
        Tee("tee"),
        Creek("creek"),
        Bunker("bunker"),
        Grassbunker("grassbunker"),
        Lake("lake"),
        Cartpath("cartpath"),
        Wood("wood"),
        Tree("tree"),
        Obpath("obpath"),
        Lateralwaterhazard("lateralwaterhazard"),
        Onepenaltypath("onepenaltypath");

        companion object {
            /**
             * Finds the entry by an exact, case-sensitive linear match; an unknown id gives null.
             */
            fun getById(id: String): Layer? {
                for (layer in values()) {
                    if (layer.id == id) {
                        return layer
                    }
                }
                return null
            }
        }
    }

    enum class Texture(val id: String) {
        Rough("rough"),
        Fairway("fairway"),
        Green("green"),
        Tee("tee"),
        Wood("wood"),
        Tree("tree"),
        Sea("sea"),
        Creek("creek"),
        Lake("lake"),
        Bunker("bunker"),
        Grassbunker("grassbunker"),
        Cartpath("cartpath");

        companion object {
            /**
             * Matches the same way as Layer.getById. The matched id becomes the url fragment in
             * the path fill.
             */
            fun getById(id: String): Texture? {
                for (texture in values()) {
                    if (texture.id == id) {
                        return texture
                    }
                }
                return null
            }
        }
    }
}
