// Stand-in: Media3 (AnalyticsListener.EventTime: what an event is about) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class ActionHost {
    public Object owner;
    public Object state;
}
