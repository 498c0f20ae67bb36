/*
 * Wraps a byte array as a Glide Resource whose size is the array length and whose class is byte[];
 * recycle does nothing, so the array stays usable.
 */
package app.bytes;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // checkNotNull throws on a null array, so data, get and getSize never see null.
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public Class getResourceClass() {
        return byte[].class;
    }

    @Override
    public void recycle() {}
}
