/*
 * Set of session commands that can be rebuilt from a Bundle. Equality and hashing depend only on
 * the copied command collection.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public final class SessionCommands {

    /**
     * Shared instance that fromBundle returns when the bundle holds no command list.
     */
    public static final SessionCommands EMPTY = new SessionCommands(new HashSet());
    public static final String FIELD_COMMANDS;
    public final TrackList commands;

    static {
        String label = MediaUtils.LABEL;
        // Radix-36 text of 0 is "0", which serves as the bundle key of the command list.
        FIELD_COMMANDS = Integer.toString(0, 36);
    }

    public SessionCommands(HashSet commandSet) {
        this.commands = TrackList.copyOf(commandSet);
    }

    public static SessionCommands fromBundle(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(FIELD_COMMANDS);
        if (parcelableArrayList == null) {
            CharClassifier.logWarning("SessionCommands", "Missing commands. Creating an empty SessionCommands");
            return EMPTY;
        }
        HashSet hashSet = new HashSet();
        // Each element must be a Bundle. Duplicates collapse in the HashSet whenever
        // SessionCommand's equals reports a match.
        for (int i = 0; i < parcelableArrayList.size(); i++) {
            hashSet.add(SessionCommand.fromBundle((Bundle) parcelableArrayList.get(i)));
        }
        return new SessionCommands(hashSet);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionCommands)) {
            return false;
        }
        SessionCommands sessionCommands = (SessionCommands) obj;
        return this.commands.equals(sessionCommands.commands);
    }

    @Override
    public final int hashCode() {
        // Hashes the same collection that equals compares, so equal instances hash alike.
        return Objects.hash(this.commands);
    }
}
