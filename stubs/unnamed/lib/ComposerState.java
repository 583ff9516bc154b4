// Stand-in: Media3 session internal (MediaControllerImplBase's state: the commands of session and player, the button lists, listeners) under its renamed name; members the first-commit copies call.
package unnamed;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ComposerState {
    /** The controller's listener for list changes (MediaController.Listener). */
    public interface Callback {
        void onListChanged();
    }

    /** A player listener told about the merged commands. */
    public interface Listener {
        void onValueChanged(StateValue merged);
    }

    /** The controller: its application handler and callback. */
    public static final class Controller {
        public final Handler handler;
        public final Callback callback;

        public Controller(Handler handler, Callback callback) {
            this.handler = handler;
            this.callback = callback;
        }
    }

    /** ListenerSet: events go to each listener in turn. */
    public static final class Listeners {
        private final List<Object> listeners = new CopyOnWriteArrayList<>();

        public void sendEvent(int eventFlag, ListenerEvent event) {
            for (Object listener : listeners) {
                event.invoke(listener);
            }
        }
    }

    public final Controller controller;
    public final Listeners listeners = new Listeners();
    public boolean connected;
    public int flags;
    /** The commands the session grants, the player's own, and the two merged. */
    public StateValue sessionValue;
    public StateValue playerValue;
    public StateValue mergedValue;
    /** Session command codes, media button preferences, custom layout (command codes), session extras. */
    public Set<Integer> sessionCommands = new LinkedHashSet<>();
    public List<Integer> sourceList = new ArrayList<>();
    public List<Integer> buttons = new ArrayList<>();
    public Bundle extras = Bundle.EMPTY;
    /** The resolved media button preferences and the custom layout derived from them. */
    public List<Integer> primaryList = new ArrayList<>();
    public List<Integer> derivedList = new ArrayList<>();

    public ComposerState(Controller controller) {
        this.controller = controller;
    }

    public boolean isConnected() {
        return connected;
    }

    public int currentFlags() {
        return flags;
    }

    /** The commands both sides allow (a missing side allows nothing). */
    public StateValue merge(StateValue player, StateValue session) {
        Set<Integer> both = new LinkedHashSet<>();
        if (player != null && session != null) {
            for (Integer command : player.commands) {
                if (session.commands.contains(command)) {
                    both.add(command);
                }
            }
        }
        return new StateValue(both);
    }

    /** The preferences (or, when there are none, the custom layout) whose command is available. */
    public static List<Integer> buildPrimaryList(List<Integer> sourceList, List<Integer> buttons, Set<Integer> sessionCommands,
                                                 StateValue commands, Bundle extras) {
        List<Integer> result = new ArrayList<>();
        for (Integer command : sourceList.isEmpty() ? buttons : sourceList) {
            if (sessionCommands.contains(command) || (commands != null && commands.contains(command))) {
                result.add(command);
            }
        }
        return result;
    }

    /** The custom layout: the primary entries the session adds beyond the player's own commands. */
    public static List<Integer> buildDerivedList(List<Integer> primaryList, List<Integer> buttons, Bundle extras,
                                                 Set<Integer> sessionCommands, StateValue commands, int flags) {
        List<Integer> result = new ArrayList<>();
        for (Integer command : primaryList) {
            if (commands == null || !commands.contains(command)) {
                result.add(command);
            }
        }
        return result;
    }
}
