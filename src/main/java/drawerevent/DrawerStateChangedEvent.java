/*
 * Reports a drawer's new state to React Native JS as "topDrawerStateChanged" for the view's tag.
 * When dispatched, it puts the int state under "drawerState".
 */
package drawerevent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import com.facebook.react.uimanager.events.Event;

public class DrawerStateChangedEvent extends Event<DrawerStateChangedEvent> {

    private final int drawerState;

    public DrawerStateChangedEvent(int viewId, int drawerState) {
        super(viewId);

        this.drawerState = drawerState;
    }

    @Override
    public String getEventName() {
        return "topDrawerStateChanged";
    }

    /**
     * Every instance uses key 0, so the dispatcher may merge queued state changes for the same
     * view.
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
        // The int is widened to double because WritableMap holds numbers as doubles, so a state of
        // 2 reaches JS as the number 2.
        event.putDouble("drawerState", getDrawerState());
        return event;
    }

    public int getDrawerState() {
        return drawerState;
    }
}
