/*
 * Reports malformed shape data with the message given at construction.
 */
package app.geo

class ShapeFormatException : AppException {

    override val message: String

    constructor(message: String) : super() {
        this.message = message
    }
}
