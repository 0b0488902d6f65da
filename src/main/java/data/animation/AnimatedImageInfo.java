/*
 * Read-only timing data of an animation: loop count, frame count, per-frame duration.
 */
package data.animation;

public interface AnimatedImageInfo {

    int getLoopCount();

    int getFrameDurationMs(int frameNumber);

    int getFrameCount();
}
