/*
 * Carries how far a drawer has slid to React Native JS as the "topDrawerSlide" event for the
 * view's tag. When dispatched, it packs the stored offset into a map with a single "offset" entry.
 */
package drawerevent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import com.facebook.react.uimanager.events.Event;

public class DrawerSlideEvent extends Event<DrawerSlideEvent> {

    private final float offset;

    public DrawerSlideEvent(int viewId, float offset) {
        super(viewId);

        this.offset = offset;
    }

    @Override
    public String getEventName() {
        return "topDrawerSlide";
    }

    /**
     * Every slide event uses key 0, so the dispatcher may merge a burst of queued slides for the
     * same view.
     */
    @Override
    public short getCoalescingKey() {
        return 0;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), createEventData());
    }

    private WritableMap createEventData() {
        WritableMap event = Arguments.createMap();
        // The float is widened to double because WritableMap stores numbers as doubles.
        event.putDouble("offset", getOffset());
        return event;
    }

    public float getOffset() {
        return offset;
    }
}
