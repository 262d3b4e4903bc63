/*
 * Marks the picker DSL scope so that outer receivers can't be used implicitly inside nested
 * blocks.
 */
package ua.quatatra.tmmclient.imagepicker

@DslMarker
annotation class ImagePickerViewDSL
