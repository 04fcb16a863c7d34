/*
 * Forwards menu item clicks either to a wrapped listener after converting the item through a
 * MenuWrapper, or to a method invoked by reflection on a receiver object.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickDispatcher implements MenuItem.OnMenuItemClickListener {
    /**
     * 1 routes each item through MenuWrapper.getMenuItemWrapper to the wrapped listener. 0 calls a
     * reflected Method on listener.
     */
    public final byte kind;
    public Object target;
    public Object listener;

    public static final Class[] PARAM_TYPES = new Class[] { MenuItem.class };

    public MenuItemClickDispatcher(MenuWrapper stub, MenuItem.OnMenuItemClickListener real) {
        this.kind = 1;
        this.target = stub;
        this.listener = real;
    }

    /**
     * target and listener start null here and must be set to a Method and its receiver before a
     * click arrives.
     */
    public MenuItemClickDispatcher() {
        this.kind = 0;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 1: {
                return ((MenuItem.OnMenuItemClickListener) this.listener)
                        .onMenuItemClick(((MenuWrapper) this.target).getMenuItemWrapper(item));
            }
            default: {
                boolean result;
                Method handler = (Method) this.target;
                try {
                    // Only a primitive boolean return is used as the result; void or any other
                    // return type reports the click as handled with true.
                    if (handler.getReturnType() == Boolean.TYPE) {
                        result = (Boolean) handler.invoke(this.listener, item);
                    } else {
                        handler.invoke(this.listener, item);
                        result = true;
                    }
                } catch (Exception e) {
                    // Errors from the reflective call, including ones the handler throws, come out
                    // wrapped in a RuntimeException.
                    throw new RuntimeException(e);
                }
                return result;
            }
        }
    }
}
