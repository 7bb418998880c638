/*
 * The profile data of one dex file, as AssetPackLoader.chunks holds them; no member is read.
 */
package unnamed;

public final class DexChunk {
}
