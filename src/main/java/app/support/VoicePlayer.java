/*
 * Extends MediaPlayer to play a whole source or a segment between two millisecond offsets. Segment
 * play seeks to the start, starts playback, then schedules a one-shot task after the segment's
 * length. That task calls stopPlayer and sends a what = 2 Message to messageHandler, with arg1 =
 * index + 1 in the playAndOffsetNext forms. The SeekBar form also runs progressTimer every 100 ms
 * to move the bar.
 */
package app.support;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放器
 */
public class VoicePlayer extends MediaPlayer {

    /**
     * Static like sharedTimer; only the SeekBar form creates it, but every segment play cancels
     * the one running.
     */
    private static Timer progressTimer = null;
    /**
     * Target of the what = 2 messages; only the one-argument constructor sets it, so segment plays
     * need that constructor.
     */
    private Handler messageHandler = null;
    /**
     * Static, so shared by all players. A timed play on any instance cancels the pending stop of
     * another, and its seek-bar progress timer with it.
     */
    private static Timer sharedTimer = null;

    public VoicePlayer(Handler messageHandler) {
        super();
        this.messageHandler = messageHandler;
    }

    public VoicePlayer() {
        super();
    }

    /**
     * reset() returns the player to idle from any state so a new data source is accepted, and
     * prepare() blocks until the source is ready; any failure is only logged.
     */
    public void play(String filePath) {
        Logger.d("IsaybPlayer", "play filePath:" + filePath);
        try {
            this.reset();
            this.setDataSource(filePath);
            this.prepare();
            this.start();
        } catch (Exception e) {
            Logger.e("IsaybPlayer", "play err = " + e);
        }
    }

    public void play(String playUrl, final int startMillSeconds, final int finishMillSeconds) {
        Logger.d("IsaybPlayer", "play playUrl:" + playUrl);
        try {
            this.reset();
            this.setDataSource(playUrl);
            this.prepare();
            this.seekTo(startMillSeconds);
            this.start();
            // A cancelled Timer accepts no new tasks, so a new Timer replaces it each time.
            if (sharedTimer != null) {
                sharedTimer.cancel();
            }
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            sharedTimer = new Timer();
            // The delay is the segment length, e.g. 12000 to 15500 ms gives 3500 ms. If the finish
            // comes before the start, the delay is negative; Timer.schedule rejects it with an
            // exception that the catch only logs, after playback has started.
            sharedTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's thread; sendMessage passes the notice to
                    // messageHandler's looper thread.
                    stopPlayer();
                    Message message = new Message();
                    message.what = 2;
                    messageHandler.sendMessage(message);
                }
            }, finishMillSeconds - startMillSeconds);

        } catch (Exception e) {
            Logger.e("IsaybPlayer", "play err = " + e);
        }
    }

    public void playAndOffsetNext(final String filePath, final int startMillSeconds, final int finishMillSeconds, final int index) {
        Logger.d("IsaybPlayer", "playAndOffsetNext filePath:" + filePath);
        try {
            this.reset();
            this.setDataSource(filePath);
            this.prepare();
            this.seekTo(startMillSeconds);
            this.start();
            if (sharedTimer != null) {
                sharedTimer.cancel();
            }
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            sharedTimer = new Timer();
            sharedTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    stopPlayer();
                    Message message = new Message();
                    message.what = 2;
                    // arg1 is the next segment's index, e.g. 3 after segment 2.
                    message.arg1 = index + 1;
                    messageHandler.sendMessage(message);
                    Logger.d("IsaybPlayer", "playAndSendMsg method stopPlayer and sendMsg");
                }
            }, finishMillSeconds - startMillSeconds);

        } catch (Exception e) {
            Logger.e("IsaybPlayer", "play err = " + e);
        }
    }

    public void playAndOffsetNext(final String filePathPlayFile, final int startMillSeconds, final int finishMillSeconds, final int index, final SeekBar seekBar) {
        Logger.d("IsaybPlayer", "playAndOffsetNext filePathPlayFile:" + filePathPlayFile);
        final int playSeconds = finishMillSeconds - startMillSeconds;

        try {
            this.reset();
            this.setDataSource(filePathPlayFile);
            this.prepare();
            this.seekTo(startMillSeconds);
            this.start();

            //progress timer to make the progress bar step!
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            progressTimer = new Timer();
            final TimerTask progressTask = new TimerTask() {
                @Override
                public void run() {
                    // Position relative to the segment start; readings of 200 ms or less leave the
                    // bar unchanged.
                    int offset = getCurrentPosition() - startMillSeconds;
                    if (offset > 200) {
                        if (seekBar != null)
                            seekBar.setProgress(offset);
                    }
                }
            };

            // Runs at once, then every 100 ms until cancelled.
            progressTimer.schedule(progressTask, 0, 100);

            //sharedTimer
            if (sharedTimer != null) {
                sharedTimer.cancel();
            }
            sharedTimer = new Timer();
            sharedTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    stopPlayer();
                    Message message = new Message();
                    message.what = 2;
                    message.arg1 = index + 1;
                    messageHandler.sendMessage(message);
                    Logger.d("IsaybPlayer", "playAndSendMsg method stopPlayer and sendMsg");
                    // The progress timer stops when the segment's stop fires, or when another
                    // timed play cancels this stop.
                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }
                }
            }, playSeconds);

        } catch (Exception e) {
            Logger.e("IsaybPlayer", "play err = " + e);
        }
    }

    public void resumePlayer() {
        try {
            // After stop() MediaPlayer must be prepared again before start() is allowed.
            this.stop();
            this.prepare();
            this.start();
        } catch (Exception e) {
            Logger.e("IsaybPlayer", "play err = " + e);
        }
    }

    /**
     * Also called from the stop tasks on the Timer thread.
     */
    public void stopPlayer() {
        this.stop();
        Logger.d("IsaybPlayer", "stopPlayer");
    }
}
