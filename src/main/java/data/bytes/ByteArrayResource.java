/*
 * Presents a byte array as a Glide Resource. The size reported is the array length, and get hands
 * back the stored array itself.
 */
package data.bytes;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public class ByteArrayResource implements Resource<byte[]> {

    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // The null check runs in the constructor, so getSize can never hit a null array.
        Objects.requireNonNull(bytes, "Bytes must not be null");
        this.bytes = bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

}
