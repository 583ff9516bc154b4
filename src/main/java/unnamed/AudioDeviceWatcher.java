/*
 * Keeps a FlowCombiner in step with audio hardware: each device addition or removal ends in
 * host.refresh().
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

/** Refreshes the host whenever audio devices are added or removed. */
public final class AudioDeviceWatcher extends AudioDeviceCallback {
    public final FlowCombiner host;

    public AudioDeviceWatcher(FlowCombiner host) {
        this.host = host;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] devices) {
        this.host.refresh();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] devices) {
        FlowCombiner host = this.host;
        // If the selected device is among those removed, the selection is cleared first, so
        // refresh runs without a selection that points at a removed device.
        if (Constants.contains(devices, host.selectedDevice)) {
            host.selectedDevice = null;
        }
        host.refresh();
    }
}
