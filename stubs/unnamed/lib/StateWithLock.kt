// Stand-in: DataStore internal under its renamed name (a read state paired with whether the file lock was held);
// SafeFileReader imports it as DecoderInfo, a name that the build's MediaCodec DecoderInfo already takes.
package unnamed

typealias StateWithLock = Pair<Any?, Boolean>
