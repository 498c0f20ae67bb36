package app.bytes;

import engine.Resource;

import util.Preconditions;

/**
 * Keeps the caller's array itself, not a copy; get hands back that same array, so writes to it are
 * shared.
 */
public class ByteArrayResource implements Resource {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int size() {
        return data.length;
    }

    @Override
    public Class getResourceType() {
        return byte[].class;
    }

    @Override
    public void release() {}
}
