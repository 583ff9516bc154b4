/*
 * Guards a source with a lock and a closed flag. D returns the source only while the handle is
 * open, y checks that the handle is open and then returns null, and close sets the flag and closes
 * the source. Every state check and the close itself happen while holding lock, so closing cannot
 * interleave with a check.
 */
package unnamed;

import java.io.Closeable;

public final class ManagedFileHandle implements ca1 {
    public boolean closed;
    public final rs0 fileSystem;
    public final wp metadata;
    public final Object lock;
    public final qp source;

    public ManagedFileHandle(final qp source, final rs0 fileSystem, final wp metadata) {
        this.fileSystem = fileSystem;
        this.metadata = metadata;
        this.lock = new Object();
        this.source = source;
    }

    @Override
    public final qp D() {
        qp source;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            source = this.source;
            if (source == null) {
                // throw null raises a NullPointerException, so D never returns null.
                throw null;
            }
        }
        return source;
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // closed is set before the source is closed, so the handle counts as closed even if
            // closing the source throws.
            this.closed = true;
            final Closeable source = this.source;
            if (source != null) {
                try {
                    source.close();
                }
                catch (RuntimeException e) {
                    throw e;
                }
                catch (Exception e) {
                    // other failures while closing are ignored
                }
            }
        }
    }

    @Override
    public final rs0 getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final wp h() {
        return this.metadata;
    }

    @Override
    public final dl2 y() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        }
        // While open, y always returns null; the lock is used only for the closed check.
        return null;
    }
}
