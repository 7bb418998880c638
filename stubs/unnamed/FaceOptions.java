/*
 * Stand-in for ML Kit's FaceDetectorOptions. PhotoTask uses the defaults, so it holds nothing.
 */
package unnamed;

public final class FaceOptions {
}
