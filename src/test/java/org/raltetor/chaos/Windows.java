/*
 * Lets tests reach the components a program creates without holding references to them. find walks
 * each window absent from the snapshot taken at construction and collects, depth first, every
 * component of the requested type.
 */
package org.raltetor.chaos;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The windows a program opened since this was made, and the components in them, in layout order.
 */
public class Windows {
    /**
     * Taken only once, so the instance must be made before the code being tested opens its
     * windows.
     */
    private final List<Window> before = Arrays.asList(Window.getWindows());

    public <T extends Component> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Window window : Window.getWindows()) {
            if (!before.contains(window)) {
                collect(window, type, found);
            }
        }
        return found;
    }

    private static <T extends Component> void collect(Component component, Class<T> type, List<T> found) {
        if (type.isInstance(component)) {
            found.add(type.cast(component));
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                collect(child, type, found);
            }
        }
    }
}
