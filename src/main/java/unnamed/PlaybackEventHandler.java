/*
 * Handles two player events for PlaybackService through one TwoArgFunction chosen by kind. Kind 0
 * takes a decoder name and frame rate for the current item, then turns tunneling on, reports a
 * skip above 32 fps, or queues the channel, launches a switch job and rebuilds the player. Any
 * other kind takes a reason and a strike flag. It records the current media id, sets inBackground,
 * re-prepares a player in state 1 that has items, and sends a tunoff diagnostic.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import java.util.Arrays;

import tv.dalritix.app.DalritixApp;
import tv.dalritix.app.feature.player.PlaybackService;

public final class PlaybackEventHandler implements TwoArgFunction {
    /**
     * 0 selects the decoder branch and any other value the tunneling-off branch. p0 and p1 are
     * cast per branch, so the arguments must match the kind.
     */
    public final byte kind;
    public final PlaybackService service;
    public final PlayerEngine player;

    public PlaybackEventHandler(PlaybackService playbackService, PlayerEngine playerEngine, byte kind) {
        this.kind = kind;
        this.service = playbackService;
        this.player = playerEngine;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        PlaybackService playbackService = this.service;
        PlayerEngine playerEngine = this.player;
        boolean shouldSeek = false;
        boolean shouldTunnel = false;
        switch (kind) {
            case 0:
                String reason = (String) p0;
                Float fps = (Float) p1;
                float floatValue = fps.floatValue();
                int stability = PlaybackService.stability;
                reason.getClass();
                // Without a current media id the branch does nothing, not even a report.
                String channelId = ResultUtil.mediaId(playerEngine.getCurrentState());
                if (channelId != null) {
                    // Tunneling is set before the other steps, so a later report for a player that
                    // is still tunneling skips this case and falls to the fps checks.
                    if (playbackService.playerConfig.enabled && !playbackService.tunneling && !EqualityHelper.areEqual(playbackService.qualityMode, "off") && !playbackService.started && !playbackService.inPictureInPicture) {
                        shouldTunnel = true;
                    }
                    if (shouldTunnel) {
                        playbackService.tunneling = true;
                        DalritixApp app = DalritixApp.instance;
                        JobLauncher.launch(AppServices.get().scope, null, new LogExportJob(2, null, (byte) 0), 3);
                        playbackService.refreshTunneling();
                        String endpoint = DiagReporter.endpoint;
                        DiagReporter.sendAsync("tunneed", DiagReporter.queryParam(channelId, "ch") + DiagReporter.queryParam(reason, "dec") + DiagReporter.queryParam(playbackService.playerConfig.reason, "why"));
                    } else if (floatValue > 32.0f) {
                        String endpoint2 = DiagReporter.endpoint;
                        // %.0f formats the rate with no decimals, so 40.4 is sent as 40.
                        DiagReporter.sendAsync("swskip", DiagReporter.queryParam(channelId, "ch") + DiagReporter.queryParam(reason, "dec") + DiagReporter.queryParam(String.format("%.0f", Arrays.copyOf(new Object[]{fps}, 1)), "fps"));
                    } else {
                        playbackService.pendingCallbacks.add(channelId);
                        DalritixApp app2 = DalritixApp.instance;
                        JobLauncher.launch(AppServices.get().scope, null, new ChannelSwitchJob(channelId, null, (byte) 8), 3);
                        String endpoint3 = DiagReporter.endpoint;
                        DiagReporter.sendAsync("swvideo", DiagReporter.queryParam(channelId, "ch") + DiagReporter.queryParam(reason, "dec") + DiagReporter.queryParam(String.format("%.0f", Arrays.copyOf(new Object[]{fps}, 1)), "fps"));
                        playbackService.rebuildPlayer(true);
                    }
                }
                return unit;
            default:
                String reason2 = (String) p0;
                // The Boolean is sent as 1 or 0 in the strike parameter.
                int strike = ((Boolean) p1).booleanValue() ? 1 : 0;
                int stability2 = PlaybackService.stability;
                reason2.getClass();
                // For error-prefixed reasons and audio-init, ErrorBackoff.until is set 8000 ms
                // past SystemClock.elapsedRealtime, a clock that wall-clock changes do not move.
                if (StringHelpers.startsWith(reason2, "errors-", false) || reason2.equals("audio-init")) {
                    ErrorBackoff.until = SystemClock.elapsedRealtime() + 8000L;
                }
                // Stored on the service and reused as the ch parameter of the report below.
                playbackService.pendingMediaId = ResultUtil.mediaId(playerEngine.getCurrentState());
                playbackService.inBackground = true;
                playbackService.refreshTunneling();
                // Only a player in state 1 with at least one item is re-prepared. Live items are
                // first moved to their default position.
                if (playerEngine.getState() == 1) {
                    if (playerEngine.getItemCount() > 0) {
                        PlayerState currentState = playerEngine.getCurrentState();
                        if (playerEngine.isLive() || (currentState != null && PlaybackService.isLiveStream(currentState))) {
                            shouldSeek = true;
                        }
                        if (shouldSeek) {
                            playerEngine.seekToDefault();
                        }
                        playerEngine.prepare();
                    }
                }
                String endpoint4 = DiagReporter.endpoint;
                DiagReporter.sendAsync("tunoff", DiagReporter.queryParam(reason2, "why") + DiagReporter.queryParam(playbackService.pendingMediaId, "ch") + DiagReporter.queryParam(strike, "strike") + DiagReporter.queryParam(Build.DEVICE, "dev"));
                return unit;
        }
    }

    /** The decoder monitor's report of a hardware decoder that falls behind (kind 0). */
    public final void reportSlowDecoder(String codecName, float fps) {
        // Calls invoke directly, so this instance must have kind 0; with any other kind the boxed
        // Float fails the Boolean cast.
        invoke(codecName, fps);
    }
}
