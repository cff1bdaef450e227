/*
 * The cells a mosaic stroke is painted with.
 */
package app.brush

enum class MosaicShape {
    SQUARE,
}
