// Stand-in: Media3 (AudioCapabilitiesReceiver: the routed device and the capabilities refresh) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class FlowCombiner {
    public Object selectedDevice;

    public abstract void refresh();
}
