/*
 * What a photo editor stroke paints: a coloured line (graffiti) or a mosaic.
 */
package app.brush

enum class BrushMode {
    GRAFFITI,
    MOSAIC,
}
