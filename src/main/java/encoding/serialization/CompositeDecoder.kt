/*
 * Interface for reading a structured value element by element, with typed per-index reads,
 * serializer-driven reads and a closing endStructure call. It is a separate type that does not
 * extend kotlinx's CompositeDecoder, so code expecting that library interface does not accept it.
 */
package encoding.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.DeserializationStrategy

public interface CompositeDecoder {
    public val serializersModule: SerializersModule


    public fun decodeElementIndex(descriptor: SerialDescriptor): Int

    /**
     * Returns -1 by default, meaning the size is not known in advance; implementations that know
     * the size override this.
     */
    public fun decodeCollectionSize(descriptor: SerialDescriptor): Int = -1

    fun decodeSequentially(): Boolean = false

    public fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean

    public fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte

    public fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short

    public fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char

    public fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    public fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long

    public fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float

    public fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double

    public fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    public fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder

    /**
     * previousValue defaults to null and lets a caller pass an already decoded value for this
     * element.
     */
    public fun <T : Any> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T? = null
    ): T

    /**
     * Unlike decodeSerializableElement, previousValue has no default here, so callers must pass it
     * even when it is null.
     */
    public fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T?

    public fun endStructure(descriptor: SerialDescriptor)
}
