/*
 * Model for an <allows> element: a required salt string and the permits read from its <permit>
 * children.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml(name = "allows")
data class Allows(
    @PropertyElement(name = "salt")
    val salt: String,

    @Element(name = "permit")
    val permit: List<Permit>,
)
