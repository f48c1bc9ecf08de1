/*
 * Base encoder that acts as its own CompositeEncoder: beginStructure and encodeInline return this,
 * so nested structures and inline values reach the same primitive methods. Every element method
 * first asks shouldEncodeElement and, when it allows, forwards the value to the matching
 * primitive. Subclasses therefore implement the primitives and any remaining Encoder members, and
 * filter elements in one place. The file-level suppression lets it reference the library's
 * internal NoOpEncoder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package encoding.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.NoOpEncoder
import kotlinx.serialization.SerializationStrategy

public abstract class AbstractEncoder : Encoder, CompositeEncoder {
    /*
     * Primitives
     */

    abstract override fun encodeBoolean(value: Boolean)

    abstract override fun encodeByte(value: Byte)

    abstract override fun encodeShort(value: Short)

    abstract override fun encodeInt(value: Int)

    abstract override fun encodeLong(value: Long)

    abstract override fun encodeFloat(value: Float)

    abstract override fun encodeDouble(value: Double)

    abstract override fun encodeChar(value: Char)

    abstract override fun encodeString(value: String)

    /**
     * An inline value is written by this same encoder, with no wrapper around its underlying
     * value.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    /**
     * No start marker is written; a subclass that needs delimiters overrides this and
     * endStructure.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    /*
    * Composites
    */

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        // The index is used only for the shouldEncodeElement check; a rejected element writes
        // nothing.
        if (shouldEncodeElement(descriptor, index)) encodeBoolean(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        if (shouldEncodeElement(descriptor, index)) encodeByte(value)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        if (shouldEncodeElement(descriptor, index)) encodeShort(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        if (shouldEncodeElement(descriptor, index)) encodeChar(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        if (shouldEncodeElement(descriptor, index)) encodeInt(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        if (shouldEncodeElement(descriptor, index)) encodeLong(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        if (shouldEncodeElement(descriptor, index)) encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        if (shouldEncodeElement(descriptor, index)) encodeDouble(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        if (shouldEncodeElement(descriptor, index)) encodeString(value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        if (shouldEncodeElement(descriptor, index)) encodeSerializableValue(serializer, value)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        if (shouldEncodeElement(descriptor, index)) encodeNullableSerializableValue(serializer, value)
    }

    /**
     * A skipped inline element gets NoOpEncoder, so whatever the caller writes to it is discarded;
     * otherwise the element's own descriptor is passed to encodeInline.
     */
    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder =
        if (shouldEncodeElement(descriptor, index)) encodeInline(descriptor.getElementDescriptor(index)) else NoOpEncoder

    /**
     * Defaults to encoding every element; overriding it is the single hook for dropping elements
     * by descriptor and index.
     */
    public open fun shouldEncodeElement(descriptor: SerialDescriptor, index: Int): Boolean = true
}
