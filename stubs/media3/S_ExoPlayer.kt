// Stand-in for Media3's androidx.media3.exoplayer.ExoPlayer: the Player (Repository) that builds from ExoPlayer.Builder.
package androidx.media3.exoplayer

interface ExoPlayer : unnamed.Repository
