package app.geo

/**
 * Thrown by shape readers when part or point counts fail validation.
 */
class ShapeFormatException : AppException {

    constructor(message: String) : super() {}
}
