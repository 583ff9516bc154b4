// Stand-in: emoji2 (TypefaceEmojiRasterizer) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class p04 {
}
