// Coil's CircleCropTransformation under its obfuscated name.
package Djj4jjDj279

typealias C192gg1gCgg_2 = coil.transform.CircleCropTransformation
