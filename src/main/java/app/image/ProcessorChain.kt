// Stand-in for the outside image-loading library (see ImageLoader.kt).
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.processor.Processor

/**
 * Holds the processor factories in the order they were added.
 */
class ProcessorChain private constructor(private val factories: List<Processor.Factory>) {

    class Builder {
        private val factories = mutableListOf<Processor.Factory>()

        fun addProcessor(factory: Processor.Factory): Builder {
            factories.add(factory)
            return this
        }

        /**
         * toList copies the builder's list, so adding to the builder later leaves a built chain
         * unchanged.
         */
        fun build(): ProcessorChain = ProcessorChain(factories.toList())
    }

    /**
     * Each factory makes a fresh processor in turn and the first non-null drawable wins; null if
     * all give null or the chain is empty. An exception from a processor is not caught and ends
     * the whole decode.
     */
    fun decode(context: Context, resourceId: Int): Drawable? =
        factories.firstNotNullOfOrNull { it.create().decode(context, resourceId) }
}
