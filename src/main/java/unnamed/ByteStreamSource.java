/*
 * Describes a readable byte source that is also an NIO ReadableByteChannel, adding byte-sequence
 * search and matching, stream and buffer access, option selection, skipping, and draining into a
 * sink.
 */
package unnamed;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface ByteStreamSource extends ByteSourceBase, ReadableByteChannel {
    long indexOf(ByteSequence bytes, long fromIndex);

    boolean matches(ByteSequence bytes);

    InputStream inputStream();

    SourceBuffer buffer();

    int select(SelectOptions options);

    long readAll(ByteSink sink);

    void skip(long byteCount);

    long indexOf(ByteSequence bytes);

    boolean request(long byteCount);

    long indexOfElement(ByteSequence targetBytes);
}
