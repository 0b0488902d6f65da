/*
 * Tells React Native JS that the drawer of a view has finished opening. When dispatched, it sends
 * "topDrawerOpened" for that view's tag with an empty payload.
 */
package drawerevent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import com.facebook.react.uimanager.events.Event;

public class DrawerOpenedEvent extends Event<DrawerOpenedEvent> {

    public DrawerOpenedEvent(int viewId) {
        super(viewId);
    }

    @Override
    public String getEventName() {
        return "topDrawerOpened";
    }

    @Override
    public short getCoalescingKey() {
        return 0;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), Arguments.createMap());
    }
}
